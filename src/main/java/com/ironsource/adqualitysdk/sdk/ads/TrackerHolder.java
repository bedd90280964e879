package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

/**
 * Holds the connectivity receiver that the SDK's requests wait on.
 */
public final class TrackerHolder {
    public static final String TAG_NAME = TrackerHolder.class.getSimpleName();
    public final NetworkChangeReceiver tracker;
    public boolean initialized;
    public boolean destroyed;

    public TrackerHolder(Context context) {
        tracker = new NetworkChangeReceiver(context);
    }
}
