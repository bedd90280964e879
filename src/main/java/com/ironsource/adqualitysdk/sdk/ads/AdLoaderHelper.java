/*
 * Holds per-adapter monitoring state and ties it to the adapter's enabled flag and the network
 * configuration. getConfiguredId resolves an id from the configuration's options object and caches
 * it. createRequest builds a parent chain of ScopedConfig from configuration entries.
 * reloadPending registers tracked AdEventManager instances on the configuration root node, and
 * clearPending queues cleanup tasks for each one and detaches its listeners.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class AdLoaderHelper {
    public SessionInfo currentRequest;
    public final NetworkConfig configProvider;
    public final SamplingEventReporter cache;
    public final EventReporter listener;
    public final AdapterBase adapter;
    public final Context appContext;
    /**
     * AdEventManager instances tracked for this adapter; getPendingItems hands out copies of the
     * list, while clearPending walks it in place.
     */
    public final ArrayList pendingItems;

    public AdLoaderHelper(final Context context,
                          final NetworkConfig configProvider,
                          final SamplingEventReporter cache,
                          final EventReporter listener,
                          final AdapterBase adapter) {
        this.configProvider = configProvider;
        this.cache = cache;
        this.listener = listener;
        this.adapter = adapter;

        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by this object.
        this.appContext = context.getApplicationContext();
        pendingItems = new ArrayList();
    }

    /**
     * Delegates to the adapter while holding this object's lock, so the check is ordered with
     * reloadPending and getPendingItems.
     */
    public final synchronized boolean isEnabled() {
        return adapter.isEnabled();
    }

    /**
     * Returns null when the adapter name is empty or equals either of two fixed strings; otherwise
     * returns the configuration's cached id, resolving it on first use.
     */
    public final String getConfiguredId() {
        final String nativeId = adapter.getName();
        if (TextUtils.isEmpty(nativeId)
                || StringFog.decrypt("", "").equals(nativeId)
                || StringFog.decrypt("", "").equals(nativeId)) {
            return null;
        }
        final NetworkConfig config = configProvider;
        final String adapterId = adapter.getName();
        // Only a non-null result stays cached: when the options object is absent or no key
        // matches, cachedAdapterId stays null and the lookup repeats on the next call.
        if (config.cachedAdapterId == null) {
            // Resolve once: the id of the highest listed key not above the adapter's id
            final JSONObject ids = config.json.optJSONObject(NetworkConfig.KEY_OPTIONS);
            LinkedHashMap<String, String> idMap;
            if (ids != null) {
                idMap = new LinkedHashMap<>();
                Iterator<String> keys = ids.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    idMap.put(key, ids.optString(key, null));
                }
            } else {
                idMap = null;
            }
            if (idMap != null) {
                ArrayList<String> sortedKeys = new ArrayList<>(idMap.keySet());
                Collections.sort(sortedKeys, new StringComparator());
                String matchedId = null;
                // Every key is visited and each match overwrites the previous one, so the last
                // matching key in StringComparator order wins; with keys sorted a, b, c and
                // compareVersionStrings(adapterId, key) non-negative for a and b only, the value
                // under b is returned.
                for (String key : sortedKeys) {
                    if (StringUtils.compareVersionStrings(adapterId, key) >= 0) {
                        matchedId = idMap.get(key);
                    }
                }
                config.cachedAdapterId = matchedId;
            }
        }
        return config.cachedAdapterId;
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate it while the list changes; gives
     * an empty list if the field is null.
     */
    public final synchronized ArrayList getPendingItems() {

        if (pendingItems != null) {
            return new ArrayList(pendingItems);
        }
        return new ArrayList();
    }

    /**
     * For each pending AdEventManager, queues three cleanup tasks on its asyncExecutor, removes
     * its screen listener from the ActivityTracker2 singleton and releases its activity observer.
     * It then queues one ClearCacheTask for this helper. The items stay in pendingItems.
     */
    public final void clearPending() {

        AdEventManager vs;
        AdKeyRegistry asyncExecutor;
        for (Iterator<AdEventManager> i = pendingItems.iterator(); i.hasNext(); ) {

            vs = i.next();
            asyncExecutor = vs.asyncExecutor;
            // The tasks are submitted in the order PooledObjectCleaner, FlushTask,
            // ClearCacheTask2, and all three use the executor read from the same manager.
            TaskExecutor.submit(new PooledObjectCleaner(asyncExecutor));
            asyncExecutor = vs.asyncExecutor;
            TaskExecutor.submit(new FlushTask(asyncExecutor));
            asyncExecutor = vs.asyncExecutor;
            TaskExecutor.submit(new ClearCacheTask2(asyncExecutor));

            // Remove from monitor
            if (vs.screenListener != null) {
                ActivityTracker2 am = ActivityTracker2.getInstance();
                ActivityLifecycleObserver2 screenListener = vs.screenListener;
                // The removal runs under the tracker's monitor, so it does not interleave with
                // other code that synchronises on the tracker.
                synchronized (am) {
                    am.listeners.remove(screenListener);
                }

                // Nulling the screen listener and the observer lets a repeated clearPending skip
                // detaching them again for this item.
                vs.screenListener = null;
            }

            // De-register
            if (vs.activityObserver != null) {
                vs.activityObserver.release();
                vs.activityObserver = null;
            }
            vs.adBridge = null;
        }
        TaskExecutor.submit(new ClearCacheTask(this));
    }

    /**
     * Builds a chain from the given entry up through its parents. Each entry's value is looked up
     * as a key in configProvider.getEntries(), and the method recurses on the result until the
     * lookup yields null. For entry A whose value names entry B, where B's value names nothing,
     * the result is ScopedConfig(A, ScopedConfig(B, null)). A null argument returns null.
     */
    public final ScopedConfig createRequest(final ConfigEntry current) {
        if (current != null) {
            // Get parent configuration-tree if applicable
            final ConfigEntry parent = (ConfigEntry) configProvider.getEntries().get(current.value);
            return new ScopedConfig(current, createRequest(parent));
        }
        return null;
    }

    /**
     * Does nothing when the adapter is disabled. Otherwise it registers each pending
     * AdEventManager on the configuration root node under its adConfig.data.key, walking the copy
     * that getPendingItems returns after re-entering this object's lock.
     */
    public final synchronized void reloadPending() {

        // Add existing pending instances
        if (adapter.isEnabled()) {
            final ArrayList pendingItems = getPendingItems();
            Iterator<AdEventManager> i = pendingItems.iterator();
            while (i.hasNext()) {
                AdEventManager adEventManager = i.next();
                configProvider.getRootNode().register(
                        adEventManager.adConfig.data.key, adEventManager);
            }
        }
    }
}
