/*
 * Samples the device's motion and environment sensors for about half a second and reports the
 * result as a ConfigSnapshot. The snapshot holds a list of numeric codes for missing sensors or
 * suspicious readings, plus a JSON summary. Sensor callbacks arrive on a dedicated HandlerThread
 * and fill two sample lists and two single-float slots; the calling thread blocks on a latch until
 * sampling ends. The snapshot counts as passing only when no code was added.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class SensorInfoProvider implements NamedValueSource {
    public final Context context;

    public SensorInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final ConfigSnapshot getMetadata() {
        ArrayList arrayList = new ArrayList();
        // When no sensor service is available, the method returns a failing snapshot with code 60,
        // null JSON and a decoded message.
        SensorManager sensorManager = (SensorManager) this.context.getSystemService(StringFog.decrypt("", ""));
        Integer missingCode = 60;
        if (sensorManager == null) {
            arrayList.add(missingCode);
            return new ConfigSnapshot(false, arrayList, null, StringFog.decrypt("", ""));
        }
        // The platform sensor type constants used here are 1 for the accelerometer, 4 for the
        // gyroscope, 6 for pressure and 2 for the magnetic field; only a missing gyroscope or
        // pressure sensor adds a code on its own.
        Sensor defaultSensor = sensorManager.getDefaultSensor(1);
        Sensor defaultSensor2 = sensorManager.getDefaultSensor(4);
        Sensor defaultSensor3 = sensorManager.getDefaultSensor(6);
        Sensor defaultSensor4 = sensorManager.getDefaultSensor(2);
        if (defaultSensor2 == null) {
            arrayList.add(61);
        }
        if (defaultSensor3 == null) {
            arrayList.add(62);
        }
        // These are thread-safe lists because the listener writes to them on the handler thread
        // while this thread reads them later.
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        CopyOnWriteArrayList copyOnWriteArrayList2 = new CopyOnWriteArrayList();
        // Single-element arrays serve as mutable slots for the listener; a slot still holding NaN
        // means no value was recorded.
        float[] fArr = {Float.NaN};
        float[] fArr2 = {Float.NaN};
        CountDownLatch countDownLatch = new CountDownLatch(1);
        HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", ""));
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        SensorSampleListener listener = new SensorSampleListener(copyOnWriteArrayList, copyOnWriteArrayList2, fArr, fArr2);
        try {
            if (defaultSensor != null) {
                // A rate of 0 is the platform's fastest delivery rate, and every registration
                // delivers to the same listener on the handler thread.
                sensorManager.registerListener(listener, defaultSensor, 0, handler);
            }
            if (defaultSensor2 != null) {
                sensorManager.registerListener(listener, defaultSensor2, 0, handler);
            }
            if (defaultSensor3 != null) {
                sensorManager.registerListener(listener, defaultSensor3, 0, handler);
            }
            if (defaultSensor4 != null) {
                sensorManager.registerListener(listener, defaultSensor4, 0, handler);
            }
            // The handler releases the latch after 500 ms, and await gives up after 600 ms, so the
            // wait stays bounded even if the posted task is late.
            handler.postDelayed(new LatchCountDownTask(countDownLatch), 500L);
            countDownLatch.await(600L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            // This cleanup runs on every path, including interruption, so no listener or thread
            // outlives the call.
            sensorManager.unregisterListener(listener);
            handlerThread.quitSafely();
        }
        double sampleVariance = variance(copyOnWriteArrayList);
        float f;
        if (copyOnWriteArrayList.isEmpty()) {
            f = 0.0f;
        } else {
            int i = 0;
            for (Object sample : copyOnWriteArrayList) {
                float[] fArr3 = (float[]) sample;
                // Counts samples whose three axes sum in absolute value to under 0.05; for
                // example, 19 such samples out of 20 gives 0.95.
                if (Math.abs(fArr3[0]) + Math.abs(fArr3[1]) + Math.abs(fArr3[2]) < 0.05f) {
                    i++;
                }
            }
            f = (float) i / copyOnWriteArrayList.size();
        }
        // Code 60 is also added when the first sensor exists but produced no samples in the
        // window.
        if (copyOnWriteArrayList.isEmpty() && defaultSensor != null) {
            arrayList.add(missingCode);
        }
        // With the 0.95 from the example above, this threshold is exceeded and code 63 is added;
        // an empty list yields 0 and never triggers it.
        if (f > 0.9f) {
            arrayList.add(63);
        }
        double sampleVariance2 = variance(copyOnWriteArrayList2);
        Float num;
        try {
            int i2 = Settings.System.getInt(this.context.getContentResolver(), StringFog.decrypt("", ""), -1);
            if (i2 >= 0) {
                // The setting is scaled by 1/255; a stored value of 51 gives 0.2, and a negative
                // value, including the -1 default, gives null.
                num = Float.valueOf(i2 / 255.0f);
            } else {
                num = null;
            }
        } catch (Exception e) {
            num = null;
        }
        // Only an exact 0.0 adds code 64, while a missing or unreadable setting adds nothing.
        if (num != null && num.floatValue() == 0.0f) {
            arrayList.add(64);
        }
        boolean z = defaultSensor3 != null;
        Float valueOf2 = Float.isNaN(fArr2[0]) ? null : Float.valueOf(fArr2[0]);
        String str;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringFog.decrypt("", ""), sampleVariance);
            jSONObject.put(StringFog.decrypt("", ""), sampleVariance2);
            jSONObject.put(StringFog.decrypt("", ""), f);
            if (num != null) {
                jSONObject.put(StringFog.decrypt("", ""), num.floatValue());
            }
            jSONObject.put(StringFog.decrypt("", ""), z);
            if (valueOf2 != null) {
                jSONObject.put(StringFog.decrypt("", ""), valueOf2.floatValue());
            }
            str = jSONObject.toString();
        } catch (Exception e) {
            // If JSON building fails, a decoded fallback string takes the place of the summary and
            // the codes are still returned.
            str = StringFog.decrypt("", "");
        }
        return new ConfigSnapshot(arrayList.isEmpty(), arrayList, str, null);
    }

    // Mean of the per-axis variances over the three axes of the samples.
    public static double variance(CopyOnWriteArrayList copyOnWriteArrayList) {
        // Fewer than two samples return 0 instead of dividing by a size of 0 or 1.
        if (copyOnWriteArrayList.size() < 2) {
            return 0.0d;
        }
        double d = 0.0d;
        for (int i = 0; i <= 2; i++) {
            double d2 = 0.0d;
            for (Object sample : copyOnWriteArrayList) {
                d2 += (double) ((float[]) sample)[i];
            }
            double size = d2 / copyOnWriteArrayList.size();
            double d3 = 0.0d;
            for (Object sample : copyOnWriteArrayList) {
                double d4 = ((float[]) sample)[i] - size;
                d3 += d4 * d4;
            }
            // This is the population variance, dividing by n; for example, samples (1,0,0) and
            // (3,0,0) give 1 on axis 0 and 0 on the other two, so the result is 1/3.
            d += d3 / copyOnWriteArrayList.size();
        }
        return d / 3.0d;
    }
}
