/*
 * Callback receiving an Activity together with an Intent.
 */
package com.seltevel.utils;

import android.app.Activity;
import android.content.Intent;

public interface IStoreActivityWrapperListener {
    void startedStoreActivity(Activity activity, Intent intent);
}
