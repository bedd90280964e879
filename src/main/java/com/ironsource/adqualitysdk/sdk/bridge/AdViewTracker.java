/*
 * Tracks ad containers of type T by finding the WebViews inside each one, handing them to an
 * AbstractWebViewTracker, and then reporting the track event through BaseTracker. The Builder held
 * in config decides several things: whether one tracker is shared (defaultAd) or one is kept per
 * view in a weak map, whether WebViews are searched for at all, whether a layout listener retries
 * later, and whether attaching runs on the main thread. trackAd creates and configures the
 * tracker, so reportAd, attachWebViews and getAdName depend on trackAd having run for the same
 * view first. Subclasses supply the view, the WebView search, the view map and the tracker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class AdViewTracker<T> extends BaseTracker {
    private AbstractWebViewTracker defaultAd;
    private WebViewProvider provider;
    /**
     * Used only when perViewAd is set. Weak keys let a tracked view be collected without its
     * tracker being removed here.
     */
    private Map<T, AbstractWebViewTracker> adsByView = new WeakHashMap();
    Builder config = new Builder();

    /**
     * Static bridge that lets the closures reach the private attachWebViews.
     */
    static void access$11800(AdViewTracker adViewTracker, Object obj, List list) {
        adViewTracker.attachWebViews(obj, list);
    }

    @Override
    public final void onTrack(JSONObject jSONObject, Object obj, Object obj2) {
        // Casts the untyped arguments to WebView and T before passing them to dispatchTrack.
        super.dispatchTrack(jSONObject, (WebView) obj, (T) obj2);
    }

    public AdViewTracker(WebViewProvider webViewProvider) {
        this.provider = webViewProvider;
    }

    final void setProvider(WebViewProvider webViewProvider) {
        this.provider = webViewProvider;
    }

    final void setConfig(Builder builder) {
        this.config = builder;
    }

    void trackView(T t, String str) {
        trackAd(new JSONObject(), t, str);
    }

    final void trackAd(final JSONObject jSONObject, final T t, String str) {
        // Reporting is on only when the flag is set and the tag is non-empty. For example, enabled
        // with a null tag gives false.
        boolean z = this.config.enabled && !TextUtils.isEmpty(this.config.tag);
        // Picks the tracker for this view when perViewAd is on, otherwise the shared one. It is
        // null on the first call for that key.
        AbstractWebViewTracker abstractWebViewTracker = this.config.perViewAd ? this.adsByView.get(t) : this.defaultAd;
        if (abstractWebViewTracker == null) {
            abstractWebViewTracker = createAd();
            if (this.config.perViewAd) {
                this.adsByView.put(t, abstractWebViewTracker);
            } else {
                this.defaultAd = abstractWebViewTracker;
            }
            // The view map is set once, when the tracker is created, not on every call.
            abstractWebViewTracker.setViewMap(createViewMap());
        }
        // Earlier state is released before reconfiguring, so each call starts from the current
        // config.
        abstractWebViewTracker.releaseAll();
        abstractWebViewTracker.configure(this.config.tag, this.config.urls, z, this.config.logDetails, this.config.reuseAd, this.config.visible);
        abstractWebViewTracker.setName(str);
        // Without trackViews the event is sent with no WebView, and no search takes place.
        if (!this.config.trackViews) {
            super.onTrack(jSONObject, null, t);
            return;
        }
        ArrayList<WebView> arrayList = new ArrayList<>();
        findWebViews(t, arrayList);
        List arrayList2 = new ArrayList();
        WebViewProvider webViewProvider = this.provider;
        if (webViewProvider != null) {
            arrayList2 = webViewProvider.getWebViews(t);
        }
        // Combines the WebViews found in the view tree with those from the provider. The provider
        // part stays empty when no provider is set.
        List mergeLists = CryptoTaskHelper.mergeLists(arrayList, arrayList2);
        // When nothing is found, or the config asks to wait for layout, a layout-change listener
        // is added to the view so tracking can run again after layout. The listener is not removed
        // here.
        if (mergeLists.isEmpty() || this.config.waitForLayout) {
            View view = getView(t);
            if (view != null) {
                view.addOnLayoutChangeListener(new XClosure3(this, t));
            }
            // With no WebViews the event still goes out, with a null WebView. With waitForLayout
            // and WebViews present, flow continues and attaches them now.
            if (mergeLists.isEmpty()) {
                super.onTrack(jSONObject, null, t);
                return;
            }
        }
        if (!this.config.postToMainThread) {
            attachWebViews(t, mergeLists);
            // The first WebView of the merged list is the one passed with the event.
            super.onTrack(jSONObject, (WebView) mergeLists.get(0), t);
            return;
        }
        // Both attaching and the track call are deferred to the main handler. The closure carries
        // the view, the list and the event object.
        Executor.mainHandler().post(new XClosure4(this, t, mergeLists, jSONObject));
    }

    void reportAd(T t) {
        AbstractWebViewTracker abstractWebViewTracker = this.config.perViewAd ? this.adsByView.get(t) : this.defaultAd;
        // The report uses the WebView the tracker itself holds.
        sendReport(new JSONObject(), abstractWebViewTracker.getWebView(), t);
    }

    private void attachWebViews(T t, List<WebView> list) {
        AbstractWebViewTracker abstractWebViewTracker = this.config.perViewAd ? this.adsByView.get(t) : this.defaultAd;
        abstractWebViewTracker.trackAll(list);
        if (this.config.useViewHash) {
            AbstractWebViewTracker abstractWebViewTracker2 = this.config.perViewAd ? this.adsByView.get(t) : this.defaultAd;
            // With useViewHash the name set in trackAd is replaced by the hex hash of the first
            // WebView; for example, hash 255 gives "ff".
            abstractWebViewTracker2.setName(Integer.toHexString(list.get(0).hashCode()));
        }
    }

    @Override
    protected final String getAdName(Object obj) {
        AbstractWebViewTracker abstractWebViewTracker = this.config.perViewAd ? this.adsByView.get(obj) : this.defaultAd;
        return abstractWebViewTracker.getName(obj);
    }

    /**
     * Fluent settings holder. Each setter returns the same Builder so calls can chain, and every
     * boolean starts false until set.
     */
    public class Builder {
        private boolean postToMainThread = false;
        private boolean perViewAd;
        private boolean reuseAd = false;
        private boolean visible = false;
        private boolean enabled;
        private boolean trackViews = false;
        boolean waitForLayout = false;
        private String tag;
        private boolean logDetails = false;
        private boolean useViewHash;
        private List<String> urls = null;
        protected List<String> extraUrls = new ArrayList();

        public final Builder setTag(String str) {
            this.tag = str;
            return this;
        }

        public final Builder setUrls(List<String> list) {
            this.urls = list;
            return this;
        }

        public final Builder setUseViewHash(boolean z) {
            this.useViewHash = z;
            return this;
        }

        public final Builder setLogDetails(boolean z) {
            this.logDetails = z;
            return this;
        }

        public final Builder setEnabled(boolean z) {
            this.enabled = z;
            return this;
        }

        public final Builder setWaitForLayout(boolean z) {
            this.waitForLayout = z;
            return this;
        }

        public final Builder setTrackViews(boolean z) {
            this.trackViews = z;
            return this;
        }

        public final Builder setReuseAd(boolean z) {
            this.reuseAd = z;
            return this;
        }

        public final Builder setVisible(boolean z) {
            this.visible = z;
            return this;
        }

        public final Builder setPerViewAd(boolean z) {
            this.perViewAd = z;
            return this;
        }

        public final Builder setPostToMainThread(boolean z) {
            this.postToMainThread = z;
            return this;
        }

        /**
         * A null list is ignored, so extraUrls never becomes null through this setter.
         */
        public final Builder setExtraUrls(List<String> list) {
            if (list != null) {
                this.extraUrls = list;
            }
            return this;
        }
    }

    abstract View getView(T t);

    abstract void findWebViews(T t, List<WebView> list);

    abstract WebViewMapper<WebView, T> createViewMap();

    abstract AbstractWebViewTracker createAd();
}
