/*
 * Launches activities through one static entry point and notifies registered listeners after each
 * successful launch; the boolean result tells the caller whether the launch happened.
 */
package com.seltevel.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.util.ArrayList;

public class StoreActivityWrapper {
    private static final ArrayList<IStoreActivityWrapperListener> listeners = new ArrayList<>();

    public static boolean startActivity(Activity activity, Intent intent){
        try {
            activity.startActivity(intent);
            // Listeners run only after startActivity returns normally; a missing handler or a
            // permission denial skips them and yields false.
            for (final IStoreActivityWrapperListener listener : listeners) {
                listener.startedStoreActivity(activity, intent);
            }
            return true;
        }catch (ActivityNotFoundException | SecurityException ignored){
            return false;
        }
    }

    public static void addListener(IStoreActivityWrapperListener listener){
        listeners.add(listener);
    }

    public static void removeListener(IStoreActivityWrapperListener listener){
        listeners.remove(listener);
    }
}
