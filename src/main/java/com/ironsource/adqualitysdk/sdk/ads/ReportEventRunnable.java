/*
 * Adds timing and success fields to an event payload and sends it through the reporter's session
 * manager, unless the app state is blocked. Each of the two time differences is stored only when
 * both of its inputs are positive.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class ReportEventRunnable implements Runnable {
    public final int elapsed;
    public final SessionReporter owner;
    public final JSONObject payload;
    public final boolean success;
    public final long startTime;

    public ReportEventRunnable(SessionReporter sessionReporter, JSONObject payload, boolean success, long startTime, int elapsed) {
        this.owner = sessionReporter;
        this.payload = payload;
        this.success = success;
        this.startTime = startTime;
        this.elapsed = elapsed;
    }

    @Override
    public final void run() {
        SessionReporter sessionReporter = this.owner;
        JSONObject payload = this.payload;
        boolean success = this.success;
        long startTime = this.startTime;
        int elapsed = this.elapsed;
        sessionReporter.getClass();
        AppState appState = AppState.getInstance();
        boolean blocked;
        // The blocked flag is read under the AppState lock, and the lock is released before any
        // work. A change to the flag after this read does not stop the report.
        synchronized (appState) {
            blocked = appState.blocked;
        }
        if (blocked) {
            return;
        }
        try {
            long lastUpdate = sessionReporter.lastUpdateMillis;
            // Example: startTime 5000 and lastUpdateMillis 3000 store 2000. If either value is 0
            // or below, the field is skipped.
            if (lastUpdate > 0 && startTime > 0) {
                payload.put(StringFog.decrypt("", ""), startTime - lastUpdate);
            }
            int state = sessionReporter.state;
            // Example of the same rule: elapsed 40 with state 15 stores 25.
            if (state > 0 && elapsed > 0) {
                payload.put(StringFog.decrypt("", ""), elapsed - state);
            }
            payload.put(StringFog.decrypt("", ""), success);
        } catch (Exception e) {
            Log2.log(SessionReporter.TAG, SessionReporter.TAG, StringFog.decrypt("", ""), e, null, false);
        }
        sessionReporter.sessionManager.track(StringFog.decrypt("", ""), payload);
    }
}
