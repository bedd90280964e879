/*
 * Holds the process-wide AdQualityClient behind one lock. init builds the client at most once: it
 * hashes the app token, keys it with the SDK version, registers a reporter under key 1 and starts
 * the client. shutdown clears the client and resets SessionTracker, which lets a later init build
 * a new one.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AdQualityManager {
    public static final String DEFAULT_KEY = StringFog.decrypt("", "");
    public static final AdQualityManager INSTANCE = new AdQualityManager();
    public final Object lock = new Object();
    public volatile AdQualityClient sdk;

    public final void init(Context applicationContext, String appToken) {
        synchronized (lock) {
            // A second init call does nothing while a client exists, even if it passes a different
            // token or context.
            if (sdk != null) {
                return;
            }
            
            String deviceIdHashed;
            deviceIdHashed = StringUtils.hashHex(appToken);
            
            CacheKey customDimension = new CacheKey(IronSourceAdQuality.getSDKVersion(), deviceIdHashed);
            AdQualityClient sdk = new AdQualityClient(customDimension);
            
            ReporterFactory publicKey = ReporterFactory.fromHex(DEFAULT_KEY);
            sdk.reporters.keys.put(1, publicKey);
            
            sdk.start(applicationContext);
            
            // The volatile field is set only after start returns, so a reader never sees a client
            // that has not been started.
            this.sdk = sdk;
        }
    }

    public final void shutdown() {
        synchronized (lock) {
            sdk = null;
            // The tracker is reset under the same lock as init, so a concurrent init cannot
            // interleave with the reset.
            SessionTracker.INSTANCE.reset();
        }
    }
}
