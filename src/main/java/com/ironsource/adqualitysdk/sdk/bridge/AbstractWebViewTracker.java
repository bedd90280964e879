/*
 * Attaches a WebBridge to each tracked WebView and re-runs script injection when tracking starts
 * and when the view's layout changes. configure sets the flags and builds the Injector, so it
 * needs to run before any view is tracked. track creates a bridge for each new view, makes the
 * first one the active agent, gives the bridge an AdClosure listener, refreshes once and registers
 * this object for layout callbacks. onLayoutChange and the static refresh accessor lead back to
 * refresh, which injects only when sending is on and the bridge is ready. releaseAll undoes every
 * registration. The static counters are rewritten on almost every call and carry no tracking
 * state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the per-view info type that subclasses build in createInfo; populate and prepare cast their
 * untyped info argument to it.
 */
public abstract class AbstractWebViewTracker<T> extends BaseTracker implements View.OnLayoutChangeListener {
    /**
     * Shared by every instance and rewritten modulo 128 by almost every method; only the method's
     * own branch choice reads it.
     */
    static int callCounter;
    static int callIndex = 1;
    /**
     * Character table that decode copies slices out of, starting at the offset it is given.
     */
    private static char[] keyChars = {};

    /**
     * WeakHashMap keys hold the WebViews weakly, so an entry can disappear once nothing else keeps
     * its view reachable. Being a key here is what counts as being tracked in track,
     * onLayoutChange and refresh.
     */
    private Map<WebView, WebBridge> agentsByView = new WeakHashMap<>();
    /**
     * Set from configure's doRefresh argument; read only through access$11800.
     */
    boolean enabled;
    /**
     * Gates refresh: while false, no view is injected and its bridge is not consulted.
     */
    private boolean sendEvents;
    private boolean trackLayout;
    /**
     * One listener per tracked view, kept so releaseAll can detach them from the bridges.
     */
    private List<LayoutListener> listeners = new ArrayList<>();
    private Injector injector;
    List<String> allowedUrls;
    private String name;
    /**
     * Bridge of the first view tracked since the last releaseAll; getWebView and getTracker read
     * it.
     */
    private WebBridge activeAgent;

    /**
     * Static accessors like this one let code outside the instance read the enabled flag, the
     * session, the URL list and the JSON parser, and trigger refresh.
     */
    static boolean access$11800(AbstractWebViewTracker tracker) {
        int i = callCounter + 73;
        int i1 = i % 128;
        callIndex = i1;
        int i2 = i % 2 == 0 ? 96 : 60;
        boolean isEnabled = tracker.enabled;
        if (i2 != 96) {
            i1 += 111;
            callCounter = i1 % 128;
            int i3 = i1 % 2;
            return isEnabled;
        }
        throw null;
    }

    static TrackingSession2 access$11900(AbstractWebViewTracker tracker) {
        int i = callIndex + 85;
        callCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            TrackingSession2 session = tracker.getTracker();
            int i1 = callCounter + 79;
            callIndex = i1 % 128;
            int i2 = i1 % 2;
            return session;
        }
        tracker.getTracker();
        throw null;
    }

    static void access$12000(AbstractWebViewTracker tracker, WebView view) {
        int i = callIndex + 5;
        callCounter = i % 128;
        int i1 = i % 2;
        tracker.refresh(view);
        int i2 = callIndex + 77;
        callCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 20 : 74) != 20) {
            return;
        }
        int i3 = 48 / 0;
    }

    static List access$12100(AbstractWebViewTracker tracker) {
        int i = callIndex + 7;
        int i1 = callCounter = i % 128;
        int i2 = i % 2;
        List urls = tracker.allowedUrls;
        int i3 = i1 + 49;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        return urls;
    }

    static JSONObject access$12200(String s) {
        int i = callIndex + 121;
        callCounter = i % 128;
        if ((i % 2 != 0 ? 68 : 22) != 68) {
            return parseJson(s);
        }
        parseJson(s);
        throw null;
    }

    /**
     * Subclasses build the info object for one WebView here.
     */
    abstract T createInfo(WebView webView);

    /**
     * Casts the untyped view and info to WebView and T and forwards to populateView; a caller
     * passing other types gets a ClassCastException.
     */
    @Override
    public final void populate(JSONObject json, Object view, Object info) {
        int i = callIndex + 97;
        callCounter = i % 128;
        int i1 = i % 2;
        populateView(json, (WebView) view, (T) info);
        int i2 = callIndex + 5;
        callCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 13 : 86) != 13) {
            return;
        }
        ((AbstractWebViewTracker) null).superHashCode();
        throw null;
    }

    /**
     * Same casting as populate, forwarding to stripFlag.
     */
    @Override
    public final void prepare(JSONObject json, Object view, Object info) {
        int i = callIndex + 89;
        callCounter = i % 128;
        int i1 = i % 2;
        stripFlag(json, (WebView) view, (T) info);
        int i2 = callIndex + 53;
        callCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) == 0) {
            return;
        }
        ((AbstractWebViewTracker) null).superHashCode();
        throw null;
    }

    /**
     * Each call replaces the Injector, so the debug suffix and injectJs choice apply to later
     * injections only. Both lists are kept as the caller's references.
     */
    final void configure(String debugSuffix, List<String> allowed, boolean doSend, boolean doTrack,
                 boolean doRefresh, boolean injectJs) {
        sendEvents = doSend;
        trackLayout = doTrack;
        injector = new Injector(debugSuffix, injectJs);
        enabled = doRefresh;
        allowedUrls = allowed;
        int i = callCounter + 91;
        callIndex = i % 128;
        int i2 = i % 2;
    }

    /**
     * For each tracked view, stops layout callbacks to this tracker and removes the stored
     * listeners from that view's bridge. Then it forgets all listeners, the active agent and the
     * map, so a later track starts fresh.
     */
    public final void releaseAll() {
        Iterator<WebView> iterator = agentsByView.keySet().iterator();
        while (iterator.hasNext()) {
            int i = callIndex + 51;
            callCounter = i % 128;
            int i1 = i % 2;
            WebView webView = iterator.next();
            webView.removeOnLayoutChangeListener(this);
            WebBridge bridge = agentsByView.get(webView);
            // Listeners are not grouped by view, so every stored listener is passed to every
            // bridge's removeListener.
            Iterator<LayoutListener> listenerIterator = listeners.iterator();
            while (true) {
                boolean hasNext = listenerIterator.hasNext();
                int i2 = 13;
                if ((hasNext ? 7 : 13) == 13) {
                    break;
                }
                int i3 = callIndex + 109;
                callCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    i2 = 43;
                }
                if (i2 == 43) {
                    bridge.removeListener(listenerIterator.next());
                    continue;
                }
                bridge.removeListener(listenerIterator.next());
                throw null;
            }
        }
        // Clearing happens only after both loops, so the iterators over the key set and the list
        // stay valid while they run.
        listeners.clear();
        activeAgent = null;
        agentsByView.clear();
        int i = callIndex + 89;
        callCounter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Returns the active agent's WebView, or null when nothing has been tracked since the last
     * releaseAll.
     */
    public final WebView getWebView() {
        WebBridge bridge = activeAgent;
        if (bridge != null) {
            int i = callIndex + 15;
            callCounter = i % 128;
            int i1 = i % 2 != 0 ? 0 : 1;
            WebView webView = bridge.getWebView();
            if (i1 != 1) {
                int i2 = 99 / 0;
                return webView;
            }
            return webView;
        }
        int i = callIndex + 79;
        callCounter = i % 128;
        if ((i % 2 != 0 ? 31 : 86) == 86) {
            return null;
        }
        throw null;
    }

    /**
     * Returns the active agent's session, or null while there is no active agent.
     */
    final TrackingSession2 getTracker() {
        int i = callCounter + 101;
        int i1 = i % 128;
        callIndex = i1;
        int i2 = i % 2;
        int i3 = 1;
        if ((i2 == 0 ? 1 : 0) == 0) {
            WebBridge agent = activeAgent;
            if ((agent != null ? 0 : i3) != 0) {
                i1 += 7;
                callCounter = i1 % 128;
                int i4 = i1 % 2;
                return null;
            }
            return agent.getSession();
        }
        throw null;
    }

    /**
     * A null view and a view that is already a key are both ignored, so repeated calls for one
     * view do nothing.
     */
    public final void track(WebView webView) {
        int i = callCounter;
        int i1 = i + 53;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        if (webView != null) {
            i += 87;
            callIndex = i % 128;
            int i3 = i % 2;
            int i4 = 1;
            if ((i3 == 0 ? 1 : 0) != 0) {
                agentsByView.containsKey(webView);
                ((AbstractWebViewTracker) null).superHashCode();
                throw null;
            }
            if (!agentsByView.containsKey(webView)) {
                WebBridge a = WebBridge.create(webView, decode("", false, new int[]{}).intern(), trackLayout);
                // Only the first view gets the active role. Example: track(A) then track(B) leaves
                // A's bridge active, and getWebView returns A.
                if ((activeAgent == null ? 0 : i4) == 0) {
                    activeAgent = a;
                    int i5 = callCounter + 27;
                    callIndex = i5 % 128;
                    int i6 = i5 % 2;
                }
                // The bridge must be in the map before refresh runs, because refresh looks it up
                // there and calls isReady on it when sending is on.
                agentsByView.put(webView, a);
                LayoutListener listener = createListener();
                listeners.add(listener);
                a.addListener(listener);
                refresh(webView);
                // Registered last; from now on every layout change of this view reaches
                // onLayoutChange.
                webView.addOnLayoutChangeListener(this);
            }
        }
    }

    /**
     * Views that are not WebViews, or are not tracked, are ignored. Any Throwable from refresh is
     * passed to ErrorReporter so it does not propagate into the view's layout pass.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        int i = callIndex + 79;
        callCounter = i % 128;
        int i1 = i % 2;
        try {
            if (i1 != 0) {
                ((AbstractWebViewTracker) null).superHashCode();
                throw null;
            }
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                if ((agentsByView.containsKey(webView) ? 0 : 1) != 1) {
                    int i2 = callIndex + 5;
                    callCounter = i2 % 128;
                    int i3 = i2 % 2;
                    if ((i3 != 0 ? 0 : 1) != 1) {
                        refresh(webView);
                        int i4 = 66 / 0;
                    } else {
                        refresh(webView);
                    }
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(decode("", false, new int[]{}).intern(), decode("", true, new int[]{}).intern(), e, false);
        }
    }

    /**
     * A null list is ignored; each element goes through track, so null entries and repeats inside
     * the list are skipped.
     */
    public final void trackAll(List<WebView> webViews) {
        if ((webViews != null ? 44 : 79) != 79) {
            Iterator<WebView> it = webViews.iterator();
            int i = callIndex + 123;
            callCounter = i % 128;
            int i2 = i % 2;
            while ((it.hasNext() ? 0 : 1) != 1) {
                int i3 = callCounter + 65;
                callIndex = i3 % 128;
                if ((i3 % 2 == 0 ? 49 : 81) != 81) {
                    track(it.next());
                    int i4 = 92 / 0;
                    continue;
                }
                track(it.next());
            }
        }
    }

    /**
     * Each tracked view gets its own AdClosure bound to this tracker.
     */
    private LayoutListener createListener() {
        AdClosure listener = new AdClosure(this);
        int i = callIndex + 29;
        callCounter = i % 128;
        if ((i % 2 != 0 ? 32 : 66) != 32) {
            return listener;
        }
        ((AbstractWebViewTracker) null).superHashCode();
        throw null;
    }

    /**
     * Injects only when sendEvents is true and the view's bridge reports ready. If the view is not
     * attached, the bridge is reset before injecting. Example: sending on, ready, detached → reset
     * then inject; sending off → nothing happens. With sending on, the view has to be tracked,
     * since an untracked view yields a null bridge.
     */
    final void refresh(WebView webView) {
        int i = callIndex + 31;
        callCounter = i % 128;
        int i1 = i % 2;
        WebBridge webBridge = agentsByView.get(webView);
        boolean send = sendEvents;
        int i2 = 3;
        if ((send ? 3 : 62) != 62 && (webBridge.isReady() ? 13 : 10) != 10) {
            if ((!ViewUtils.isAttached(webView) ? 83 : i2) == 83) {
                int i3 = callCounter + 91;
                callIndex = i3 % 128;
                int i4 = i3 % 2;
                webBridge.reset();
            }
            dispatchView(webView);
        }
    }

    /**
     * Passes the view to the Injector built in configure, so configure must have run first.
     */
    private void dispatchView(WebView webView) {
        int i = callCounter + 121;
        callIndex = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            injector.inject(webView);
            return;
        }
        injector.inject(webView);
        throw null;
    }

    /**
     * URL-decodes the input using a charset name from decode and parses the result. An empty
     * decoded string yields an empty JSONObject. Any exception, including malformed JSON such as
     * "{" or a null input, is logged and also yields an empty object.
     */
    private static JSONObject parseJson(String s) {
        int i = callIndex + 95;
        callCounter = i % 128;
        int i1 = i % 2 != 0 ? 36 : 71;
        int i2 = 0;
        JSONObject json;
        try {
            String decoded;
            if (i1 != 71) {
                decoded = URLDecoder.decode(s, decode("", true, new int[]{}).intern());
                if (TextUtils.isEmpty(decoded)) {
                    return new JSONObject();
                }
            } else {
                decoded = URLDecoder.decode(s, decode("", true, new int[]{}).intern());
                if (TextUtils.isEmpty(decoded)) {
                    return new JSONObject();
                }
            }
            json = new JSONObject(decoded);
        } catch (Exception e) {
            Logger.error(decode("", false, new int[]{}).intern(), decode("", false, new int[]{}).intern(), e);
            return new JSONObject();
        }
        int i3 = callIndex + 3;
        callCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) != 1) {
            return json;
        }
        throw null;
    }

    /**
     * Stores the name that getName returns.
     */
    public final void setName(String name2) {
        int i = callCounter + 67;
        int i1 = callIndex = i % 128;
        int i2 = i % 2;
        this.name = name2;
        int i3 = i1 + 87;
        callCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 57 : 20) == 20) {
            return;
        }
        throw null;
    }

    /**
     * The argument is ignored; returns whatever setName stored, or null before the first call.
     */
    @Override
    public final String getName(Object newName) {
        int i = callCounter + 33;
        callIndex = i % 128;
        String result;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            result = this.name;
        } else {
            result = this.name;
            int i1 = 45 / 0;
        }
        return result;
    }

    /**
     * Leaves the JSON unchanged for a null view. Otherwise ATTACHED is true exactly when the view
     * has a window token, meaning it is attached to a window. A JSONException is swallowed,
     * leaving the key absent.
     */
    private static void putAttached(JSONObject json, WebView webView) {
        if (webView != null) {
            int i = callCounter + 83;
            callIndex = i % 128;
            int i1 = i % 2 == 0 ? 57 : 25;
            try {
                if (i1 != 25) {
                    webView.getWindowToken();
                    throw null;
                }
                json.put(BridgeKeys.ATTACHED, webView.getWindowToken() != null);
            } catch (JSONException e) {
                return;
            }
            int i2 = callCounter + 125;
            callIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 32 : 6) != 32) {
                return;
            }
            throw null;
        }
    }

    /**
     * Writes the attached flag before the base class adds its own fields to the same object.
     */
    public final void populateView(JSONObject json, WebView view, T info) {
        int i = callIndex + 55;
        callCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 != 0 ? 0 : 1) != 1) {
            putAttached(json, view);
            super.populate(json, view, info);
            int i3 = 76 / 0;
        } else {
            putAttached(json, view);
            super.populate(json, view, info);
        }
        int i4 = callIndex + 37;
        callCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : i2) != 0) {
            return;
        }
        throw null;
    }

    /**
     * LAYOUT_FLAG is removed before the base preparation runs, so that step never sees it;
     * removing an absent key is harmless.
     */
    private void stripFlag(JSONObject json, WebView webView, T info) {
        int i = callIndex + 49;
        callCounter = i % 128;
        int i1 = i % 2;
        json.remove(BridgeKeys.LAYOUT_FLAG);
        super.prepare(json, webView, info);
        int i2 = callCounter + 67;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    // Rebuilds a string from the key table using the given offset, length, shift and rotation.
    private static String decode(String str, boolean reverse, int[] params) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            // The loop index lives in the shared static DecodeState2.index, so the whole rebuild
            // holds DecodeState2.lock; concurrent calls would otherwise move each other's index.
            synchronized (DecodeState2.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] key = keyChars;
                char[] chars = new char[length];
                System.arraycopy(key, offset, chars, 0, length);
                // When bytes are given, they must cover at least length entries. Each output char
                // is twice the input, plus one when its byte is 1, minus the previous output.
                // Example: inputs 3 and 5 with bytes 1 and 0 give 7, then 10 − 7 = 3.
                if (bytes != null) {
                    char[] mixed = new char[length];
                    DecodeState2.index = 0;
                    char previous = 0;
                    while (DecodeState2.index < length) {
                        if (bytes[DecodeState2.index] == 1) {
                            mixed[DecodeState2.index] = (char) (((chars[DecodeState2.index] << 1) + 1) - previous);
                        } else {
                            mixed[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) - previous);
                        }
                        previous = mixed[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    chars = mixed;
                }
                // Rotates left by rotation places. Example: length 5, rotation 2 turns abcde into
                // cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        reversed[DecodeState2.index] = chars[(length - DecodeState2.index) - 1];
                        DecodeState2.index++;
                    }
                    chars = reversed;
                }
                // Runs last, after reversing, lowering every char by shift; shift 1 turns b into
                // a.
                if (shift > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        chars[DecodeState2.index] = (char) (chars[DecodeState2.index] - shift);
                        DecodeState2.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is unchecked, so the same throwable object is thrown as is. The
        // RuntimeException return type lets decode end its catch with a throw statement.
        throw (E) thrown;
    }

    /**
     * Gives the superclass hash code, skipping any override further down.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
