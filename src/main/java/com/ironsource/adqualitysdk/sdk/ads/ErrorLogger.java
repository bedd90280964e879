package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class ErrorLogger {
    public static WeakReference logListener;

    public static void log(String str, String str2, Throwable th, boolean z) {
        try {
            logInternal(str, str2, th, z, false, false);
        } catch (Throwable unused) {
        }
    }

    public static void logInternal(String str, String str2, Throwable th, boolean z, boolean z2, boolean z3) {
        try {
            if (z) {
                Log2.log(str, str2, z3);
                if (th != null) {
                    Log2.log(str, str, StringFog.decrypt("", ""), th, null, z3);
                }
            } else {
                Log2.log(str, str, str2, th, null, z3);
            }
            logWithStack(str, str2, StringFog.decrypt("", "") + str, th, null, null, false, z2, z3);
        } catch (Throwable unused) {
        }
    }

    public static void logWithStack(String str, String str2, String str3, Throwable th, AdQualityException errorDetail, JSONObject jSONObject, boolean z, boolean z2, boolean z3) {
        try {
            String str4;
            if (z) {
                str4 = str3 + StringFog.decrypt("", "") + str;
                Log2.log(str, str, str2 + StringFog.decrypt("", "") + str4 + StringFog.decrypt("", ""), th, errorDetail, z3);
            } else {
                str4 = str3;
            }
            SamplingEventReporter samplingEventReporter = (SamplingEventReporter) logListener.get();
            if (samplingEventReporter != null) {
                samplingEventReporter.reportEvent(str, str2, str4, errorDetail != null ? errorDetail.toString() : th instanceof AdQualityException ? th.toString() : Log.getStackTraceString(th), jSONObject, z2);
            }
        } catch (Throwable unused) {
        }
    }

    public static void logMessage(String str, String str2, String str3, String str4) {
        try {
            if (!TextUtils.isEmpty(str3)) {
                String decrypt = StringFog.decrypt("", "");
                String str5 = str3 + decrypt + str;
                Log2.log(str, StringFog.decrypt("", "") + str5 + StringFog.decrypt("", ""), false);
                Object[] objArr = new Object[2];
                objArr[0] = str2;
                objArr[1] = str4 != null ? "\n".concat(str4) : "";
                Log2.log(str, String.format("%s%s", objArr), false);
                SamplingEventReporter samplingEventReporter = (SamplingEventReporter) logListener.get();
                if (samplingEventReporter != null) {
                    samplingEventReporter.reportEvent(str, str2, str5, str4, null, false);
                }
            }
        } catch (Throwable unused) {
        }
    }
}
