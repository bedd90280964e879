package com.seltevel.styles.unity;

/**
 * Resources class for Unity plugin styles
 */
public final class R 
{
    private R() {}
    
    public static final class style 
    {
        private style() {}
        
        public static int CustomAdActivityTheme =  2131820707 ;
    }
}
