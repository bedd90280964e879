/*
 * Keeps a static, synchronized registry from unique placement id to a full-screen ad view, so
 * CymeViaActivity can find the view by the id in its intent. initIntrstDefaultHtmlView creates a
 * new view and replaces any earlier one for the same id; views stay until removeHtmlView drops
 * them.
 */
package com.cymevia.sdk.ads.internal.html_view;

import android.content.Context;

import com.cymevia.sdk.server.APIManager;

import java.util.HashMap;
import java.util.Map;

/** The full-screen placements' ad views, by unique placement id, for the activity that shows them. */
public class HtmlManager {
    private static final Map<String, HtmlViewWrapper> sHtmlViews = new HashMap<>();

    public static synchronized HtmlViewWrapper initIntrstDefaultHtmlView(Context context, String uniquePlacementId, APIManager apiManager) {
        HtmlViewWrapper htmlView = new HtmlViewWrapper(context, apiManager, true);
        sHtmlViews.put(uniquePlacementId, htmlView);
        return htmlView;
    }

    public static synchronized HtmlViewWrapper getHtmlView(String uniquePlacementId) {
        return sHtmlViews.get(uniquePlacementId);
    }

    public static synchronized void removeHtmlView(String uniquePlacementId) {
        sHtmlViews.remove(uniquePlacementId);
    }
}
