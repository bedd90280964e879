package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Configuration error whose message is built from the given values.
 */
public final class UrlLoadException extends ConfigurationException {
    public UrlLoadException(AdEventManager adEventManager, EventLogger event, String url, String description) {
        super(adEventManager, event, StringFormatter.format("4S1DojtKidThDUOiO0qJzq8vUvYgUJ2erjJSszcfzQ==\n", "wUAm1lMl7e4=\n", StringFormatter.build("9RlCUKoho4PVCEVLsW+h2w==\n", "sGswP9gBxvs=\n", new StringBuilder(), url), description), null);
    }

    @Override
    public final String getTag() {
        return StringFog.decrypt("", "");
    }
}
