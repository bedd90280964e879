/*
 * Forwards activity interaction callbacks (click, hover, long click, drag, touch) to an
 * AdEventManager as named events. Every handler override calls dispatch with its own decrypted
 * event name, the JSON payload, the view, an optional listener and the activity. The overloads
 * without a listener pass null in its place. dispatch formats the name into the final event key.
 * It then passes the four values as one list to AdEventManager.handleAdReady, together with the
 * silent flag fixed at construction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

public final class ActivityEventDispatcher extends ActivityActionHandler
{
    public final AdEventManager listener;
    /**
     * Fixed at construction and passed unchanged on every dispatch; the argument after it in the
     * handleAdReady call is always false.
     */
    public final boolean silent;
    
    public ActivityEventDispatcher(final AdEventManager listener, final boolean silent) {
        this.listener = listener;
        this.silent = silent;
    }
    
    @Override
    public final void handleClick(final JSONObject jsonObject, final View view, final Activity activity) {
        // The overloads without a listener pass null in the third slot, so the argument list keeps
        // the same four positions for every event.
        this.dispatch(StringFog.decrypt("", ""), jsonObject, view, null, activity);
    }
    
    @Override
    public final void handleHover(final JSONObject jsonObject, final View view, final Activity activity) {
        this.dispatch(StringFog.decrypt("", ""), jsonObject, view, null, activity);
    }
    
    @Override
    public final void handleLongClick(final JSONObject jsonObject, final View view, final Activity activity) {
        this.dispatch(StringFog.decrypt("", ""), jsonObject, view, null, activity);
    }
    
    @Override
    public final void handleHover(final JSONObject jsonObject, final View view, final EventListener2 eventListener2, final Activity activity) {
        // The listener-carrying overloads put their EventListener2 or Listener in the third slot
        // of the argument list instead of null.
        this.dispatch(StringFog.decrypt("", ""), jsonObject, view, eventListener2, activity);
    }
    
    @Override
    public final void handleDrag(final JSONObject jsonObject, final View view, final EventListener2 eventListener2, final Activity activity) {
        this.dispatch(StringFog.decrypt("", ""), jsonObject, view, eventListener2, activity);
    }
    
    @Override
    public final void handleTouch(final JSONObject jsonObject, final View view, final Activity activity) {
        this.dispatch(StringFog.decrypt("", ""), jsonObject, view, null, activity);
    }
    
    @Override
    public final void handleDrag(final JSONObject jsonObject, final View view, final Activity activity) {
        this.dispatch(StringFog.decrypt("", ""), jsonObject, view, null, activity);
    }
    
    @Override
    public final void handleHover(final JSONObject jsonObject, final View view, final Listener listener, final Activity activity) {
        this.dispatch(StringFog.decrypt("", ""), jsonObject, view, listener, activity);
    }
    
    /**
     * The list order is payload, view, listener-or-null, activity. Arrays.asList accepts null
     * elements, so the list always has exactly four entries whichever overload called.
     */
    public final void dispatch(final String s, final JSONObject jsonObject, final View view, final Object o, final Activity activity) {
        AdEventManager.handleAdReady(this.listener, StringFormatter.format("8hRGnxLhTkvXCUaGNvcs\n", "pH0j6FOFAiI=\n", new StringBuilder(), s), this.silent, false, Arrays.asList(jsonObject, view, o, activity));
    }
}
