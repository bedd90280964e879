/*
 * Compares weakly held tracked views against a current list. References already cleared are
 * skipped. contains relies on View.equals, which compares by identity.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ViewUtils {

    // The tracked views that are no longer among the given views.
    public static ArrayList findExisting(List tracked, List views) {
        ArrayList removed = new ArrayList();
        for (Object reference : tracked) {
            View view = (View) ((WeakReference) reference).get();
            if (view != null && !views.contains(view)) {
                removed.add(view);
            }
        }
        return removed;
    }
}
