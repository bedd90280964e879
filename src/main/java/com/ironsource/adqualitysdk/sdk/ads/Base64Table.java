package com.ironsource.adqualitysdk.sdk.ads;

// Base64Decoder's table: each character's six-bit value; -1 for whitespace it skips, -2 for padding, -3 for the rest.
public abstract class Base64Table {
    public static final int[] decodeTable = new int[256];

    static {
        java.util.Arrays.fill(decodeTable, -3);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            decodeTable[alphabet.charAt(i)] = i;
        }
        decodeTable['='] = -2;
        decodeTable[' '] = -1;
        decodeTable['\t'] = -1;
        decodeTable['\n'] = -1;
        decodeTable['\r'] = -1;
    }
}
