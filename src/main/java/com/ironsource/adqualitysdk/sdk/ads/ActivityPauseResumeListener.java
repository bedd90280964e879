/*
 * Told when an activity pauses and when it resumes.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public interface ActivityPauseResumeListener {
    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}
