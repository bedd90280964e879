/*
 * Static helpers that write entries to the local log through Log2 and pass reports to the
 * SamplingEventReporter held weakly in logListener. log delegates to logInternal, which logs
 * locally and then reports through logWithStack; logMessage is a separate path that takes string
 * details. Every method catches any Throwable, so logging never throws to callers.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class ErrorLogger {
    /**
     * While this is null or cleared, get() fails or returns null, and the swallowed error means
     * reports are silently dropped.
     */
    public static WeakReference logListener;

    public static void log(String tag, String message, Throwable error, boolean z) {
        try {
            logInternal(tag, message, error, z, false, false);
        } catch (Throwable unused) {
        }
    }

    public static void logInternal(String tag, String message, Throwable error, boolean z, boolean forceReport, boolean isPublic) {
        try {
            // When z is true, the message and the error go into two separate entries; otherwise a
            // single entry carries both.
            if (z) {
                Log2.log(tag, message, isPublic);
                if (error != null) {
                    Log2.log(tag, tag, StringFog.decrypt("", ""), error, null, isPublic);
                }
            } else {
                Log2.log(tag, tag, message, error, null, isPublic);
            }
            // z is passed as false, so logWithStack writes no second local entry and reports this
            // concatenated sourceId unchanged.
            logWithStack(tag, message, StringFog.decrypt("", "") + tag, error, null, null, false, forceReport, isPublic);
        } catch (Throwable unused) {
        }
    }

    public static void logWithStack(String tag, String message, String sourceId, Throwable error, AdQualityException errorDetail, JSONObject properties, boolean z, boolean forceReport, boolean isPublic) {
        try {
            String reportedSourceId;
            // When z is true, the tag is appended to sourceId and a local entry names it; when
            // false, sourceId is reported as given.
            if (z) {
                reportedSourceId = sourceId + StringFog.decrypt("", "") + tag;
                Log2.log(tag, tag, message + StringFog.decrypt("", "") + reportedSourceId + StringFog.decrypt("", ""), error, errorDetail, isPublic);
            } else {
                reportedSourceId = sourceId;
            }
            SamplingEventReporter samplingEventReporter = (SamplingEventReporter) logListener.get();
            if (samplingEventReporter != null) {
                // Details come from errorDetail's toString if it is present, else from the error's
                // own toString if it is an AdQualityException, else from the Android stack trace
                // string, which is empty for a null error.
                samplingEventReporter.reportEvent(tag, message, reportedSourceId, errorDetail != null ? errorDetail.toString() : error instanceof AdQualityException ? error.toString() : Log.getStackTraceString(error), properties, forceReport);
            }
        } catch (Throwable unused) {
        }
    }

    public static void logMessage(String tag, String message, String sourceId, String details) {
        try {
            // A null or empty sourceId makes the whole call a no-op, with nothing logged or
            // reported.
            if (!TextUtils.isEmpty(sourceId)) {
                String decrypt = StringFog.decrypt("", "");
                String reportedSourceId = sourceId + decrypt + tag;
                Log2.log(tag, StringFog.decrypt("", "") + reportedSourceId + StringFog.decrypt("", ""), false);
                Object[] objArr = new Object[2];
                objArr[0] = message;
                // Null details add nothing; otherwise they follow the message on a new line.
                objArr[1] = details != null ? "\n".concat(details) : "";
                Log2.log(tag, String.format("%s%s", objArr), false);
                SamplingEventReporter samplingEventReporter = (SamplingEventReporter) logListener.get();
                if (samplingEventReporter != null) {
                    samplingEventReporter.reportEvent(tag, message, reportedSourceId, details, null, false);
                }
            }
        } catch (Throwable unused) {
        }
    }
}
