/*
 * Maps a category name, passed as the first argument, to the matching WebViewEventCategory
 * constant of the Unity Ads web view bridge. It works as a Function called with an argument list
 * and an InvocationContext.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.webview.WebViewEventCategory;

import java.util.ArrayList;

public final class EventCategoryMapper implements Function {

    public final UnityBridge2 bridge;

    public EventCategoryMapper(UnityBridge2 bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object invoke(ArrayList args, InvocationContext context) {
        // The first argument must be a String. An empty list or a wrong type throws, and a null
        // element throws on the equals call below.
        String category = (String)args.get(0);
        // The checks run in this order and the first match wins, so a name that matches none of
        // them yields null.
        if (category.equals(StringFog.decrypt("", ""))) {
            return WebViewEventCategory.ADUNIT;
        }
        if (category.equals(StringFog.decrypt("", ""))) {
            return WebViewEventCategory.VIDEOPLAYER;
        }
        if (category.equals(StringFog.decrypt("", ""))) {
            return WebViewEventCategory.REQUEST;
        }
        if (category.equals(StringFog.decrypt("", ""))) {
            return WebViewEventCategory.RESOLVE;
        }
        if (category.equals(StringFog.decrypt("", ""))) {
            return WebViewEventCategory.CACHE;
        }
        if (category.equals(StringFog.decrypt("", ""))) {
            return WebViewEventCategory.CONNECTIVITY;
        }
        if (category.equals(StringFog.decrypt("", ""))) {
            return WebViewEventCategory.STORAGE;
        }
        if (category.equals(StringFog.decrypt("", ""))) {
            return WebViewEventCategory.BROADCAST;
        }
        if (category.equals(StringFog.decrypt("", ""))) {
            return WebViewEventCategory.LIFECYCLE;
        }
        return null;
    }
}
