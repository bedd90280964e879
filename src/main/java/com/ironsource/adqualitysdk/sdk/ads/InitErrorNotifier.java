package com.ironsource.adqualitysdk.sdk.ads;

import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitErrorNotifier {

    /*******************************************************************
     ************************** CONSTRUCTOR *****************************
     ********************************************************************/

    public InitErrorNotifier(DataHolder dispatcher) {
        this.dispatcher = dispatcher;
    }

    /*******************************************************************
     ************************* ERROR NOTIFICATION ***********************
     ********************************************************************/

    public final void notifyInitError(Set listeners,
                         final ISAdQualityInitError error,
                         final String message) {
        if (listeners == null) {
            return;
        }

        // Conditionally report an init failure event.
        // Only applies to the internally held listener set.
        if (listeners == this.listeners && this.initialized && REPORTABLE_ERRORS.contains(error)) {
            String eventName = StringFog.decrypt("", "");

            // Build event payload with typed JSON fields.
            String errorType = error.name();
            JSONObject params = new JSONObject();
            try {
                // Failure classification.
                params.put(StringFog.decrypt("", ""), errorType);

                // Elapsed time from initStartMillis (monotonic clock).
                String key = StringFog.decrypt("", "");
                long initStartTime = 0;
                synchronized (this) {
                    initStartTime = this.initStartMillis;
                }
                if (initStartTime > 0) {
                    String appKey = ConstantPool.value;
                    params.put(key, SystemClock.elapsedRealtime() - initStartTime);
                }
            } catch (JSONException ignored) {
            }

            // Once-only reporting gate (first matching failure wins).
            if (this.reported.compareAndSet(false, true)) {
                TaskExecutor.execute(new EventDispatchTask(this, eventName, params));
            }
        }

        TaskExecutor.post(new InitFailureNotifyTask(listeners, error, message));
    }

    /*******************************************************************
     ***************************** STATE ********************************
     ********************************************************************/

    // Listeners notified about init failures.
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    // elapsedRealtime() timestamp of the init start.
    public long initStartMillis = 0;

    // Once-only reporting gate for terminal init failure events.
    public final AtomicBoolean reported = new AtomicBoolean(false);

    // SDK init state flags
    public volatile boolean initialized = false;
    public volatile boolean ready = false;

    public final DataHolder dispatcher;

    // Init failures that should be reported as events.
    public static final EnumSet<ISAdQualityInitError> REPORTABLE_ERRORS = EnumSet.of(
            ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
            ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET,
            ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK,
            ISAdQualityInitError.NO_NETWORK_CONNECTION,
            ISAdQualityInitError.CONFIG_LOAD_TIMEOUT,
            ISAdQualityInitError.EXCEPTION_ON_INIT
    );

}
