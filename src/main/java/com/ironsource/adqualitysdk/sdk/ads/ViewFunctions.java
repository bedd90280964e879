/*
 * Static helpers that read positional arguments through the inherited getTypedAt and answer
 * questions about the Android view tree of a view or an activity. The searches fill a fresh match
 * list through ViewUtils and return its first entry, or null when nothing matched.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ViewFunctions extends ArgumentHelper {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static boolean isVisibleOnScreen(ArrayList<Object> args) {
        View v = getTypedAt(args, 0, View.class);
        Rect tempRect = ViewUtils.tempRect;
        // getHitRect fills the shared rect, but getGlobalVisibleRect then overwrites it. Only the
        // boolean is returned, and it is true when any part of the view is visible on screen.
        v.getHitRect(tempRect);
        return v.getGlobalVisibleRect(tempRect);
    }

    public static View findFirstView(ArrayList<Object> args) {
        View root = getTypedAt(args, 0, View.class);
        Class<?> type = getTypedAt(args, 1, Class.class);
        boolean accessible = getTypedAt(args, 2, Boolean.class);
        Rect tempRect = ViewUtils.tempRect;
        ArrayList<Object> matches = new ArrayList<>();
        ViewUtils.findViews(root, type, null, true, accessible, null, null, matches);
        if (!matches.isEmpty()) {
            Object match = matches.get(0);
            return (View) match;
        }
        return null;
    }

    public static View getContentView(ArrayList<Object> args) {
        Activity activity = getTypedAt(args, 0, Activity.class);
        Rect tempRect = ViewUtils.tempRect;
        // android.R.id.content is the framework's container for the activity's content;
        // findViewById returns null if no such view exists.
        return activity.findViewById(android.R.id.content);
    }

    public static WebView getWebView(ArrayList<Object> args) {
        Activity activity = getTypedAt(args, 0, Activity.class);
        int maxDepth = -1;
        String signature = null;
        List<Object> tail = new ArrayList<>();
        // Optional arguments are read by position and in order: a depth at index 1, a signature
        // string at 2 and a list at 3. Any that are left out keep -1, null and an empty list. For
        // example, with two arguments only maxDepth is set.
        if (args.size() > 1) {
            maxDepth = getTypedAt(args, 1, Integer.class);
            if (args.size() > 2) {
                signature = getTypedAt(args, 2, String.class);
                if (args.size() > 3) {
                    List<Object> requested = getTypedAt(args, 3, List.class);
                    tail = requested;
                }
            }
        }
        Rect tempRect = ViewUtils.tempRect;
        Class<WebView> type = WebView.class;
        ArrayList<Object> matches = new ArrayList<>();
        ViewUtils.collectViews(activity, type, maxDepth, signature, true, false, null, tail, matches);
        WebView webView = null;
        if (matches.size() > 0) {
            Object match = matches.get(0);
            webView = (WebView) match;
        }
        return webView;
    }
}
