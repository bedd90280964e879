/*
 * String helpers used by the command layer: a hex digest, regex capture, dotted-version
 * comparison, and GZIP checking and inflating of Base64 text. The two GZIP helpers refuse the
 * Android main thread, returning false or null there. decompressBase64 validates with isGzipBase64
 * before inflating, and errors in either GZIP path become false or null. hashHex instead rethrows
 * checked exceptions as RuntimeException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public abstract class StringUtils {

    /**
     * Returns null for null input; otherwise each digest byte is formatted into the builder, which
     * is sized for two characters per byte.
     */
    public static String hashHex(String str) {
        if (str == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance(StringFog.decrypt("", "")).digest(str.getBytes(StringFog.decrypt("", "")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 255 turns the signed byte into 0 to 255, so byte -1 is formatted as
                // 255 rather than -1.
                sb.append(String.format(StringFog.decrypt("", ""), Integer.valueOf(b & 255)));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    // Collects every capture group of each match (or the whole match when there are no groups).
    public static ArrayList findMatches(String str, String regex, boolean firstOnly) {
        ArrayList arrayList = new ArrayList();
        // The pattern is compiled on every call, and an invalid pattern throws
        // PatternSyntaxException to the caller.
        Matcher matcher = Pattern.compile(regex).matcher(str);
        while (matcher.find()) {
            // With groups, each group of each match is added in order, and a group that did not
            // take part adds null: pattern (a)(b)? on "a" gives [a, null].
            if (matcher.groupCount() != 0) {
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    arrayList.add(matcher.group(i));
                    // With firstOnly set, the method returns right after the first group of the
                    // first match.
                    if (firstOnly) {
                        return arrayList;
                    }
                }
            } else {
                arrayList.add(matcher.group());
                if (firstOnly) {
                    break;
                }
            }
        }
        return arrayList;
    }

    /**
     * Strips a fixed pattern and splits into parts. Parts [1,10] against [1,9] give 1, since 10 >
     * 9. [1,2] against [1,2,0] give -1 because the longer list wins. A differing non-numeric part
     * throws NumberFormatException.
     */
    public static int compareVersionStrings(String version1, String version2) {
        String[] parts1 = version1.replaceAll(StringFog.decrypt("", ""), "").split(StringFog.decrypt("", ""));
        String[] parts2 = version2.replaceAll(StringFog.decrypt("", ""), "").split(StringFog.decrypt("", ""));
        int i = 0;
        while (i < parts1.length && i < parts2.length && parts1[i].equals(parts2[i])) {
            i++;
        }
        if (i < parts1.length && i < parts2.length) {
            return Integer.signum(Integer.valueOf(parts1[i]).compareTo(Integer.valueOf(parts2[i])));
        }
        // Reached when one part list is a prefix of the other, or when both are equal, which gives
        // 0.
        return Integer.signum(parts1.length - parts2.length);
    }

    // Checks that the Base64 payload opens as GZIP; never done on the main thread.
    public static boolean isGzipBase64(String str) {
        Handler handler = TaskExecutor.mainHandler;
        // On the main thread the method returns false without decoding anything.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return false;
        }
        try {
            // Constructing the GZIPInputStream reads the header, so bad Base64 or a missing GZIP
            // header throws, and the catch turns that into false.
            new GZIPInputStream(new ByteArrayInputStream(Base64.decode(str, 0))).close();
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean isLengthInRange(String str, int maxLength) {
        // True only for lengths from 1 to maxLength; null, empty input, or a maxLength below 1
        // give false.
        return !TextUtils.isEmpty(str) && str.length() >= 1 && str.length() <= maxLength;
    }

    public static String findFirstMatch(String str, String regex, boolean wrapPattern) {
        // When wrapping is requested, a fixed prefix is added only if the pattern does not already
        // start with the checked string, and a suffix is added likewise.
        if (wrapPattern && !TextUtils.isEmpty(regex)) {
            if (!regex.startsWith(StringFog.decrypt("", ""))) {
                regex = StringFormatter.format("3KF7NDYcjzY=\n", "gvonR2pP0hw=\n", new StringBuilder(), regex);
            }
            if (!regex.endsWith(StringFog.decrypt("", ""))) {
                regex = StringFormatter.format("URFjDuXsGA==\n", "Ck0QUraxMkw=\n", new StringBuilder().append(regex));
            }
        }
        // firstOnly is true, so the list has at most one entry: the first group, or the whole
        // match when the pattern has no groups.
        ArrayList findMatches = findMatches(str, regex, true);
        if (findMatches.size() > 0) {
            return (String) findMatches.get(0);
        }
        return null;
    }

    public static String decompressBase64(String str) {
        int read;
        if (str != null) {
            Handler handler = TaskExecutor.mainHandler;
            // The payload is Base64-decoded twice, once inside isGzipBase64 for validation and
            // again below for inflation.
            if (Looper.myLooper() != Looper.getMainLooper() && isGzipBase64(str)) {
                try {
                    byte[] decode = Base64.decode(str, 0);
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decode);
                    GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Inflates in 8192-byte chunks until read returns -1, appending only the bytes
                    // actually read.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        read = gZIPInputStream.read(buffer, 0, 8192);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    gZIPInputStream.close();
                    byteArrayInputStream.close();
                    // The inflated bytes are decoded with a named charset; any failure during
                    // inflation or decoding returns null.
                    return new String(byteArrayOutputStream.toByteArray(), StringFog.decrypt("", ""));
                } catch (Throwable ignored) {
                    return null;
                }
            }
        }
        return null;
    }
}
