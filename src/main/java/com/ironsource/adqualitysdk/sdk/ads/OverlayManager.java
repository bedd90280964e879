/*
 * Manages invisible touch overlays placed over view containers, as a lazily created singleton.
 * registerObserver creates a ContentViewScanner and registers it with AdListenerRegistry.
 * ensureOverlay decides for each container whether to add an overlay or, in fallback mode, to
 * install a touch listener. Created overlays are tracked weakly until unregisterObserver removes
 * them from their parents. Touch events are copied and handed to TouchRecorder on TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.WeakHashMap;

import org.json.JSONObject;

public final class OverlayManager {
    public static OverlayManager instance;
    public static final String TAG = StringFog.decrypt("", "");
    public ContentViewScanner scanner;
    /**
     * Used as a weak set: overlay views are the keys and placeholder objects the values. Entries
     * drop out once a view is garbage-collected.
     */
    public final WeakHashMap overlays = new WeakHashMap();
    public RetryPolicy retryPolicy = new RetryPolicy(-1, -1, -1L, -1L);

    /**
     * Does nothing unless an observer is registered. Otherwise it detaches each tracked overlay
     * that still has a ViewGroup parent, clears the map, unregisters the scanner and nulls it, so
     * a second call is a no-op.
     */
    public final synchronized void unregisterObserver() {
        if (this.scanner != null) {
            for (Object key : this.overlays.keySet()) {
                ViewGroup overlayView = (ViewGroup) key;
                ViewParent parent = overlayView.getParent();
                if ((parent instanceof ViewGroup)) {
                    ((ViewGroup) parent).removeView(overlayView);
                }
            }
            this.overlays.clear();
            AdListenerRegistry.getInstance().unregister(this.scanner);
            this.scanner = null;
        }
    }

    public final synchronized void registerObserver() {
        // The null check makes repeated calls register only one scanner.
        if (this.scanner == null) {
            this.scanner = new ContentViewScanner(this);
            AdListenerRegistry.getInstance().register(this.scanner);
        }
    }

    public final synchronized RetryPolicy getRetryPolicy() {
        return this.retryPolicy;
    }

    public final void addOverlay(final ViewGroup parent, final LayoutChangeListener2 listener) {
        final boolean enabled = SdkConfig.getInstance().isEnabled();
        TouchOverlayLayout overlay = new TouchOverlayLayout(this, parent.getContext(), enabled);
        // Alpha 0 hides the overlay while it still takes part in touch dispatch.
        overlay.setAlpha(0f);
        synchronized (this) {
            // Tracked under the lock before attaching, so unregisterObserver already knows the
            // overlay.
            this.overlays.put(overlay, new Object());
        }
        // The fixed id lets ensureOverlay find an existing overlay with findViewById and skip
        // adding a second one.
        overlay.setId(160766228);
        // Adding a child to the view hierarchy is posted to the main looper, so callers on any
        // thread can use this.
        new Handler(Looper.getMainLooper()).post(new OverlayAttacher(parent, overlay, listener));
    }

    public static void dispatchTouch(final OverlayManager manager, final MotionEvent event) {
        try {
            // The event is copied because the framework may reuse the original after dispatch. Any
            // failure is logged rather than thrown.
            MotionEvent copy = MotionEvent.obtain(event);
            TaskExecutor.submit(new TouchRecorder(manager, copy));
        } catch (Throwable e) {
            ErrorLogger.log(OverlayManager.TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public static void ensureOverlay(final OverlayManager manager, final ViewGroup parent, final LayoutChangeListener2 listener) {
        if (parent == null) {
            return;
        }
        try {
            // Example: children TextView, TextView, FrameLayout stop the loop at i=2 and
            // processing continues. Two TextViews alone let i reach 2, so the method returns. An
            // empty container skips the scan, and an exception in it is logged and processing
            // continues.
            if (parent.getChildCount() != 0) {
                int i = 0;
                while (true) {
                    // a container holding only text views gets no overlay
                    if (i >= parent.getChildCount()) {
                        return;
                    }
                    if (!(parent.getChildAt(i) instanceof TextView)) {
                        break;
                    }
                    ++i;
                }
            }
        } catch (Throwable e) {
            Logger2.log(OverlayManager.TAG, OverlayManager.TAG, StringFog.decrypt("", ""), e, null, false);
        }

        // The config reference is read under the holder's lock. The window filter below applies
        // only when the looked-up flag is true, and it defaults to false when missing.
        ConfigHolder configHolder = (SdkConfigImpl) SdkConfig.getInstance();
        JSONObject config;
        synchronized (configHolder) {
            config = configHolder.config;
        }
        if (config.optBoolean(StringFog.decrypt("", ""), false)) {
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            // Only containers whose layout params are window params are checked. Other containers
            // pass straight through.
            if ((layoutParams instanceof WindowManager.LayoutParams)) {
                WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) layoutParams;
                int type = windowParams.type;
                // skip untouchable windows and toast / system alert / application overlay windows
                if ((windowParams.flags & 16) != 0 ||
                        type == WindowManager.LayoutParams.TYPE_TOAST || type ==
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT || type ==
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                    return;
                }
            }
        }

        // With neither mode for the activity, nothing is installed. Default mode adds at most one
        // overlay per container, while fallback mode posts a new dispatcher and installer on every
        // call.
        final Activity activity = ViewUtils.getActivity(parent);
        if (ActivityStateTracker.getInstance().isDefaultMode(activity)) {
            if (parent.findViewById(160766228) == null) {
                manager.addOverlay(parent, listener);
            }
        }
        else if (ActivityStateTracker.getInstance().isFallbackMode(activity)) {
            TouchEventDispatcher dispatcher = new TouchEventDispatcher(manager);
            new Handler(Looper.getMainLooper()).post(new TouchListenerInstaller(manager, parent, dispatcher, listener));
        }
    }

    /**
     * The class lock makes the lazy creation yield a single instance even when first called from
     * several threads.
     */
    public static synchronized OverlayManager getInstance() {
        if (OverlayManager.instance == null) {
            OverlayManager.instance = new OverlayManager();
        }

        return OverlayManager.instance;
    }
}
