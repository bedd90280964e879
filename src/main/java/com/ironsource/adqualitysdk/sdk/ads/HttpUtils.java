/*
 * Sends signed JSON over HttpURLConnection and wraps the reply in an HttpResponse holding the
 * body, status code, message and elapsed milliseconds. doPost opens a connection with
 * openConnection2, tries prepareEncryptedRequest when allowed, and otherwise falls back to
 * gzipPayload; both paths sign the JSON through signPayload. prepareEncryptedRequest caches the
 * derived shared secret in the client's ExpiringCache under a fresh UUID. That UUID is then passed
 * to readResponseBody, which sends a 200 reply through readDecryptedResponse. The client always
 * comes from AdQualityManager.INSTANCE.sdk, and the encrypted path is given up when that field is
 * null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public abstract class HttpUtils {

    public static final String LOG_TAG = StringFog.decrypt("", "");

    /**
     * The timer starts before readResponseBody, whose getInputStream call performs the actual
     * connect, so the elapsed time covers connecting and reading. Any throwable is logged and the
     * method returns null instead of an HttpResponse.
     */
    public static HttpResponse doGet(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

            connection.setRequestMethod(StringFog.decrypt("", ""));
            String networkTag = NetworkConstants.TAG;
            long startTime = SystemClock.elapsedRealtime();

            // A null id selects the plain-text read, so GET replies are never decrypted.
            String payload = readResponseBody(connection, null);
            int responseCode = connection.getResponseCode();

            String responseMessage = connection.getResponseMessage();
            // Only replies with status 400 or higher are disconnected here; other connections are
            // left as they are.
            if (responseCode >= 400) {
                connection.disconnect();
            }
            return new HttpResponse(payload, responseCode, responseMessage, SystemClock.elapsedRealtime() - startTime);
        } catch (Throwable t) {
            Log2.log(LOG_TAG, LOG_TAG, StringFog.decrypt("","") + t.getLocalizedMessage(), t, null, false);
            return null;
        }
    }

    /**
     * Reads the response body. If a request id is provided and the response code is 200, the
     * response is decrypted with the secret cached for that id; otherwise it is read as plain text.
     *
     * @param connection the HTTP connection to read from
     * @param encryptionType the id of the encrypted request, or null for a plain response
     * @return the response body as a string, or null on failure
     */
    public static String readResponseBody(HttpURLConnection connection, String encryptionType) {
        // If the status is not 200, or reading it throws an IOException, control falls through to
        // the plain-text read below instead of returning.
        if (encryptionType != null) {
            AdQualityClient sdk = AdQualityManager.INSTANCE.sdk;
            if (sdk == null) {
                Log2.warn(LOG_TAG, StringFog.decrypt("", "") + encryptionType);
                return null;
            }
            try {
                if (connection.getResponseCode() == 200) {
                    String decrypted = readDecryptedResponse(connection, encryptionType, sdk);
                    if (decrypted != null) {
                        return decrypted;
                    }
                    Log2.warn(LOG_TAG, StringFog.decrypt("",""));
                    return null;
                }
            } catch (IOException e) {
                Log2.warn(LOG_TAG, LOG_TAG, StringFog.decrypt("", "") + e.getMessage(), false);
            }
        }
        BufferedReader rd = null;
        InputStream stream = null;
        String payload = null;
        try {
            // For error statuses HttpURLConnection.getInputStream throws, so the catch logs the
            // error and payload stays null.
            stream = connection.getInputStream();
            rd = new BufferedReader(new InputStreamReader(stream));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = rd.readLine()) != null) {
                // Lines are rejoined with '\r' only between them, so a body of "a\nb\n" becomes
                // "a\rb" and the final line break is dropped.
                if (sb.length() > 0) {
                    sb.append('\r');
                }
                sb.append(line);
            }
            payload = sb.toString();
        } catch (Throwable t) {
            Log2.log(LOG_TAG, LOG_TAG,StringFog.decrypt("", "") , t, null, false);
        } finally {
            closeQuietly(stream);
            closeQuietly(rd);
        }
        return payload;
    }

    /**
     * Prepares an encrypted request. Encrypts the signed payload for the request type taken from the
     * last segment of the URL path, caches the shared secret under a new request id so the response
     * can be decrypted, and sets the request headers.
     *
     * @param connection the HTTP connection to set headers on
     * @param json the JSON payload to encrypt
     * @param url the full URL being posted to (used to extract the request type)
     * @param deviceState device information, which must contain a device id
     * @return an EncodedPayload containing the encrypted data and request id, or null if the device
     *         state, the device id, the request type or the client is missing
     * @throws UnsupportedEncodingException if the payload encoding is not supported
     */
    public static EncodedPayload prepareEncryptedRequest(HttpURLConnection connection, JSONObject json, String url, DeviceState deviceState, Context context) throws UnsupportedEncodingException {
        // Each failed precondition logs and returns null, and doPost then sends the plain gzip
        // body instead.
        if (deviceState == null || context == null) {
            String message = StringFog.decrypt("", "");
            Log2.log(LOG_TAG, LOG_TAG,
                    StringFormatter.format("GwniVnOC9682C/5BbIL3uD0Z+V1vgvvqNgf4GG+Tua4xBusYdYLt6g==\n", "WGiMOBz218o=\n", new StringBuilder(), message), null, null, true);
            return null;
        }
        // Falls back to oaid when deviceId is null or empty; a null or whitespace-only result is
        // rejected just below.
        String deviceId = !TextUtils.isEmpty(deviceState.deviceId) ? deviceState.deviceId : deviceState.oaid;
        if (deviceId == null || deviceId.trim().isEmpty()) {
            String message = StringFog.decrypt("", "");
            Log2.log(LOG_TAG, LOG_TAG,
                    StringFormatter.format("GwniVnOC9682C/5BbIL3uD0Z+V1vgvvqNgf4GG+Tua4xBusYdYLt6g==\n", "WGiMOBz218o=\n", new StringBuilder(), message), null, null, true);
            return null;
        }
        // The request type is the last segment of the URL path
        String requestType;
        if (url != null && !url.isEmpty()) {
            try {
                String path = new URL(url).getPath();
                if (path != null && !path.isEmpty()) {
                    requestType = path.replaceFirst(StringFog.decrypt("", ""), "");
                    int lastSlash = requestType.lastIndexOf('/');
                    if (lastSlash >= 0) {
                        requestType = requestType.substring(lastSlash + 1);
                    }
                    if (requestType.isEmpty()) {
                        requestType = null;
                    }
                } else {
                    requestType = null;
                }
            } catch (MalformedURLException e) {
                requestType = null;
            }
        } else {
            requestType = null;
        }
        if (requestType == null) {
            return null;
        }
        AdQualityClient sdk = AdQualityManager.INSTANCE.sdk;
        if (sdk == null) {
            return null;
        }
        // This UUID becomes both the cache key for the shared secret and EncodedPayload.type,
        // which doPost later passes back to read the response.
        String uuid = UUID.randomUUID().toString();
        String payloadString = signPayload(json);
        byte[] plaintext = payloadString.getBytes(StringFog.decrypt("", ""));

        ErrorCodeFormatter errorCodeFormatter = sdk.errorCodeFormatter;
        RequestEncoder reqEncoder = sdk.requestEncoder;
        byte[] sharedSecret;
        byte[] encrypted;
        // The plaintext is gzipped before it is encrypted. The shared secret comes from
        // keyPair.first and the server key, and keyPair.second goes into the packet together with
        // the timestamp, the nonce, the associated data and the ciphertext.
        try {
            byte[] serverPublicKey = reqEncoder.deviceInfo.getPublicKey();
            ByteArrayPair keyPair = reqEncoder.configInfo.generateKeyPair();
            byte[] nonce = new byte[12];
            reqEncoder.configInfo.random.nextBytes(nonce);
            long timestamp = System.currentTimeMillis();
            byte[] encoded = GzipUtils.gzip(plaintext);
            sharedSecret = reqEncoder.configInfo.deriveSharedSecret(keyPair.first, serverPublicKey);
            // Key derivation info: the label followed by the bytes 0, 1, 2
            byte[] label = EcCrypto.INFO;
            // The info array is the label plus three bytes, so a 5-byte label gives an 8-byte
            // array ending in 0, 1, 2.
            byte[] info = new byte[label.length + 3];
            System.arraycopy(label, 0, info, 0, label.length);
            info[label.length] = (byte) 0;
            info[label.length + 1] = (byte) 1;
            info[label.length + 2] = (byte) 2;
            byte[] key = reqEncoder.configInfo.deriveKey(sharedSecret, nonce, info);
            byte[] associatedData = reqEncoder.buildRequestBody(requestType, uuid, timestamp, errorCodeFormatter);
            ByteArrayKey result = reqEncoder.configInfo.encrypt(key, nonce, encoded, associatedData);
            encrypted = RequestEncoder.buildPacket(timestamp, keyPair.second, nonce, associatedData, result.bytes);
        } catch (Exception e) {
            String message = StringFog.decrypt("", "");
            throw new RuntimeException(message, e);
        }

        long now = System.currentTimeMillis();
        CacheEntry2 entry = new CacheEntry2(uuid, sharedSecret, now);
        ExpiringCache cache = sdk.cache;
        // Drop expired secrets before storing the new one
        long cleanupTime = System.currentTimeMillis();
        // Entries older than ttlMillis are removed before the put, so the new entry is never
        // swept. For example, with a ttl of 60000 an entry 61000 ms old is removed and one exactly
        // 60000 ms old is kept.
        Iterator iterator = cache.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            if (cleanupTime - ((CacheEntry2) ((Map.Entry) iterator.next()).getValue()).timestamp > cache.ttlMillis) {
                iterator.remove();
            }
        }
        // The secret must be cached before the request is sent, because readDecryptedResponse
        // looks it up by this UUID when the reply arrives.
        cache.entries.put(entry.key, entry);

        // These headers are set only after encryption has succeeded, so a request that falls back
        // to gzipPayload never carries them.
        connection.setRequestProperty(StringFog.decrypt("", ""),StringFog.decrypt("", ""));
        connection.setRequestProperty(StringFog.decrypt("", ""),StringFog.decrypt("", ""));
        connection.setRequestProperty(StringFog.decrypt("", ""),StringFog.decrypt("", ""));
        connection.setDoOutput(true);

        return new EncodedPayload(encrypted, uuid);
    }

    /**
     * Here path is the full URL, and it is used both to open the connection and to work out the
     * request type. Any throwable from connecting, writing or reading is logged and gives null.
     */
    public static HttpResponse doPost(JSONObject json, String path, DeviceState deviceState, Context context, boolean canEncrypt) {
        EncodedPayload encryptedPayload = null;
        HttpURLConnection connection = null;
        try {
            connection = openConnection2(path);
            EncodedPayload payload = null;
            if (canEncrypt) {
                try {
                    payload = prepareEncryptedRequest(connection, json, path, deviceState, context);
                    if (payload != null) {
                        encryptedPayload = payload;
                    }
                } catch (Exception e) {
                    Log2.warn(LOG_TAG, LOG_TAG,StringFog.decrypt("", "") + e.getMessage(), false);
                }
            }
            // The plain body is used when canEncrypt is false or when prepareEncryptedRequest
            // returned null or threw.
            byte[] payload1 = encryptedPayload != null ? encryptedPayload.data : null;
            if (payload1 == null) {
                payload1 = gzipPayload(connection, json);
            }
            String networkTag = NetworkConstants.TAG;
            // This timer covers connecting, writing the body and reading the response.
            long start = SystemClock.elapsedRealtime();

            connection.connect();

            // Try-with-resources closes the output stream before the response is read.
            try (DataOutputStream os = new DataOutputStream(connection.getOutputStream())) {
                os.write(payload1);
                os.flush();
            }

            // The UUID is non-null only for encrypted requests, and it tells readResponseBody to
            // decrypt a 200 reply.
            String encType = encryptedPayload != null ? encryptedPayload.type : null;
            String httpPayload = readResponseBody(connection, encType);
            int responseCode = connection.getResponseCode();

            String message = connection.getResponseMessage();
            if (responseCode >= 400) {
                connection.disconnect();
            }
            return new HttpResponse(
                    httpPayload,
                    responseCode,
                    message,
                    SystemClock.elapsedRealtime() - start
            );
        } catch (Throwable t) {
            Log2.log(LOG_TAG, LOG_TAG,StringFog.decrypt("", "") + t.getLocalizedMessage(), t, null, false);
            return null;
        }
    }

    /**
     * Signs the JSON, then gzips it and sets a request header only when the signed string has more
     * than 256 characters. Length is counted in characters, not bytes, so a 200-character payload
     * is sent raw as UTF bytes of the decoded charset.
     */
    public static byte[] gzipPayload(HttpURLConnection connection, JSONObject json) throws UnsupportedEncodingException {
        String payload = signPayload(json);

        byte[] data = payload.getBytes(StringFog.decrypt("", ""));
        if (payload.length() > 256) {
            connection.setRequestProperty(StringFog.decrypt("", ""),StringFog.decrypt("", ""));
            ByteArrayOutputStream outputStream = null;
            GZIPOutputStream gzip = null;
            try {
                outputStream = new ByteArrayOutputStream();
                gzip = new GZIPOutputStream(outputStream);
                gzip.write(data);
                gzip.flush();
                // Closing writes the gzip trailer, which must happen before toByteArray or the
                // output would be truncated; the close in finally covers the path where write
                // throws.
                gzip.close();
                return outputStream.toByteArray();
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                if (gzip != null) {
                    try {
                        gzip.close();
                    } catch (Exception ignore) {}
                }
            }
        } else {
            return data;
        }
    }

    /**
     * Connection setup is kept separate from connecting: doPost must set its headers and prepare
     * the body before it calls connect().
     */
    public static HttpURLConnection openConnection2(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(StringFog.decrypt("", ""));
        connection.setRequestProperty(StringFog.decrypt("", ""),StringFog.decrypt("", ""));

        connection.setUseCaches(false);

        connection.setDoInput(true);
        connection.setDoOutput(true);

        // Both timeouts are 60 seconds, in milliseconds.
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        return connection;
    }

    public static String readDecryptedResponse(HttpURLConnection connection, String responseEncryptionType, AdQualityClient sdk) {
        ByteArrayOutputStream baos = null;
        InputStream stream = null;
        try {
            stream = connection.getInputStream();
            // Reads in 64 KiB chunks; the buffer is sized from the Content-Length when the server
            // gives one, and getContentLength returns -1 when it does not, which falls back to
            // 65536.
            byte[] buffer = new byte[65536];
            int contentLength = connection.getContentLength();
            int initialCapacity = contentLength > 0 ? contentLength : 65536;
            baos = new ByteArrayOutputStream(initialCapacity);
            int count;
            while ((count = stream.read(buffer)) != -1) {
                baos.write(buffer, 0, count);
            }
            byte[] encrypted = baos.toByteArray();
            // The request UUID picks the cached secret; a null result means decryption failed and
            // gives null rather than a partial body.
            byte[] decrypted = sdk.decrypt(encrypted, responseEncryptionType);
            if (decrypted == null) {
                Log2.warn(LOG_TAG, StringFog.decrypt("", ""));
                return null;
            }
            String payload = new String(decrypted, StringFog.decrypt("", ""));
            return payload;
        } catch (Throwable t) {
            Log2.warn(LOG_TAG, StringFog.decrypt("", "") + t.getMessage());
            Log2.log(LOG_TAG, LOG_TAG,StringFog.decrypt("", "") , t, null, false);
        } finally {
            closeQuietly(stream);
            closeQuietly(baos);
        }
        // Reached only after an exception, once both streams are closed.
        return null;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignore) {}
        }
    }

    /**
     * Appends an HMAC of the compact JSON text to the JSON itself. The key is
     * SigningConstants.SECRET, and the algorithm is the one spelled out in the char array.
     */
    public static String signPayload(JSONObject json) {
        String str = json.toString();

        javax.crypto.Mac sha2_Sha256_Hmac = null;
        String signedPayload = null;
        try {
            sha2_Sha256_Hmac = Mac.getInstance(new String(new char[] { 'H','m','a','c','S','H','A','1' }));
            sha2_Sha256_Hmac.init(new SecretKeySpec(SigningConstants.SECRET.getBytes(StringFog.decrypt("", "")), sha2_Sha256_Hmac.getAlgorithm()));
            // Every space and newline is removed before signing, including those inside string
            // values, so the signed bytes can differ from the text that is sent.
            String noSpace = str.replaceAll(" ","").replaceAll("\n","");
            byte[] jsonBytes = noSpace.getBytes(StringFog.decrypt("", ""));
            signedPayload = Base64Encoder.encode(sha2_Sha256_Hmac.doFinal(jsonBytes));
        } catch (Exception e) {
            Log2.error(SigningConstants.TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
        // Cuts at the last '}', so {"a":1} becomes {"a":1 before the signature is combined in;
        // text with no '}' makes substring throw.
        str = str.substring(0, str.lastIndexOf('}'));
        String signature = StringFormatter.format("", "", new StringBuilder().append(str), signedPayload);
        return StringFormatter.format("LeM=\n", "D57WzZJ2uH4=\n",signature);
    }
}
