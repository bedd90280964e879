/*
 * Task that turns an ISAdQualitySegment into a JSON event for the session's AdSessionManager. It
 * reads the initialized flag under the AppState lock, and if the session is not initialized it
 * logs and stops. Otherwise it starts from the segment's custom data and adds each standard field
 * only when that field holds a set value.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentDataTask extends SafeTask {
    public final AppState session;
    public final ISAdQualitySegment segment;

    public SegmentDataTask(AppState appState, ISAdQualitySegment iSAdQualitySegment) {
        this.session = appState;
        this.segment = iSAdQualitySegment;
    }

    @Override
    public final void execute() {
        boolean initialized;
        AppState session = this.session;
        // Only the flag is read under the lock. adSessionManager is read afterwards, and when it
        // is null the segment is dropped without a log.
        synchronized (session) {
            initialized = session.initialized;
        }
        if (!initialized) {
            Log2.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            return;
        }
        AdSessionManager adSessionManager = this.session.adSessionManager;
        if (adSessionManager != null) {
            ISAdQualitySegment iSAdQualitySegment = this.segment;
            String decrypt = StringFog.decrypt("", "");
            // Standard fields are put after the custom data, so a custom key with the same name is
            // overwritten.
            JSONObject jSONObject = new JSONObject(iSAdQualitySegment.getCustomData());
            try {
                if (!TextUtils.isEmpty(iSAdQualitySegment.getName())) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getName());
                }
                // The unset markers are -1 for age and level, -1.0 for the purchases total and 0
                // for the creation date; empty or null name and gender are skipped.
                if (iSAdQualitySegment.getAge() != -1) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getAge());
                }
                if (!TextUtils.isEmpty(iSAdQualitySegment.getGender())) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getGender());
                }
                if (iSAdQualitySegment.getLevel() != -1) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getLevel());
                }
                if (iSAdQualitySegment.getIsPaying() != null) {
                    // A null result means the field is unset; otherwise the value from its get()
                    // is stored.
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getIsPaying().get());
                }
                if (iSAdQualitySegment.getInAppPurchasesTotal() != -1.0d) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getInAppPurchasesTotal());
                }
                if (iSAdQualitySegment.getUserCreationDate() != 0) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getUserCreationDate());
                }
            } catch (JSONException unused) {
            }
            // A JSONException stops the remaining puts, but the fields already added are still
            // tracked under the event name computed before the block.
            adSessionManager.track(decrypt, jSONObject);
        }
    }
}
