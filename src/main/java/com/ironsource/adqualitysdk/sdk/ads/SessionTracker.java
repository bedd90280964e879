/*
 * Process-wide singleton holding a formatter and an active flag. Both fields are volatile so reads
 * see the latest write, and reset clears them together under the instance lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SessionTracker {
    public static final String TAG = StringFog.decrypt("", "");
    public static final SessionTracker INSTANCE = new SessionTracker();
    public volatile ErrorCodeFormatter formatter;
    public volatile boolean active;

    public final void reset() {
        synchronized (this) {
            this.formatter = null;
            this.active = false;
        }
    }

}
