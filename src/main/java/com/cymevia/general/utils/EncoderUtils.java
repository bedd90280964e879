package com.cymevia.general.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class EncoderUtils {

    /** Lower-case hex SHA-1 of the text's UTF-8 bytes, or null when it can't be computed. */
    public static String SHA1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            KPLogger.e("EncoderUtils", "SHA1 failed: " + e.getMessage());
            return null;
        }
    }
}
