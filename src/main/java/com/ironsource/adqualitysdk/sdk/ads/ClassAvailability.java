/*
 * Holds a fixed list of required class names, a read-only map of descriptor lists keyed by name,
 * and a check that reports whether a descriptor's class can be loaded. isAvailable either asks the
 * descriptor to load itself or looks the class up by name. In the second case a flag in the SDK
 * settings decides whether the class is initialised.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.Prode;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class ClassAvailability {

    public static final String TAG = StringFog.decrypt("", "");
    public static final Map<String, List<ClassDescriptor>> handlers;
    public static final List<String> REQUIRED_CLASSES;

    static {
        REQUIRED_CLASSES = Arrays.asList(
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", "")
        );

        // LinkedHashMap keeps insertion order, and the unmodifiable view exposes that same order
        // to callers that iterate handlers.
        LinkedHashMap<String, List<ClassDescriptor>> map = new LinkedHashMap<>();

        // The networks' descriptors load their ad SDKs' classes, which this build does not hold (README).

        handlers = Collections.unmodifiableMap(map);
    }

    /**
     * Any Throwable ends in false instead of propagating: a failed lookup, a linkage error, an
     * error from a static initialiser or a failed cast of the settings instance.
     */
    public static boolean isAvailable(ClassDescriptor descriptor) {
        try {
            if (!Prode.class.getName().equals("com.ironsource.adqualitysdk.sdk.i.Prode")) {
                descriptor.loadClass();
            } else {

                String className = descriptor.getTypeName();
                SdkManagerImpl settings = (SdkManagerImpl) SdkConfig.getInstance();
                JSONObject config;
                // Only the reference is taken under the settings lock; the flag itself is read
                // after the lock is released.
                synchronized (settings) {
                    config = settings.json;
                }

                // Loads the class without running its static initializer when the config asks for it
                if (config != null && config.optBoolean(settings.optionKey, false)) {
                    Class.forName(className, false, ClassAvailability.class.getClassLoader());
                } else {
                    Class.forName(className);
                }
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

}
