/*
 * Reports events at a configurable sample rate. reportEvent first drops repeats of the same source
 * and message pair unless forced or caching is enabled. For a random sample, it then builds a JSON
 * event, merges in the caller's properties and extra data from each registered EventDataProvider,
 * and passes the event to the session manager's track. sentKeys is guarded by its own lock, and
 * callbacks is copied before iteration.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class SamplingEventReporter {
    public static final String TAG = StringFog.decrypt("","");
    public static final String EVENT_KEY = StringFog.decrypt("","");
    public static final String SAMPLE_KEY = StringFog.decrypt("","");
    public static final String SOURCE_KEY = StringFog.decrypt("","");
    public static final String CAMPAIGN_KEY = StringFog.decrypt("","");
    public static final String VERSION_KEY = StringFog.decrypt("","");
    public static final String ID_KEY = StringFog.decrypt("","");
    public static final String LABEL_KEY = StringFog.decrypt("","");
    public final Handler handler;
    /**
     * Registered providers that are asked for extra fields on each sampled event.
     */
    public final HashSet callbacks = new HashSet();
    public final AdSessionManager eventLogger;
    public AdQualityListenerDelegate listener;
    /**
     * Dedup keys made of sourceId, a separator and the message. No entries are removed here, so a
     * pair stays suppressed for the reporter's lifetime unless the report is forced or caching is
     * on.
     */
    public final HashSet sentKeys = new HashSet();

    public final void reportEvent(String tag, String message, String sourceId, String details,
                     JSONObject properties, boolean forceReport) {
        synchronized(this.sentKeys) {
            String dedupKey = sourceId + StringFog.decrypt("","") + message;
            if(this.sentKeys.contains(dedupKey) && !forceReport && !SdkConfig.getInstance().isCacheEnabled()) {
                return;
            }

            // The key is recorded before sampling, so a pair that loses the sample draw is still
            // suppressed next time.
            this.sentKeys.add(dedupKey);
        }

        // Math.random()*100 falls in [0,100), so a rate of 5 passes about 5 percent of events, 100
        // passes every event and 0 passes none.
        if(Math.random() * 100.0D < getSamplingRate()) {
            JSONObject event = new JSONObject();
            try {
                event.put(StringFog.decrypt("", ""), tag);
                event.put(StringFog.decrypt("", ""), message);
                event.put(StringFog.decrypt("", ""), sourceId);
                if (!TextUtils.isEmpty(details)) {
                    event.put(StringFog.decrypt("", ""), details);
                }
                if (properties != null) {
                    // Properties are merged after the base fields, so a property with the same key
                    // replaces one of those fields.
                    JsonUtils.mergeJsonObject(event, properties, false);
                }
            } catch (JSONException e) {
                Log2.error(AdSessionManager.TAG, AdSessionManager.TAG, StringFog.decrypt("", ""), e, null,
                        false);
            }
            String providerKey = StringFog.decrypt("", "");
            // iterate over a snapshot so providers may be added or removed meanwhile
            for (Iterator iterator = new HashSet(this.callbacks).iterator(); iterator.hasNext();) {
                EventDataProvider provider = (EventDataProvider) iterator.next();
                JSONObject extraData = provider.provideData(providerKey, event);
                if (extraData != null) {
                    JsonUtils.mergeJsonObject(event, extraData, false);
                }
            }
            this.eventLogger.track(StringFog.decrypt("", ""), event);
        } else {
            Log2.warn(TAG, StringFog.decrypt("",""));
        }

    }

    /**
     * Debug mode returns 100 so that every event is sent. Otherwise the rate comes from the
     * manager's JSON config, read under the manager's lock, and defaults to 5.0 when the key is
     * absent or not numeric.
     */
    public static double getSamplingRate() {
        if(!((SdkManagerImpl)SdkConfig.getInstance()).debugMode) {
            SdkManagerImpl manager = (SdkManagerImpl) SdkConfig.getInstance();
            JSONObject config;
            synchronized (manager) {
                config = manager.json;
            }
            return config.optDouble(StringFog.decrypt("",""), 5.0D);
        } else {
            return 100.0D;
        }
    }

    public SamplingEventReporter(Handler handler, AdSessionManager eventLogger) {
        this.eventLogger = eventLogger;
        this.handler = handler;
    }

}
