/*
 * Provides elliptic-curve key generation, key agreement, HMAC key derivation and GCM encryption
 * that all work on plain byte arrays. Keys cross the API as 32-byte scalars and 65-byte
 * uncompressed points, and each call rebuilds them into JCA key objects. Wrong input sizes throw
 * IllegalArgumentException before any provider is called. Every GeneralSecurityException is
 * rethrown wrapped in a RuntimeException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * EC key agreement, HMAC-based key derivation and GCM encryption helpers.
 */
public final class EcCrypto {

    /**
     * The algorithm names are resolved once when the class loads, and every method looks up its
     * provider service by these names on each call.
     */
    public static final String KEY_ALGORITHM = StringFog.decrypt("", "");
    public static final String KEY_AGREEMENT_ALGORITHM = StringFog.decrypt("", "");
    public static final String MAC_ALGORITHM = StringFog.decrypt("", "");
    public static final String CIPHER_TRANSFORMATION = StringFog.decrypt("", "");
    public static final String CURVE_NAME = StringFog.decrypt("", "");

    /**
     * The salt and info constants are encoded with US-ASCII once, when the class loads.
     */
    public static final byte[] SALT = StringFog.decrypt("", "").getBytes(StandardCharsets.US_ASCII);
    public static final byte[] INFO = StringFog.decrypt("", "").getBytes(StandardCharsets.US_ASCII);

    /**
     * This is the randomness source for generateKeyPair only; the throwaway generator in
     * deriveSharedSecret uses the provider default.
     */
    public final SecureRandom random;

    public EcCrypto() {
        this.random = new SecureRandom();
    }

    // generates an EC keypair: 32-byte private scalar and 65-byte uncompressed public point
    public final ByteArrayPair generateKeyPair() {
        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            ECGenParameterSpec ecSpec = new ECGenParameterSpec(CURVE_NAME);
            keyGen.initialize(ecSpec, random);

            KeyPair keyPair = keyGen.generateKeyPair();
            ECPrivateKey ecPrivateKey = (ECPrivateKey) keyPair.getPrivate();
            ECPublicKey ecPublicKey = (ECPublicKey) keyPair.getPublic();

            // getS and the affine coordinates are BigIntegers of varying byte length, so each one
            // is forced to exactly 32 bytes to keep a fixed layout.
            byte[] privateKeyBytes = toFixedBytes(ecPrivateKey.getS());
            ECPoint ecPoint = ecPublicKey.getW();
            byte[] xBytes = toFixedBytes(ecPoint.getAffineX());
            byte[] yBytes = toFixedBytes(ecPoint.getAffineY());

            // In the uncompressed point layout, byte 0 is the 0x04 tag, X fills bytes 1 to 32 and
            // Y fills bytes 33 to 64.
            byte[] publicKeyBytes = new byte[65];
            publicKeyBytes[0] = 0x04;
            System.arraycopy(xBytes, 0, publicKeyBytes, 1, xBytes.length);
            System.arraycopy(yBytes, 0, publicKeyBytes, 33, yBytes.length);

            return new ByteArrayPair(privateKeyBytes, publicKeyBytes);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("",
                    ""), e);
        }
    }

    // deriveSharedSecret computes the 32-byte shared secret from a 32-byte private key and a 65-byte
    // uncompressed public key.
    public final byte[] deriveSharedSecret(byte[] privateKey, byte[] publicKey) {
        if (privateKey.length != 32) {
            throw new IllegalArgumentException(StringFog.decrypt("",
                    "") + privateKey.length);
        }
        if (publicKey.length != 65) {
            throw new IllegalArgumentException(StringFog.decrypt("",
                    "") + publicKey.length);
        }
        if (publicKey[0] != 0x04) {
            throw new IllegalArgumentException(StringFog.decrypt("",
                    ""));
        }

        try {
            // A fresh key pair is generated only to obtain the curve's ECParameterSpec, which the
            // raw scalar and point need in order to become key objects; its own keys are
            // discarded.
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            keyGen.initialize(new ECGenParameterSpec(CURVE_NAME));
            KeyPair keypair = keyGen.generateKeyPair();

            ECPublicKey basePublicKey = (ECPublicKey) keypair.getPublic();
            ECParameterSpec ecSpec = basePublicKey.getParams();

            // Signum 1 reads the 32 bytes as an unsigned big-endian scalar, so a leading byte of
            // 0x80 or higher does not make d negative.
            BigInteger d = new BigInteger(1, privateKey);
            ECPrivateKeySpec privateKeySpec = new ECPrivateKeySpec(d, ecSpec);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            ECPrivateKey ecPrivateKey = (ECPrivateKey) keyFactory.generatePrivate(privateKeySpec);

            ECPublicKey ecPublicKey = decodePublicKey(publicKey, ecSpec);

            KeyAgreement keyAgreement = KeyAgreement.getInstance(KEY_AGREEMENT_ALGORITHM);
            keyAgreement.init(ecPrivateKey);
            keyAgreement.doPhase(ecPublicKey, true);

            byte[] sharedSecret = keyAgreement.generateSecret();

            // secret is usually 32 bytes; normalize other lengths
            if (sharedSecret.length == 32) return sharedSecret;
            // Example: a 31-byte secret is copied to offset 1 of the 32-byte buffer, so it keeps
            // its numeric value and gains one leading zero byte.
            if (sharedSecret.length < 32) {
                // pad with zeros on the left side
                byte[] padded = new byte[32];
                System.arraycopy(sharedSecret, 0, padded, 32 - sharedSecret.length, sharedSecret.length);
                return padded;
            }

            // A 65-byte result shaped like an uncompressed point gives back its X coordinate,
            // which is bytes 1 to 32.
            if (sharedSecret.length == 65 && sharedSecret[0] == 0x04){
                return Arrays.copyOfRange(sharedSecret, 1, 33);
            }

            // take last 32 bytes
            return Arrays.copyOfRange(sharedSecret, sharedSecret.length - 32, sharedSecret.length);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    // encrypt performs GCM encryption with a 32 byte key, 12 byte nonce, plaintext and AAD.
    public final ByteArrayKey encrypt(byte[] key, byte[] nonce, byte[] plaintext, byte[] aad) {
        if (key.length != 32) {
            throw new IllegalArgumentException(StringFog.decrypt("",
                    "") + key.length);
        }
        if (nonce.length != 12) {
            throw new IllegalArgumentException(StringFog.decrypt("",
                    "") + nonce.length);
        }

        try {
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            SecretKeySpec keySpec = new SecretKeySpec(key, StringFog.decrypt("", ""));
            // With a 128-bit tag, doFinal in encrypt appends 16 tag bytes, so the output is the
            // plaintext length plus 16.
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, nonce);

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmSpec);
            // The AAD must be supplied before doFinal, and decrypt has to pass the same bytes.
            cipher.updateAAD(aad);

            byte[] ciphertext = cipher.doFinal(plaintext);

            // The nonce is not part of the output, so callers must keep it in order to decrypt.
            return new ByteArrayKey(ciphertext);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    // decrypt performs GCM decryption with a 32 byte key, 12 byte nonce, ciphertext and AAD.
    public final byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, byte[] aad) {
        if (key.length != 32) {
            throw new IllegalArgumentException(StringFog.decrypt("",
                    "") + key.length);
        }
        if (nonce.length != 12) {
            throw new IllegalArgumentException(StringFog.decrypt("",
                    "") + nonce.length);
        }
        // Anything shorter than 16 bytes cannot hold the tag; even an empty plaintext encrypts to
        // exactly 16 bytes.
        if (ciphertext.length < 16) {
            throw new IllegalArgumentException(StringFog.decrypt("",
                    ""));
        }

        try {
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            SecretKeySpec keySpec = new SecretKeySpec(key, StringFog.decrypt("", ""));
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, nonce);

            cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmSpec);
            cipher.updateAAD(aad);

            // A wrong key, nonce or AAD, or an altered ciphertext, makes doFinal fail the tag
            // check, and that exception is rethrown as a RuntimeException.
            return cipher.doFinal(ciphertext);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    // deriveKey derives a key from the given secret with an HMAC extract-and-expand step using the given salt and info.
    public final byte[] deriveKey(byte[] secret, byte[] salt, byte[] info) {
        try {
            // In the extract step, an HMAC keyed with the salt and run over the secret gives the
            // pseudorandom key prk.
            Mac mac = Mac.getInstance(MAC_ALGORITHM);
            SecretKeySpec saltKey = new SecretKeySpec(salt, MAC_ALGORITHM);
            mac.init(saltKey);

            byte[] prk = mac.doFinal(secret);

            // The expand step produces one block only: an HMAC keyed with prk and run over info
            // followed by the counter byte 0x01, so the output length equals the MAC length.
            // Example: 5 bytes of info make a 6-byte input whose last byte is 1.
            byte[] data = new byte[info.length + 1];
            System.arraycopy(info, 0, data, 0, info.length);
            data[info.length] = 0x01;

            mac = Mac.getInstance(MAC_ALGORITHM);
            SecretKeySpec prkKey = new SecretKeySpec(prk, MAC_ALGORITHM);
            mac.init(prkKey);

            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    // decodePublicKey decodes uncompressed EC public key bytes into an ECPublicKey.
    public static ECPublicKey decodePublicKey(byte[] publicKeyBytes, ECParameterSpec params)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Only the uncompressed form is accepted; a 33-byte compressed point or any other tag
        // throws IllegalArgumentException.
        if (publicKeyBytes.length != 65 || publicKeyBytes[0] != 0x04) {
            throw new IllegalArgumentException(StringFog.decrypt("",
                    ""));
        }

        // X and Y are read as unsigned big-endian integers from fixed 32-byte slices.
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(publicKeyBytes, 1, 33));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(publicKeyBytes, 33, 65));

        ECPoint point = new ECPoint(x, y);
        ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(point, params);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);

        return (ECPublicKey) keyFactory.generatePublic(publicKeySpec);
    }

    // toFixedBytes converts a BigInteger to a 32-byte array, padding or trimming if necessary.
    public static byte[] toFixedBytes(BigInteger i) {
        // toByteArray uses two's complement with a sign bit. A 32-byte value whose top bit is set
        // comes back as 33 bytes starting with 0x00, and small values come back shorter.
        byte[] bytes = i.toByteArray();

        if (bytes.length == 32) { return bytes; }

        // Example: 33 bytes starting 0x00, 0xFF lose the sign byte and keep bytes 1 to 32.
        if (bytes.length > 32) {
            // Take the last 32 bytes
            return Arrays.copyOfRange(bytes, bytes.length - 32, bytes.length);
        }

        // Pad with zeros on the left side
        byte[] padded = new byte[32];
        // Example: a 30-byte value is copied to offset 2, which leaves two zero bytes in front.
        System.arraycopy(bytes, 0, padded, 32 - bytes.length, bytes.length);
        return padded;
    }
}
