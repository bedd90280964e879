/*
 * Base tracker that runs each ad lifecycle report (shown, clicked, loaded, failed, started,
 * dismissed, closed, completed) through one pipeline. enrichEvent fills missing fields into the
 * JSON event, and logEvent writes it at verbose level. The same event object is then passed to
 * delegate, or to noOpTracker when delegate is null. Subclasses supply only resolveKey, which
 * enrichEvent calls to fill the campaign key. The event is changed in place, so the caller's
 * object and the forwarded object are the same.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractEventTracker implements ClickHandler {

    /*******************************************************************
     ************************** CLICK HANDLER ***************************
     ********************************************************************/

    @Override
    public final void reportShown(JSONObject event, View shortcut, Object source) {
        // The event must not be null: enrichEvent calls has() on it first, so a null event throws
        // NullPointerException before anything is logged or forwarded.
        event = enrichEvent(event, source);

        logEvent(StringFog.decrypt("", ""), event);

        // Reading the field once into a local means the null check and the forwarding call use the
        // same reference, even if delegate is reassigned in between.
        ClickHandler target = delegate;

        if (null == target) {
            target = noOpTracker;
        }

        target.reportShown(event, shortcut, source);
    }

    @Override
    public void reportClicked(JSONObject event, View shortcut, Object source) {
        // Unlike most report methods, reportClicked and reportLoaded are not final, so a subclass
        // may override them and bypass this pipeline.
        event = enrichEvent(event, source);

        logEvent(StringFog.decrypt("", ""), event);

        ClickHandler target = delegate;

        if (null == target) {
            target = noOpTracker;
        }

        target.reportClicked(event, shortcut, source);
    }

    @Override
    public void reportLoaded(JSONObject event, View shortcut, Object source) {
        event = enrichEvent(event, source);

        logEvent(StringFog.decrypt("", ""), event);

        ClickHandler target = delegate;

        if (null == target) {
            target = noOpTracker;
        }

        target.reportLoaded(event, shortcut, source);
    }

    @Override
    public final void reportFailed(JSONObject event, View shortcut, EventListener2 item, Object source) {
        event = enrichEvent(event, source);

        logEvent(StringFog.decrypt("", ""), event);

        ClickHandler target = delegate;

        if (null == target) {
            target = noOpTracker;
        }

        target.reportFailed(event, shortcut, item, source);
    }

    @Override
    public final void reportStarted(JSONObject event, View shortcut, EventListener2 item, Object source) {
        event = enrichEvent(event, source);

        logEvent(StringFog.decrypt("", ""), event);

        ClickHandler target = delegate;

        if (null == target) {
            target = noOpTracker;
        }

        target.reportStarted(event, shortcut, item, source);
    }

    @Override
    public final void reportDismissed(JSONObject event, View shortcut, Object source) {
        event = enrichEvent(event, source);

        logEvent(StringFog.decrypt("", ""), event);

        ClickHandler target = delegate;

        if (null == target) {
            target = noOpTracker;
        }

        target.reportDismissed(event, shortcut, source);
    }

    @Override
    public final void reportClosed(JSONObject event, View shortcut, Object source) {
        event = enrichEvent(event, source);

        logEvent(StringFog.decrypt("", ""), event);

        ClickHandler target = delegate;

        if (null == target) {
            target = noOpTracker;
        }

        target.reportClosed(event, shortcut, source);
    }

    @Override
    public final void reportCompleted(JSONObject event, View shortcut, Listener item, Object source) {
        event = enrichEvent(event, source);

        logEvent(StringFog.decrypt("", ""), event);

        ClickHandler target = delegate;

        if (null == target) {
            target = noOpTracker;
        }

        target.reportCompleted(event, shortcut, item, source);
    }

    /*******************************************************************
     *************************** ABSTRACT *******************************
     ********************************************************************/

    public abstract String resolveKey(Object source);

    /*******************************************************************
     ***************************** INTERNAL *****************************
     ********************************************************************/

    public static final String TAG = StringFog.decrypt("", "");

    /**
     * Fallback target for the report methods, so forwarding never has to handle a missing
     * delegate.
     */
    public final NoOpEventTracker noOpTracker = new NoOpEventTracker();

    /**
     * Public and mutable; null is allowed and routes events to noOpTracker.
     */
    public ClickHandler
            delegate;

    public final void logEvent(String tag, JSONObject data) {
        // The message combines the concrete subclass name with the tag, so the log shows which
        // tracker emitted the event.
        Logger.verbose(TAG, TAG, StringAppender.append("pyx0\n", "hwFU8c6Hors=\n",
                new StringBuilder().append(getClass().getName()), tag), data, false);
    }

    /**
     * Adds each field only when its key is absent. An event that already has both the campaign key
     * and keyNetwork comes back unchanged, and resolveKey is not called.
     */
    public final JSONObject enrichEvent(JSONObject event, Object source) {
        try {
            if (!event.has(SdkConstants.keyCampaign)) {
                // With org.json, putting a null value removes the key, so if resolveKey returns
                // null the campaign key stays absent.
                event.put(SdkConstants.keyCampaign, resolveKey(source));
            }

            if (!event.has(SdkConstants.keyNetwork)) {
                String idfa = ConstantPool.value;
                // keyNetwork is stamped with the current wall-clock time in milliseconds.
                event.put(SdkConstants.keyNetwork, Calendar.getInstance().getTimeInMillis());
                return event;
            }
        } catch (JSONException e) {
            // A JSONException is logged and swallowed; the event is returned with whatever fields
            // were added before the failure.
            Logger.e(TAG, TAG, StringFog.decrypt("", ""), e, null,
                    false);
        }

        return event;
    }

}
