/*
 * Keeps a ViewTracker either per context object in a weak map or as one shared instance, as
 * options.perObjectTrackers selects, and drives WebView ad reporting through it. track must run
 * for an object before sendReport, attachViews or resolveKey, because those use whatever
 * getTracker returns for it. track resets the tracker and copies the options into it. It then
 * either reports at once, or first gathers WebViews from the subclass's bindViews and from the
 * adContext dispatcher, attaches them and reports with the first one, possibly on the main thread.
 * Subclasses supply the view lookup, the tracker and its config.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class AbstractWebViewTracker extends AbstractEventTracker {
    /**
     * Weak keys let an entry drop out once its context object is no longer strongly referenced
     * elsewhere.
     */
    public final WeakHashMap<Object, ViewTracker> trackersByObject = new WeakHashMap<>();
    /**
     * Used for every object when perObjectTrackers is false.
     */
    public ViewTracker tracker;

    /**
     * track and getTracker both read perObjectTrackers, so changing it between calls makes lookups
     * search the other store and find a different tracker or null.
     */
    public TrackingOptions options = new TrackingOptions();

    public TrackerInfoKeyHolder adContext;

    static {
        StringFog.decrypt("", "");
    }

    public AbstractWebViewTracker(final TrackerInfoKeyHolder traceKey) {
        this.adContext = traceKey;
    }

    public final void sendReport(final Object contextObject) {
        final JSONObject jSONObject = new JSONObject();
        // With no monitor on the tracker, the view passed on is null.
        final WebViewMonitor webViewMonitor = getTracker(contextObject).monitor;
        reportDismissed(jSONObject, webViewMonitor != null ? (WebView) webViewMonitor.holder.target.get() : null, contextObject);
    }

    @Override
    public final void reportLoaded(final JSONObject jsonObject, final View view, final Object obj) {
        // Routes this class's reportLoaded to reportClicked, so the view must be a WebView or null
        // for the cast to succeed.
        reportClicked(jsonObject, (WebView) view, obj);
    }

    public final void track(final JSONObject decrypted, final Object object,
                            final String providedTraceKey) {
        final TrackingOptions options = this.options;

        // Session tracking is enabled only when hasSessionId is set and sessionId is non-empty; a
        // null or "" id disables it.
        final boolean flag3 = options.hasSessionId && !TextUtils.isEmpty(options.sessionId);
        ViewTracker tracker = getTracker(object);
        if (tracker == null) {
            tracker = this.createTracker();
            if (this.options.perObjectTrackers) {
                this.trackersByObject.put(object, tracker);
            } else {
                this.tracker = tracker;
            }
            // A config is created only for a new tracker, so a reused tracker keeps the config it
            // already has.
            tracker.config = this.createConfig();
        }

        // detach the tracker from the views it watched before
        for (final WebView view : (Set<WebView>) tracker.monitorsByView.keySet()) {
            view.removeOnLayoutChangeListener(tracker);
            final WebViewMonitor monitor = (WebViewMonitor) tracker.monitorsByView.get(view);
            for (final MonitorListener listener : (ArrayList<MonitorListener>) tracker.listeners) {
                monitor.listeners.remove(listener);
            }
        }
        // Clearing has to wait until the loop has removed each listener from each monitor;
        // clearing first would leave the old listeners attached.
        tracker.listeners.clear();
        tracker.monitor = null;
        tracker.monitorsByView.clear();

        final String sessionId = this.options.sessionId;
        final List adViews = this.options.adViews;
        final boolean collectAll = this.options.collectAll;
        final boolean useSecureSession = this.options.useSecureSession;
        // The flags and session id are copied at this call, so later option changes reach the
        // tracker only on the next track; the adViews list is shared by reference.
        tracker.sessionEnabled = flag3;
        tracker.injectorConfig = new WebViewInjectorConfig(sessionId, useSecureSession);
        tracker.collectAll = collectAll;
        tracker.adViews = adViews;
        tracker.key = providedTraceKey;

        // When sendWithoutViews is false, no views are gathered and the report goes out with a
        // null view.
        if (!this.options.sendWithoutViews) {
            super.reportLoaded(decrypted, (View) null, object);
        } else {
            final ArrayList<WebView> list = new ArrayList<>();
            this.bindViews(object, list);
            List sets = new ArrayList<>();
            // Asks the adContext dispatcher for extra views, passing the object as the only
            // argument; if that throws, it logs the key and adds nothing.
            final TrackerInfoKeyHolder key = this.adContext;
            if (key != null) {
                try {
                    final ActionDispatcher info = key.info;
                    final ActivityTracker2 activityTracker = key.tracker;
                    final EventLogger eventLogger = activityTracker.eventLogger;
                    final List arguments = Collections.singletonList(object);
                    sets = (List) info.dispatch(eventLogger, eventLogger.eventSink, activityTracker, arguments).value;
                } catch (Exception ex) {
                    Log2.warn(StringFog.decrypt("", ""), StringFog.decrypt("", "") + key.key);
                    sets = null;
                }
            }
            final String tag = Logging.TAG;
            // The set drops duplicates: bindViews giving [A, B] and the dispatcher giving [B, C]
            // yields {A, B, C}. Because it is a HashSet, which view ends up first in list2 does
            // not follow the input order.
            final Set set = new HashSet<>(list);
            if (sets != null) {
                set.addAll(sets);
            }
            final ArrayList list2 = new ArrayList<>(set);

            // A layout listener is hooked on the object's view when no WebView was found or layout
            // tracking is on; with no views, the report goes out with a null view and nothing is
            // attached.
            if (list2.isEmpty() || this.options.trackLayoutChanges) {
                final View view = this.findView(object);
                if (view != null) {
                    view.addOnLayoutChangeListener(new LayoutChangeListener3(this, object));
                }

                if (list2.isEmpty()) {
                    super.reportLoaded(decrypted, (View) null, object);
                    return;
                }
            }

            // Off the main thread, views are attached here and the report uses the first one;
            // otherwise MainThreadReport does both on the main handler.
            if (!this.options.runOnMainThread) {
                this.attachViews(object, list2);
                super.reportLoaded(decrypted, (WebView) list2.get(0), object);
            } else {
                TaskExecutor.mainHandler.post(new MainThreadReport(this, object, list2, decrypted));
            }
        }
    }

    public final ViewTracker getTracker(final Object o) {
        // Returns null for an object that track has not yet handled.
        return this.options.perObjectTrackers ? this.trackersByObject.get(o) : this.tracker;
    }

    // lets MainThreadReport call the superclass version of reportLoaded
    public static void reportLoadedOnSuper(final AbstractWebViewTracker webViewTracker, final JSONObject jsonObject,
                                           final WebView view, final Object obj) {
        webViewTracker.superReportLoaded(jsonObject, view, obj);
    }

    public final void attachViews(final Object contextObject, final ArrayList<WebView> views) {
        final ViewTracker tracker = getTracker(contextObject);
        final Iterator<WebView> iterator = views.iterator();
        while (iterator.hasNext()) {
            tracker.attachView(iterator.next());
        }
        // The hash-based id replaces the key that track stored, e.g. a first view with hashCode
        // 255 gives "ff"; views must be non-empty for get(0).
        if (this.options.useHashAsId) {
            final ViewTracker tracker2 = this.getTracker(contextObject);
            tracker2.key = Integer.toHexString(views.get(0).hashCode());
        }
    }

    @Override
    public final String resolveKey(final Object o) {
        return this.getTracker(o).key;
    }

    public abstract View findView(final Object p0);

    public abstract ViewTracker createTracker();

    /**
     * Subclasses add the object's WebViews to the list, and track merges them with the
     * dispatcher's views.
     */
    public abstract void bindViews(final Object p0, final ArrayList<WebView> p1);

    public abstract ClickHandler createConfig();

    /**
     * Calls AbstractEventTracker's reportLoaded directly, bypassing this class's override, which
     * would reroute the call to reportClicked.
     */
    private void superReportLoaded(final JSONObject jsonObject, final View view, final Object obj) {
        super.reportLoaded(jsonObject, view, obj);
    }
}
