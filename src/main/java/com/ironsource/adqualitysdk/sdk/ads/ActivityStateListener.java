/*
 * Extends Android's activity lifecycle callbacks with two extra hooks, for a paused and a started
 * activity, that every implementer must also supply.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.app.Application;

public interface ActivityStateListener extends Application.ActivityLifecycleCallbacks {
    void onActivityPaused2(Activity activity);

    void onActivityStarted2(Activity activity);
}
