/*
 * Mutable integer x/y pair; the no-arg constructor leaves both at zero.
 */
package com.seltevel.ads.models;

public class AdOffset {
    public int x;
    public int y;

    public AdOffset() {}

    public AdOffset(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
