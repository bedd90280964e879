/*
 * Provides background-task launching, clock reads, password-based decryption of Base64 payloads,
 * list merging and string rebuilding from a static key-char table. decrypt decodes the payload,
 * drops its first 16 bytes, derives a key from the password and hex salt, streams the rest through
 * a cipher in 8192-byte chunks and returns whatever text it collected. Failures are passed to
 * ErrorReporter instead of being thrown. unscramble reads offset, length, shift and rotation from
 * its layout array, then applies unfoldBits, rotate, reverseChars and shiftDown in that order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class CryptoTaskHelper {

    public static void executeTask(AsyncTask<Object, Object, Object> task, Object... params){

        // executeOnExecutor exists only from API level 11, so older devices fall back to plain
        // execute.
        if (Build.VERSION.SDK_INT >= 11){
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }

    }

    public static long getCurrentTimeMillis(){

        // Wall-clock time, which moves if the device clock is changed.
        return Calendar.getInstance().getTimeInMillis();

    }

    public static long getElapsedRealtime() {

        // Milliseconds since boot, including sleep, so it suits interval measurement where
        // wall-clock jumps would not.
        return SystemClock.elapsedRealtime();

    }

    /**
     Region - String Decryption
     */

    public static String decrypt(String response, String password, String iv, String salt) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            byte[] ivSalt = Base64.decode(response.getBytes(), Base64.DEFAULT);
            // Skips the first 16 decoded bytes; the IV comes from the iv argument instead. A
            // 48-byte decode leaves 32 cipher bytes, while fewer than 16 makes copyOfRange throw
            // into the outer catch.
            byte[] bytes = Arrays.copyOfRange(ivSalt, 16, ivSalt.length);
            InputStream stream = null;
            try {
                byte[] ivBytes = hexToBytes(iv);
                byte[] saltBytes = hexToBytes(salt);

                Cipher cipher = Cipher.getInstance(unscramble("", false, new int[]{}).intern());
                // Key derivation uses a single iteration and a 256-bit key length.
                PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes, 1, 256);
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(unscramble("", true, new int[]{}).intern(), unscramble("", true, new int[]{}).intern());
                SecretKey secret = keyFactory.generateSecret(keySpec);
                // Only the first block-size bytes of ivBytes are used, so a 16-byte block needs at
                // least 32 hex characters in iv.
                cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(ivBytes, 0, cipher.getBlockSize()));
                stream = new CipherInputStream(new ByteArrayInputStream(bytes), cipher);
                unscramble("", true, new int[]{}).intern();
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, which ends the loop.
                while ((n = stream.read(buffer)) >= 0) {
                    stringBuilder.append(new String(buffer, 0, n, unscramble("", true, new int[]{}).intern()));
                }

            } catch (Throwable e) {
                ErrorReporter.report(unscramble("", true, new int[]{}).intern(), unscramble("", false, new int[]{}).intern(), e, false);
            } finally {
                // Closing in finally releases the stream on both success and failure.
                if (stream != null) {
                    try { stream.close(); } catch (Throwable ignore) {}
                }
            }
        } catch (Throwable e) {
            // decoding the input or reporting a decryption failure failed
            ErrorReporter.report(unscramble("", true, new int[]{}).intern(), unscramble(null, true, new int[]{}).intern(), e, false);
        }
        // On failure this returns the text decrypted so far, or an empty string.
        return stringBuilder.toString();
    }


    private static byte[] hexToBytes(String hex) {
        // Two hex digits make one byte, so "0aff" gives {0x0A, (byte) 0xFF}, and an odd-length
        // string makes charAt(i+1) throw.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i+1), 16));
        }
        return data;
    }

    /**
     End Region - String Decryption
     */

    /**
     Region - String Decoding
     */

    private static char[] keyChars = {};
    public static List mergeLists(List list1, List list2){
        // The set drops duplicates and loses ordering, so [a,b] plus [b,c] gives three elements in
        // unspecified order. A null list2 is skipped.
        Set set = new HashSet(list1);
        if (list2 != null) {
            set.addAll(list2);
        }
        return new ArrayList(set);
    }

    private static String unscramble(String in, boolean reverse, int[] layout) {
        try {
            byte[] bytes = (in == null) ? null : in.getBytes("");

            // The lock is needed because every helper below steps through the shared static
            // DecodeState2.index.
            synchronized (DecodeState2.lock) {
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];

                char[] charsA = new char[length];
                System.arraycopy(keyChars, offset, charsA, 0, length);
                charsA = bytes == null ? charsA : unfoldBits(charsA, bytes);
                charsA = rotation > 0 ? rotate(charsA, rotation) : charsA;
                charsA = reverse ? reverseChars(charsA) : charsA;
                charsA = shift > 0 ? shiftDown(charsA, shift, layout) : charsA;
                return new String(charsA);
            }
        } catch (Throwable throwable) {
            // Rethrows checked exceptions unchanged without declaring them.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so any Throwable passes through, and the return type lets
        // callers write throw.
        throw (T) throwable;
    }

    private static char[] unfoldBits(char[] charsA, byte[] bytes) {

        int length = charsA.length;
        char[] charsB = new char[length];
        char c = 0;
        DecodeState2.index = 0;
        while (DecodeState2.index < length) {
            // Each output is twice the input, plus the bit, minus the previous output. For {3,5}
            // with bytes {1,0}, this gives 7 and then 10-7=3. bytes must be at least as long as
            // charsA.
            if (bytes[DecodeState2.index] == 1) {
                charsB[DecodeState2.index] = (char) (charsA[DecodeState2.index] * (char) 2 + (char) 1 - c);
            } else {
                charsB[DecodeState2.index] = (char) (charsA[DecodeState2.index] * (char) 2 - c);
            }
            c = charsB[DecodeState2.index];
            DecodeState2.index++;
        }
        return charsB;
    }

    private static char[] rotate(char[] charsA, int rotation) {

        int length = charsA.length;
        char[] charsB = new char[length];
        System.arraycopy(charsA, 0, charsB, 0, length);
        // Rotates left in place: "abcde" with rotation 2 becomes "cdeab". The rotation must not
        // exceed the length.
        System.arraycopy(charsB, 0, charsA, length - rotation, rotation);
        System.arraycopy(charsB, rotation, charsA, 0, length - rotation);
        return charsA;
    }

    private static char[] reverseChars(char[] charsA) {

        int length = charsA.length;
        char[] charsB = new char[length];
        DecodeState2.index = 0;
        while (DecodeState2.index < length) {
            // Writes into a new array, leaving the input untouched.
            charsB[DecodeState2.index] = charsA[length - DecodeState2.index - 1];
            DecodeState2.index++;
        }
        return charsB;
    }

    private static char[] shiftDown(char[] charsA, int shift, int[] layout) {

        int length = charsA.length;
        DecodeState2.index = 0;
        while (DecodeState2.index < length) {
            // Subtracts the layout's shift value from each char, so a shift of 3 turns 'd' into
            // 'a'.
            charsA[DecodeState2.index] = (char) (charsA[DecodeState2.index] - layout[2]);
            DecodeState2.index++;
        }
        return charsA;
    }

    /**
     End Region - String Decoding
     */
}
