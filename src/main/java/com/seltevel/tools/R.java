package com.seltevel.tools;

/**
 * Resources class for Unity plugin IDs
 */
public final class R 
{
    private R() {}
    
    public static final class id 
    {
        private id() {}
        
        public static int app_overlay =  2131296346 ;
    }
}
