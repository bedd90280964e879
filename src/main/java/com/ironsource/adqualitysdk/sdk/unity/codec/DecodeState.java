package com.ironsource.adqualitysdk.sdk.unity.codec;

// Scratch state of the bridge's inline string decoder.
public final class DecodeState {
    public static final Object lock = new Object();
    public static int pairIndex;
    public static char charA;
    public static char charB;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
}
