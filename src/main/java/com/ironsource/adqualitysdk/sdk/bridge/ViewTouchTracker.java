/*
 * Watches view groups as they are added to the hierarchy and intercepts their touch events,
 * forwarding copies for dispatch on the main thread. startTracking registers a listener with
 * ObserverRegistry; each added ViewGroup is narrowed by findCommonAncestor and handed to
 * trackGroup with a layout-change listener that repeats the check on later layouts. Groups in
 * activities ActivityPolicy allows get an invisible RelativeLayout overlay that sees events in
 * onInterceptTouchEvent, while restricted ones get a touch handler on every descendant.
 * stopTracking removes the overlays and unregisters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewTouchTracker {
    // Counters driving the parity checks spread through this class.
    static int flowCounter;
    static int flowToggle = 1;

    /**
     * Created lazily by getInstance under the class lock and kept for the life of the process.
     */
    private static ViewTouchTracker singleton;
    private static char[] keyChars = {};
    private static long xorKey = 7108136530436973701L;
    /**
     * A non-null listener marks tracking as active; startTracking registers only when it is null
     * and stopTracking acts only when it is set.
     */
    private ViewHierarchyListener listener;
    /**
     * Weak keys let overlays detached elsewhere be collected; the values carry nothing, so the map
     * serves as a set for stopTracking to walk.
     */
    private Map<RelativeLayout, Object> trackedLayouts = new WeakHashMap<>();
    /**
     * Holds all minus-one fields until setState replaces it.
     */
    private ViewState currentState = new ViewState(-1, -1, -1L, -1L);

    private ViewTouchTracker() {
    }

    public static synchronized ViewTouchTracker getInstance() {
        int i = flowCounter + 1;
        flowToggle = i % 128;
        check: {
            if (i % 2 == 0) {
                ViewTouchTracker current = singleton;
                int unused = 75 / 0;
                if (current != null) {
                    break check;
                }
            } else if (singleton != null) {
                break check;
            }
            singleton = new ViewTouchTracker();
        }
        ViewTouchTracker viewTouchTracker = singleton;
        int j = flowToggle + 97;
        flowCounter = j % 128;
        return viewTouchTracker;
    }

    /**
     * Builds the hierarchy listener once and registers it with ObserverRegistry; a second call
     * while tracking finds listener set and registers nothing.
     */
    public final synchronized void startTracking() {
        int i = flowToggle + 53;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            if (this.listener == null) {
                this.listener = new ViewHierarchyListener() {
                    @Override
                    public final void onViewAdded(View view) {
                        // Tracking proceeds only while the settings report not enabled; once they
                        // report enabled, the next added view shuts tracking down.
                        if (!SettingsHolder.get().isEnabled()) {
                            if (view instanceof ViewGroup) {
                                ViewGroup viewGroup = (ViewGroup) view;
                                // For a view whose context is an Activity, the activity's content
                                // view is used to pick a narrower group inside the added one.
                                if (viewGroup.getContext() instanceof Activity) {
                                    viewGroup = ViewTouchTracker.findCommonAncestor(viewGroup, (ViewGroup) ((Activity) viewGroup.getContext()).findViewById(android.R.id.content));
                                }
                                // Each tracked group gets its own layout listener, bound to that
                                // group, so later layouts re-run trackGroup on it.
                                ViewTouchTracker.this.trackGroup(viewGroup, ViewTouchTracker.this.createLayoutListener(viewGroup));
                                return;
                            }
                        } else {
                            ViewTouchTracker.this.stopTracking();
                        }
                    }

                    @Override
                    public final void onViewRemoved(View view) {
                    }
                };
                ObserverRegistry.getInstance().register(this.listener);
            }
            int j = flowToggle + 31;
            flowCounter = j % 128;
            return;
        }
        throw null;
    }

    public final synchronized void stopTracking() {
        if (this.listener != null) {
            int i = flowCounter + 65;
            flowToggle = i % 128;
            // Detaches each recorded overlay from its parent before the map is cleared, so no
            // overlay stays in the hierarchy after tracking stops.
            for (ViewGroup viewGroup : this.trackedLayouts.keySet()) {
                ViewParent parent = viewGroup.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(viewGroup);
                }
            }
            this.trackedLayouts.clear();
            ObserverRegistry.getInstance().unregister(this.listener);
            this.listener = null;
        }
        int i = flowToggle + 17;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Returns the last state set through setState, under the instance lock.
     */
    public final synchronized ViewState getState() {
        int i = flowCounter + 67;
        flowToggle = i % 128;
        if (i % 2 != 0) {
            return this.currentState;
        }
        throw null;
    }

    private synchronized void setState(ViewState viewState) {
        int i = flowToggle + 1;
        int next = flowCounter = i % 128;
        this.currentState = viewState;
        int j = next + 87;
        flowToggle = j % 128;
        if (j % 2 != 0) {
            return;
        }
        ((ViewTouchTracker) null).superHashCode();
        throw null;
    }

    // Climbs the parents of content until reaching one whose parent is root.
    private static ViewGroup findCommonAncestor(ViewGroup viewGroup, ViewGroup viewGroup2) {
        // Without a content view, the added group itself is tracked.
        if (viewGroup2 == null) {
            int i = flowToggle + 87;
            flowCounter = i % 128;
            return viewGroup;
        }
        // viewGroup3 trails one step behind viewGroup2 as the loop climbs from the content view
        // toward the root.
        ViewGroup viewGroup3 = viewGroup2;
        while (true) {
            if (viewGroup2 != null) {
                ViewParent parent = viewGroup2.getParent();
                // Reaching the added group returns the node below the child of the added group.
                // With added D over L over F over content C, the climb goes C to F to L, L's
                // parent is D, and F is returned.
                if (parent == viewGroup) {
                    int i = flowCounter + 53;
                    int next = i % 128;
                    flowToggle = next;
                    if (i % 2 == 0) {
                        int unused = 80 / 0;
                    }
                    // When content is a direct child of the added group, both references are still
                    // content, so content is returned.
                    if (viewGroup3 == viewGroup2) {
                        next += 23;
                        flowCounter = next % 128;
                        return viewGroup2;
                    }
                    return viewGroup3;
                }
                if (parent instanceof ViewGroup) {
                    int i = flowToggle + 25;
                    flowCounter = i % 128;
                    viewGroup3 = viewGroup2;
                    viewGroup2 = (ViewGroup) parent;
                    continue;
                }
            }
            // If the climb reaches a parent that is not a ViewGroup without meeting the added
            // group, the topmost ViewGroup on content's chain is returned.
            return viewGroup2;
        }
    }

    /**
     * Returns a listener that re-runs trackGroup on the captured group at each layout change, so
     * children added after the first pass are handled too.
     */
    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup viewGroup) {
        View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            private static int layoutFlowToggle = 1;
            private static int layoutFlowCounter;
            private static char[] layoutKeyChars = {};
            private static long layoutXorKey = -1447263423736593175L;

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!SettingsHolder.get().isEnabled()) {
                    int i = layoutFlowCounter + 49;
                    layoutFlowToggle = i % 128;
                    // Failures are sent to ErrorReporter and swallowed so a layout pass is not
                    // interrupted.
                    try {
                        ViewTouchTracker.this.trackGroup(viewGroup, this);
                    } catch (Throwable th) {
                        char packedType = (char) ExpandableListView.getPackedPositionType(0L);
                        int length = Drawable.resolveOpacity(0, 0) + 26;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        ErrorReporter.report(decodeLayoutString(packedType, length,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1).intern(),
                                decodeLayoutString((char) (6710 - (ViewConfiguration.getTouchSlop() >> 8)),
                                23 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                26 - Drawable.resolveOpacity(0, 0)).intern(), th, false);
                        return;
                    }
                    int j = layoutFlowCounter + 69;
                    layoutFlowToggle = j % 128;
                }
            }

            // Builds a length-char string from layoutKeyChars starting at offset, XOR-ing each
            // char with index times layoutXorKey and with c; the shared lock guards
            // DecodeState.current, the index.
            private static String decodeLayoutString(char c, int length, int offset) {
                String str;
                synchronized (DecodeState.lock) {
                    char[] chars = new char[length];
                    DecodeState.current = 0;
                    while (DecodeState.current < length) {
                        chars[DecodeState.current] = (char) (int) (layoutKeyChars[DecodeState.current + offset] ^ DecodeState.current * layoutXorKey ^ c);
                        DecodeState.current++;
                    }
                    str = new String(chars);
                }
                return str;
            }
        };
        int i = flowToggle + 69;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int unused = 31 / 0;
            return layoutListener;
        }
        return layoutListener;
    }

    /**
     * Groups that are null or hold only TextViews are skipped; otherwise the resolved activity
     * decides between an overlay and per-child handlers.
     */
    private void trackGroup(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        int i = flowToggle + 105;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            if (viewGroup != null && !hasOnlyTextChildren(viewGroup)) {
                Activity activity = ActivityResolver.resolve(viewGroup);
                if (ActivityPolicy.getInstance().isAllowed(activity)) {
                    int j = flowCounter + 41;
                    flowToggle = j % 128;
                    // An existing child with the overlay id means this group already has one,
                    // which keeps repeated layout passes from stacking overlays.
                    if (viewGroup.findViewById(160766228) == null) {
                        addOverlay(viewGroup, onLayoutChangeListener);
                        return;
                    }
                } else if (ActivityPolicy.getInstance().isRestricted(activity)) {
                    int j = flowCounter + 51;
                    flowToggle = j % 128;
                    // Restricted activities get handlers on every descendant instead of an
                    // overlay; activities neither allowed nor restricted are left alone.
                    attachToChildren(viewGroup, onLayoutChangeListener);
                }
            }
            return;
        }
        throw null;
    }

    /**
     * Creates the transparent overlay, records it and defers attaching it to the main thread
     * through ViewAttachTask.
     */
    private void addOverlay(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        RelativeLayout overlay = new RelativeLayout(viewGroup.getContext()) {
            @Override
            public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
                ViewTouchTracker.this.handleTouchEvent(motionEvent);
                // Each event is copied and dispatched first, then default interception decides as
                // usual.
                return super.onInterceptTouchEvent(motionEvent);
            }
        };
        overlay.setAlpha(0.0f);
        // Recorded under the instance lock, matching stopTracking, so an overlay created
        // concurrently with a stop is either removed or not yet recorded.
        synchronized (this) {
            this.trackedLayouts.put(overlay, new Object());
        }
        overlay.setId(160766228);
        new Handler(Looper.getMainLooper()).post(new ViewAttachTask(viewGroup, overlay, onLayoutChangeListener));
    }

    /**
     * Walks the subtree on the main thread, giving each view the same touch handler; each nested
     * group is handled by its own recursive call, posted as a separate task.
     */
    private void attachToChildren(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        final TouchDispatcher.TouchHandler touchHandler = new TouchDispatcher.TouchHandler() {
            @Override
            public final boolean onTouch(TouchDispatcher touchDispatcher, View view, MotionEvent motionEvent) {
                ViewTouchTracker.this.handleTouchEvent(motionEvent);
                return true;
            }
        };
        new Handler(Looper.getMainLooper()).post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                ViewTouchTracker.attachTouchListener(viewGroup, touchHandler);
                for (int index = 0; index < viewGroup.getChildCount(); index++) {
                    View childAt = viewGroup.getChildAt(index);
                    if (childAt instanceof ViewGroup) {
                        ViewTouchTracker.this.attachToChildren((ViewGroup) childAt, onLayoutChangeListener);
                    } else {
                        ViewTouchTracker.attachTouchListener(childAt, touchHandler);
                    }
                }
                // Removing before adding keeps a single registration of the listener, since View
                // allows the same layout listener to be added twice.
                viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
            }
        });
        int i = flowToggle + 115;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int unused = 61 / 0;
        }
    }

    /**
     * Hands the handler to ViewListeners for the given view.
     */
    private static void attachTouchListener(View view, TouchDispatcher.TouchHandler touchHandler) {
        int i = flowCounter + 99;
        flowToggle = i % 128;
        ViewListeners.add(view, touchHandler);
        int j = flowCounter + 35;
        flowToggle = j % 128;
        if (j % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Copies the event and posts a TouchDispatchTask with it through MainThreadPoster; any failure
     * goes to ErrorReporter and the event is dropped.
     */
    private void handleTouchEvent(MotionEvent motionEvent) {
        try {
            // A copy is needed because the framework recycles the original MotionEvent once
            // dispatch finishes, while the task runs later.
            MotionEvent obtain = MotionEvent.obtain(motionEvent);
            MainThreadPoster.post(new TouchDispatchTask(this, obtain));
        } catch (Throwable th) {
            String intern = decodeString((char) (-1 - MotionEvent.axisFromString("")), 26 - View.MeasureSpec.getMode(0),
                    TextUtils.getCapsMode("", 0, 0)).intern();
            char threadPriority = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(intern,
                    decodeString(threadPriority, 33 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), 26 - TextUtils.indexOf("", ""))
                    .intern(), th, false);
            return;
        }
        int i = flowToggle + 81;
        flowCounter = i % 128;
    }

    /**
     * True only when the group has at least one child and every child is a TextView or subclass.
     * Children TextView and Button give true; TextView and ImageView give false; no children gives
     * false.
     */
    private static boolean hasOnlyTextChildren(ViewGroup viewGroup) {
        int i = flowCounter + 93;
        flowToggle = i % 128;
        check: {
            try {
                if (viewGroup.getChildCount() != 0) {
                    for (int index = 0; index < viewGroup.getChildCount(); index++) {
                        if (!(viewGroup.getChildAt(index) instanceof TextView)) {
                            break check;
                        }
                    }
                    return true;
                }
                return false;
            } catch (Throwable th) {
                // Errors while reading children are logged through ErrorLog and the group is
                // treated as having other children, so it is still tracked.
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                String intern = decodeString((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        26 - TextUtils.indexOf("", "", 0, 0), android.os.Process.getThreadPriority(0) + 20 >> 6)
                        .intern();
                char offsetBefore = (char) TextUtils.getOffsetBefore("", 0);
                int length = Color.red(0) + 51;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                ErrorLog.log(intern,
                        decodeString(offsetBefore, length, 59 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                        th);
                return false;
            }
        }
        int j = flowToggle + 47;
        int next = flowCounter = j % 128;
        int k = next + 87;
        flowToggle = k % 128;
        return false;
    }

    /**
     * Same scheme as decodeLayoutString, using this class's keyChars and xorKey.
     */
    private static String decodeString(char c, int length, int offset) {
        String str;
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.current = 0;
            while (DecodeState.current < length) {
                chars[DecodeState.current] = (char) (int) (keyChars[DecodeState.current + offset] ^ DecodeState.current * xorKey ^ c);
                DecodeState.current++;
            }
            str = new String(chars);
        }
        return str;
    }

    /**
     * Gives the identity hash from Object for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
