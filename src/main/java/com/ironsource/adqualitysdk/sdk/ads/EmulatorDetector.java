/*
 * Decides whether the device looks like an emulator by running a fixed series of checks. Each
 * failed check adds a code from 50 to 56 to a violation list, in check order. The checks cover
 * core count, total memory, timing spread of a small loop, build product and model markers, the
 * build fingerprint, sensor count and an integer extra from a sticky broadcast. Lookups that can
 * throw are caught and fall back to 0 or -1. The result is a ConfigSnapshot holding a pass flag,
 * the codes and a JSON string of the raw measurements.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.os.Build;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class EmulatorDetector implements NamedValueSource {

    /**
     * Matched as case-insensitive substrings of Build.PRODUCT by isEmulator.
     */
    public static final String[] productMarkers = {
            StringFog.decrypt("", ""),
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
    };

    /**
     * Matched as case-insensitive substrings of Build.MODEL by isEmulator.
     */
    public static final String[] modelMarkers = {
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
    };

    public final Context context;

    public EmulatorDetector(Context context) {
        this.context = context;
    }

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    /**
     * Returns true on the first marker found anywhere in the lowercased product or model. For
     * example, a marker "ab" matches a product of "xABy".
     */
    public static boolean isEmulator() {
        String product = Build.PRODUCT.toLowerCase();
        String model = Build.MODEL;

        for (String marker : productMarkers) {
            if (product.contains(marker.toLowerCase())) return true;
        }
        for (String marker : modelMarkers) {
            if (model.toLowerCase().contains(marker.toLowerCase())) return true;
        }
        return false;
    }

    @Override
    public final ConfigSnapshot getMetadata() {
        ArrayList<Integer> violations = new ArrayList<>();

        int cores = Runtime.getRuntime().availableProcessors();
        // Two or fewer available processors add code 50.
        if (cores < 3) {
            violations.add(50);
        }

        long memoryMB = 0;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringFog.decrypt("", ""));
            if (am != null) {
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                // Converts bytes to whole megabytes by integer division. For example,
                // 3,221,225,472 bytes gives 3072.
                memoryMB = mi.totalMem / (1024 * 1024);
            }
        } catch (Exception ignored) {
        }
        // Also fires when the service is missing or the lookup threw, because memoryMB then stays
        // 0.
        if (memoryMB < 1024) violations.add(51);

        // timing[0] is the mean duration of a fixed loop, timing[1] its variance; {0, -1} on failure
        double[] timing = new double[2];
        try {
            long[] times = new long[5];
            for (int run = 0; run < 5; run++) {
                long start = System.nanoTime();
                long acc = 0;
                for (int i = 0; i < 10000; i++) acc += i * i;
                long elapsed = System.nanoTime() - start;
                times[run] = elapsed;
                if (acc == Long.MIN_VALUE) throw new RuntimeException(StringFog.decrypt("", ""));
            }

            double timeSum = 0;
            for (long t : times) timeSum += t;
            double timeAvg = timeSum / times.length;

            // A zero mean leaves timing at {0, 0}, so the spread test below cannot fire.
            if (timeAvg != 0) {
                double varianceSum = 0;
                for (long t : times) {
                    double diff = t - timeAvg;
                    varianceSum += diff * diff;
                }

                // Both values are truncated to whole nanoseconds before they are stored.
                timing[0] = (double) (long) timeAvg;
                timing[1] = (long) (varianceSum / times.length);
            }
        } catch (Exception ignored) {
            timing[1] = -1;
        }

        // Fires when the standard deviation exceeds half the mean. For example, a mean of 1000 ns
        // and a variance of 360000 give 600/1000 = 0.6, which adds code 52. The failure value of
        // -1 fails the first test.
        if (timing[1] > 0 && timing[0] > 0 && Math.sqrt(timing[1]) / timing[0] > .5) {
            violations.add(52);
        }

        if (isEmulator()) violations.add(53);

        String buildFp = Build.FINGERPRINT.toLowerCase();
        if (buildFp.contains(StringFog.decrypt("", "")) || buildFp.contains(StringFog.decrypt("", ""))) {
            violations.add(54);
        }

        int sensorCount = 0;
        try {
            SensorManager sm = (SensorManager) context.getSystemService(StringFog.decrypt("", ""));
            // -1 is Sensor.TYPE_ALL, so every sensor on the device is counted.
            if (sm != null) sensorCount = sm.getSensorList(-1).size();
        } catch (Exception ignored) {
        }
        // Also fires at 0 when the service is missing or the lookup threw.
        if (sensorCount < 5) violations.add(55);

        int temp = -1;
        try {
            IntentFilter tempFilter = new IntentFilter(StringFog.decrypt("", ""));
            // A null receiver returns the current sticky broadcast, if any, without registering
            // anything.
            Intent intent = context.registerReceiver(null, tempFilter);
            if (intent != null) temp = intent.getIntExtra(StringFog.decrypt("", ""), -1);
        } catch (Exception ignored) {
        }
        // Only the exact value 250 adds code 56. The -1 fallback never fires this check.
        if (temp == 250) violations.add(56);

        JSONObject heuristicsObj = new JSONObject();
        try {
            // Combines isEmulator with two fingerprint substring tests into a single flag stored
            // in heuristicsObj.
            boolean isStandalone = isEmulator();
            String fp = Build.FINGERPRINT.toLowerCase();
            isStandalone = isStandalone || fp.contains(StringFog.decrypt("", "")) || fp.contains(StringFog.decrypt("", ""));

            heuristicsObj.put(StringFog.decrypt("", ""), isStandalone);
        } catch (Exception ignored) {
        }

        String heuristics;
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put(StringFog.decrypt("", ""), cores);
            dataJson.put(StringFog.decrypt("", ""), memoryMB);
            // Only the timing variance is reported, as a long: -1 if the benchmark threw, 0 if the
            // mean was zero.
            dataJson.put(StringFog.decrypt("", ""), (long) timing[1]);
            dataJson.put(StringFog.decrypt("", ""), sensorCount);
            dataJson.put(StringFog.decrypt("", ""), temp);
            // optBoolean yields false if the earlier put failed and the key is absent.
            dataJson.put(StringFog.decrypt("", ""), heuristicsObj.optBoolean(StringFog.decrypt("", "")));
            heuristics = dataJson.toString();
        } catch (Exception e) {
            // A fixed fallback string replaces the measurements when building the JSON fails.
            heuristics = StringFog.decrypt("", "");
        }

        // The device passes only when no check added a code.
        return new ConfigSnapshot(violations.isEmpty(), violations, heuristics, null);
    }
}
