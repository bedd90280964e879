/*
 * Holds a NetworkChangeReceiver built from the application context, together with a public
 * initialized flag that starts false.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Holds a {@link NetworkChangeReceiver} created for the application context.
 */
public final class TrackingListener {
    public static final String TAG_NAME = StringFog.decrypt("", "");

    public boolean initialized = false;

    public final NetworkChangeReceiver tracker;

    public TrackingListener(Context context) {
        // The receiver is given the application context, not the context passed in, so it does not
        // hold an Activity.
        tracker = new NetworkChangeReceiver(context.getApplicationContext());
    }
}
