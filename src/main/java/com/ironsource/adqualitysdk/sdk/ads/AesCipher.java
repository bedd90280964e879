/*
 * Derives a secret key from three key parts and a salt, then keeps one encrypt and one decrypt
 * Cipher that turn strings into Base64 ciphertext and back. The constructor derives the key, falls
 * back to a message digest of the joined parts if key derivation fails, and then calls
 * initCiphers. encrypt puts a fixed prefix before the value, and decrypt accepts a result only if
 * that prefix starts the plaintext. Both methods are synchronized because they share the two
 * Cipher objects, and the caught cipher and decoding failures rebuild those ciphers before
 * rethrowing.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    /**
     * Fixed IV shared by both ciphers; initCiphers wraps it in a new IvParameterSpec each time it
     * builds them.
     */
    public static final byte[] iv = new byte[] { 0x10, 0x4A, 0x47, (byte)0xB0,
            0x20, 0x65, (byte)0xD1, 0x48, 0x75, (byte)0xF2, 0x00, (byte)0xE3, 0x46,
            0x41, (byte)0xF4, 0x4A };

    public static final String charset = StringFog.decrypt("", "");
    public static final String prefix = StringFog.decrypt("", "");

    public final SecretKeySpec secretKey;
    public Cipher encryptCipher, decryptCipher;

    public static final String transformation = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public AesCipher(byte[] salt, String key1, String key2, String key3) {
        byte[] bytes;

        try {
            final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringFog.decrypt("", ""));
            // The three parts are joined in order to form the password, with 1024 iterations and a
            // 256-bit key length.
            final PBEKeySpec spec = new PBEKeySpec((key1 + key2 + key3).toCharArray(), salt, 1024, 256);
            bytes = keyFactory.generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException ex) {
            final String sdkTag = SdkConstants.TAG;
            Log2.error(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            try {
                final MessageDigest messageDigest = MessageDigest.getInstance(StringFog.decrypt("", ""));
                final char[] chars = (key1 + key2 + key3).toCharArray();
                for (char aChar : chars) {
                    messageDigest.update((byte) aChar);
                }
                bytes = messageDigest.digest();
            } catch (NoSuchAlgorithmException ex2) {
                // Construction fails, as an unchecked exception, only when both derivation and the
                // digest fallback are unavailable.
                throw new RuntimeException(StringFog.decrypt("", ""), ex2);
            }
        }
        // Both branches leave bytes set before the key is built, and the ciphers are created only
        // after secretKey exists.
        secretKey = new SecretKeySpec(bytes, StringFog.decrypt("", ""));
        initCiphers();
    }

    /**
     * Creates fresh Cipher instances instead of reusing the old ones, so a cipher left in an
     * unknown state by a thrown exception is replaced; called from the constructor and from the
     * failure paths.
     */
    public final void initCiphers() {
        try {
            encryptCipher = Cipher.getInstance(transformation);
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            decryptCipher = Cipher.getInstance(transformation);
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
        }
        catch (GeneralSecurityException ex) {
            throw new RuntimeException(StringFog.decrypt("", ""), ex);
        }
    }

    public final synchronized String encrypt(String value) {
        // Null or empty input is returned as is, unencrypted; decrypt maps an empty string to
        // null, so an empty value does not round-trip.
        if (TextUtils.isEmpty(value)) return value;
        try {
            // The prefix is what decrypt later checks to recognise a valid result.
            String str = prefix + value;
            final byte[] encrypted = encryptCipher.doFinal(str.getBytes(charset));
            return Base64Encoder.encode(encrypted);
        } catch (UnsupportedEncodingException ex) {
            initCiphers();
            throw new RuntimeException(StringFog.decrypt("", ""), ex);
        }
        catch (GeneralSecurityException ex) {
            initCiphers();
            throw new RuntimeException(StringFog.decrypt("", ""), ex);
        }
    }

    public final synchronized String decrypt(String crypted) throws DecryptionException {
        // Null or empty ciphertext yields null without touching the ciphers.
        if(TextUtils.isEmpty(crypted)) return null;
        try {
            final byte[] decoded = Base64Decoder.decode(crypted);
            final String decrypted = new String(decryptCipher.doFinal(decoded), charset);
            // The prefix must sit at index 0: a plaintext without it, or holding it elsewhere, is
            // rejected with DecryptionException and the ciphers are not rebuilt.
            final int index = decrypted.indexOf(prefix);
            if (index != 0) {
                throw new DecryptionException(StringFog.decrypt("", "") + crypted);
            }
            // Strips the prefix, leaving the string that was passed to encrypt.
            return decrypted.substring(prefix.length(), decrypted.length());
        }
        catch (IllegalArgumentException ex) {
            initCiphers();
            throw new DecryptionException(StringFormatter.format("GA==\n", "ImXNY5HTsEk=\n", new StringBuilder().append(ex.getMessage()), crypted));
        }
        catch (IllegalBlockSizeException ibse) {
            initCiphers();
            throw new DecryptionException(StringFormatter.format("+A==\n", "wh0+yi7Jsi0=\n", new StringBuilder().append(ibse.getMessage()), crypted));
        }
        catch (BadPaddingException bpe) {
            initCiphers();
            throw new DecryptionException(StringFormatter.format("yA==\n", "8lilAS7wnPs=\n", new StringBuilder().append(bpe.getMessage()), crypted));
        }
        catch (UnsupportedEncodingException uee) {
            throw new RuntimeException(StringFog.decrypt("", ""), uee);
        }
    }
}
