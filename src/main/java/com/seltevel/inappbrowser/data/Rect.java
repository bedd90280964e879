/*
 * Holds four integer margins for placing a subview and can log them.
 */
package com.seltevel.inappbrowser.data;

import android.util.Log;

public class Rect 
{
    public int marginTop;
    public int marginBottom;
    public int marginLeft;
    public int marginRight;
    
    public Rect() 
    {
    }
    
    /**
     * Arguments go in top, bottom, left, right order, and callers such as UnityBridge must match
     * it.
     */
    public Rect(int marginTop, int marginBottom, int marginLeft, int marginRight) 
    {
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }
    
    public void print() 
    {
        Log.d("Rect", "Margins: T: " + marginTop + ", B: " + marginBottom + ", L: " + marginLeft + ", R: " + marginRight);
    }
}
