/*
 * Holds one process-wide, in-memory map from a key to a fetched page's URL and body. addCacheAsync
 * downloads the page on a background thread. Back on the main thread, it stores the page only if
 * the response code was 200, then notifies the listener. hasCache and getCache read the map. Map
 * access is synchronized on the single instance, so storing after a download and reading from
 * other threads don't race.
 */
package com.cymevia.general.cache;

import com.cymevia.general.utils.KPAsyncTask;
import com.cymevia.sdk.server.HttpClient;
import com.cymevia.sdk.server.ResponseData;

import java.util.HashMap;
import java.util.Map;

/** Keeps the pages that the ad web views have loaded, so that a later load takes the page from memory. */
public class CacheWebViewFactory {
    private static final CacheWebViewFactory INSTANCE = new CacheWebViewFactory();

    private final Map<String, WebViewCache> mCache = new HashMap<>();

    public interface OnCacheAddedListener {
        void onCacheAdded(String key);
    }

    public static class WebViewCache {
        private final String mWebUrl;
        private final String mWebViewContent;

        WebViewCache(String webUrl, String webViewContent) {
            mWebUrl = webUrl;
            mWebViewContent = webViewContent;
        }

        public String getWebUrl() {
            return mWebUrl;
        }

        public String getWebViewContent() {
            return mWebViewContent;
        }
    }

    public static CacheWebViewFactory getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hasCache(String key) {
        return mCache.containsKey(key);
    }

    public synchronized WebViewCache getCache(String key) {
        return mCache.get(key);
    }

    /** Fetches the page in the background and keeps it under the key. */
    public void addCacheAsync(final String key, final String url, final OnCacheAddedListener listener) {
        new KPAsyncTask<String>() {
            @Override
            protected String doInBackground() {
                ResponseData response = HttpClient.Companion.getInstance().makeGetConnection(url, null, false);
                // A missing response or any code other than 200 yields null, which onPostExecute
                // takes to mean there is nothing to store.
                return response != null && response.getResponseCode() == 200 ? response.getData() : null;
            }

            @Override
            protected void onPostExecute(String content) {
                // A failed fetch leaves any earlier entry for the key in place and never calls the
                // listener.
                if (content == null) {
                    return;
                }
                synchronized (CacheWebViewFactory.this) {
                    // A later successful fetch for the same key replaces the earlier page.
                    mCache.put(key, new WebViewCache(url, content));
                }
                if (listener != null) {
                    listener.onCacheAdded(key);
                }
            }
        }.execute();
    }
}
