/*
 * Orders a list of JSON envelopes for the owning AdSessionManager and sends them out. Entries
 * whose event name maps to a partner AdRule matching the owner's appKey are posted one by one to
 * the handler as DispatchRunnable tasks. The rest are sent together through
 * AdSessionManager.sendBatch, with a ListenerCallbacks bound to this processor. An empty list, or
 * any exception, ends in AdSessionManager.resume on the owner instead.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.PriorityQueue;

import org.json.JSONObject;

public final class BidQueueProcessor {
    public final AdSessionManager owner;

    public BidQueueProcessor(AdSessionManager owner) {
        this.owner = owner;
    }

    public void dispatch(ArrayList<JsonEnvelope> entries) {
        try {
            if (entries.isEmpty()) {
                AdSessionManager.resume(this.owner);
                return;
            }

            // TimestampedEntry2 must be Comparable for this queue; polling yields entries in its
            // compareTo order, so the direct posts and the batch list follow that order rather
            // than the input order.
            PriorityQueue<TimestampedEntry2> sortedQueue = new PriorityQueue<>();

            for (JsonEnvelope entry : entries) {
                sortedQueue.add(new TimestampedEntry2(entry));
            }

            ArrayList<TimestampedEntry2> unhandledEntries = new ArrayList<>();

            for (TimestampedEntry2 entry = sortedQueue.poll();
                 entry != null;
                 entry = sortedQueue.poll()) {

                SdkConfig core = SdkConfig.getInstance();
                JSONObject payload;
                synchronized (entry) {
                    payload = entry.entry.payload;
                }
                String eventName = payload.optString(StringFog.decrypt("", ""));

                String m = this.owner.appKey;

                SdkManagerImpl manager = (SdkManagerImpl) core;
                final AdRule rule = eventName != null ? (AdRule) manager.getPartnerMap().get(eventName) : null;
                if (rule != null && rule.matches(m)) {
                    // entries with a matching rule are delivered directly, the rest go out as a batch
                    CacheHolder.getHandler().post(new DispatchRunnable(owner.eventApi, entry.entry));
                } else {
                    // An unnamed entry takes the dispatcher's deviceUuid before joining the batch,
                    // so each batched entry carries a name.
                    if (TextUtils.isEmpty(entry.getName())) {
                        entry.setName(this.owner.dispatcher.deviceUuid);
                    }
                    unhandledEntries.add(entry);
                }
            }
            if (!unhandledEntries.isEmpty()) {
                AdSessionManager.sendBatch(this.owner, unhandledEntries, new ListenerCallbacks(this));
            }
        } catch (Exception ignore) {
            AdSessionManager.resume(this.owner);
        }
    }
}
