/*
 * get reads the stored string from the SdkConfigHolder's cache and decrypts it with the holder's
 * request object. setValue encrypts first and stores the result. Both go through the one holder
 * built from the constructor's context, name and key.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * The SDK's key-value store: a database table whose values are kept encrypted. Its writes run on one thread.
 */
public final class CacheHolder {
    /**
     * One static handler shared by every CacheHolder, created on the first getHandler call with
     * its own started HandlerThread.
     */
    public static Handler handler;
    public final SdkConfigHolder configHolder;

    public CacheHolder(Context context, String name, String key) {
        configHolder = new SdkConfigHolder(context, name, key);
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(CacheHolder.class.getSimpleName());
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public final String get(String key) {
        String value = configHolder.cache.getValue(key);
        // A missing key and a value that fails to decrypt both return null, so a caller cannot
        // tell them apart.
        if (value == null) {
            return null;
        }
        try {
            return configHolder.request.decrypt(value);
        } catch (DecryptionException e) {
            return null;
        }
    }

    public final void setValue(String key, String value) {
        configHolder.cache.putValue(key, configHolder.request.encrypt(value));
    }
}
