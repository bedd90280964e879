/*
 * Supplies details about an ad SDK through SdkInfoSource: a name, a version and a config pair, all
 * built by decodeString, plus MobileAds as the SDK class and an ad request object. The kind of ad
 * request depends on whether a class named by a decoded string can be loaded. Most methods advance
 * two static counters, nextIndex and tempIndex, modulo 128. In several methods the parity of that
 * step picks which return path runs. decodeString works on static scratch fields in CharCipher and
 * holds CharCipher.lock while it does.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.ads.MobileAds;

public final class AdSdkProvider implements SdkInfoSource {
    /**
     * nextIndex and tempIndex are shared by every caller, and each write keeps them in 0..127; no
     * returned value is computed from them.
     */
    private static int nextIndex = 1;
    private static int tempIndex = 0;
    /**
     * decodeString subtracts this from every character after adding zeroSymbolReplacementCode, so
     * the net shift is that code minus 145; for example, 248 gives a net shift of 103.
     */
    private static int keyOffset = 145;

    @Override
    public final String getSdkName() {
        int step = nextIndex + 37;
        tempIndex = step % 128;
        int parity = step % 2;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The name comes only from decodeString, whose arguments are computed from platform calls
        // at run time; intern() returns the pooled String instance.
        String name = decodeString(false, 36 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), "",
                24 - TextUtils.indexOf("", '0', 0), 240 + (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern();
        int nextStep = tempIndex + 59;
        nextIndex = nextStep % 128;
        // The decoded name is returned only when this step is odd.
        if (nextStep % 2 != 0) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final Class getSdkClass() {
        int step = nextIndex + 57;
        int current = tempIndex = step % 128;
        int parity = step % 2;
        int nextStep = current + 13;
        nextIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        // The class is always MobileAds; the counter updates above have no effect on it.
        return MobileAds.class;
    }

    @Override
    public final AdRequestHolder.AdRequestPair getSdkConfig() {
        // The first string is decoded with reversal on and the second with reversal off, and the
        // pair keeps them in that order.
        AdRequestHolder.AdRequestPair adrequestpair = new AdRequestHolder.AdRequestPair(
                decodeString(true, 16 - KeyEvent.getDeadChar(0, 0), "",
                        8 + TextUtils.indexOf("", "", 0), 248 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
                decodeString(false, 3 - (android.os.Process.myPid() >> 22), "",
                        4 + TextUtils.lastIndexOf("", '0', 0, 0), 193 - TextUtils.indexOf("", '0')).intern());
        int step = tempIndex + 125;
        nextIndex = step % 128;
        if (step % 2 == 0) {
            try {
                int quotient = 64 / 0;
                return adrequestpair;
            } catch (Throwable t) {
                throw t;
            }
        }
        return adrequestpair;
    }

    @Override
    public final FunctionRegistry getAdRequest() {
        int step = tempIndex + 1;
        nextIndex = step % 128;
        if (step % 2 == 0) {
            boolean present = isSdkPresent();
            try {
                int quotient = 66 / 0;
            } catch (Throwable t) {
                throw t;
            }
            if (!present)
                return new AdRequest(decodeString(true, 5 - (KeyEvent.getMaxKeyCode() >> 16),
                        "", 1 - View.combineMeasuredStates(0, 0),
                        248 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
        } else if (!isSdkPresent())
            return new AdRequest(decodeString(true, 5 - (KeyEvent.getMaxKeyCode() >> 16),
                    "", 1 - View.combineMeasuredStates(0, 0), 248 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
        // This is reached only when isSdkPresent returned true; when it returns false, the method
        // returns a plain AdRequest built from a single decoded string instead of this builder.
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder(
                decodeString(true, 4 - TextUtils.lastIndexOf("", '0', 0, 0), "",
                        1 - (ViewConfiguration.getPressedStateDuration() >> 16), 248 - TextUtils.indexOf("", "")).intern());
        int nextStep = tempIndex + 57;
        nextIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                int quotient = 17 / 0;
                return builder;
            } catch (Throwable t) {
                throw t;
            }
        }
        return builder;
    }

    /**
     * Returns true without any lookup when Prode.isEnabled() is true. Otherwise it loads a class
     * by its decoded name with Class.forName, and any Throwable from either call, such as
     * ClassNotFoundException, yields false.
     */
    private static boolean isSdkPresent() {
        boolean skipCheck;
        try {
            skipCheck = Prode.isEnabled();
            if (!skipCheck)
                Class.forName(decodeString(true, 38 + (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        "", 33 - View.getDefaultSize(0, 0), 243 + TextUtils.lastIndexOf("", '0')).intern());
        } catch (Throwable t) {
            return false;
        }
        // The counter parity matters only on the path where the class lookup ran.
        if (!skipCheck) {
            int step = nextIndex + 101;
            tempIndex = step % 128;
            if (step % 2 == 0) {
                return true;
            }
            try {
                ((AdSdkProvider) null).superHashCode();
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
        int step = tempIndex + 25;
        nextIndex = step % 128;
        int parity = step % 2;
        return true;
    }

    @Override
    public final String getSdkVersion() {
        int step = tempIndex + 19;
        nextIndex = step % 128;
        int x;
        int y;
        int z;
        // The two parity branches pass different size, shift and offset values to decodeString, so
        // the version string depends on the counter state at the time of the call.
        if (step % 2 != 0) {
            x = 6 + TextUtils.lastIndexOf("", '0', 0, 0);
            y = 1 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            z = 248 - KeyEvent.normalizeMetaState(0);
        } else {
            x = 101 >>> TextUtils.lastIndexOf("", '^', 0, 1);
            y = 0 >>> (ViewConfiguration.getKeyRepeatTimeout() >>> 3);
            z = KeyEvent.normalizeMetaState(0) * 9036;
        }
        String version = decodeString(true, x, "", y, z).intern();
        int nextStep = nextIndex + 105;
        tempIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            return version;
        }
        try {
            ((AdSdkProvider) null).superHashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Shifts each character, rotates the result and optionally reverses it.
    private static String decodeString(boolean reversed, int size, String value, int cipherDisplace, int zeroSymbolReplacementCode) {
        char[] valueAsCharArray = null;
        if (value != null) {
            valueAsCharArray = value.toCharArray();
        }
        String result = null;

        // CharCipher.index, temp and shift are static, so the whole transform runs under
        // CharCipher.lock to keep concurrent decodes from overwriting each other's loop state.
        synchronized(CharCipher.lock) {
            // value must hold at least size characters, or the loop throws
            // ArrayIndexOutOfBoundsException; a null value with a positive size throws
            // NullPointerException.
            final char[] output = new char[size];


            for (CharCipher.index = 0; CharCipher.index < size; ++CharCipher.index) {
                CharCipher.temp = valueAsCharArray[CharCipher.index];
                output[CharCipher.index] = (char) ((int) CharCipher.temp + zeroSymbolReplacementCode);
                output[CharCipher.index] -= keyOffset;
            }

            // Rotates left by cipherDisplace. With size 4, shift 1 and "abcd", the first copy puts
            // 'a' at index 3 and the second moves "bcd" to indices 0..2, giving "bcda". The shift
            // must not exceed size, or a copy length goes negative and arraycopy throws.
            if (cipherDisplace > 0) {
                CharCipher.shift = cipherDisplace;
                char[] e = new char[size];
                System.arraycopy(output, 0, e, 0, size);
                System.arraycopy(e, 0, output, size - CharCipher.shift, CharCipher.shift);
                System.arraycopy(e, CharCipher.shift, output, 0, size - CharCipher.shift);
            }

            char[] output2 = output;
            char[] out_temp;

            // Reversal comes after rotation, so "bcda" from the example above becomes "adcb".
            if (reversed) {
                out_temp = new char[size];

                for (CharCipher.index = 0; CharCipher.index < size; ++CharCipher.index) {
                    out_temp[CharCipher.index] = output2[size - CharCipher.index - 1];
                }

                output2 = out_temp;
            }

            result = new String(output2);

        }

        return result;
    }

    /**
     * Returns Object's identity-based hashCode through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
