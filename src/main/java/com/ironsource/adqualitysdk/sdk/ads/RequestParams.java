/*
 * Holds a TrackingSession per key and reacts when one changes state. isReadyToReport checks the
 * required keys against those sessions. onStateChanged first updates the SessionReporter timer
 * once a session has left the in-progress states, then decides what happens to the PendingRequest
 * queue: it releases the queued work when every pending key is READY, and cancels it once some
 * pending key has failed or finished. toJson turns every session into a JSON summary keyed by
 * session id. pendingKeys must be set whenever queue is set.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestParams {

    public final ValueHolder config;
    public SessionReporter timer;
    /**
     * isReadyToReport compares these keys with lowercased class names, so required entries match
     * only if stored in lowercase.
     */
    public final HashMap states;
    public ArrayList pendingKeys;
    public PendingRequest queue;

    public RequestParams(final ValueHolder config) {
        this.config = config;
        this.states = new HashMap();
        new Handler(Looper.getMainLooper());
    }

    /**
     * true lists every required class name and false only the first one; with an empty
     * REQUIRED_CLASSES list, the false branch throws on get(0).
     */
    public static ArrayList buildKeyList(final boolean b) {
        final ArrayList<String> list = new ArrayList<String>();
        if (b) {
            for (final String s : ClassAvailability.REQUIRED_CLASSES) {
                list.add(s.toLowerCase());
            }
        } else {
            list.add(ClassAvailability.REQUIRED_CLASSES.get(0).toLowerCase());
        }
        return list;
    }

    /**
     * Needs every required key present and READY, plus at least one other key also READY. With
     * required ["a"] and states {a: READY, b: LOADING}, the result is false; adding c: READY makes
     * it true.
     */
    public final synchronized boolean isReadyToReport(final boolean b) {
        final ArrayList<String> buildKeyList = buildKeyList(b);
        final Iterator<String> iterator = buildKeyList.iterator();
        while (iterator.hasNext()) {
            final TrackingSession state = this.getState(iterator.next());
            if (state == null || state.status != StatusType.READY) {
                return false;
            }
        }
        final HashMap states = this.states;
        if (states != null && !states.isEmpty()) {
            for (final String next : (Set<String>) states.keySet()) {
                if (buildKeyList.contains(next)) {
                    continue;
                }
                final TrackingSession state2 = this.getState(next);
                if (state2 != null && state2.status == StatusType.READY) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void onStateChanged(final RequestParams requestParams, final String s, final TrackingSession session) {
        final SessionReporter timer = requestParams.timer;
        timing:
        if (timer != null) {
            final StatusType status = session.status;
            if (status != StatusType.PENDING && status != StatusType.LOADING && status != StatusType.REQUESTED && !timer.isReported) {
                final String tag = SessionReporter.TAG;
                timer.startTimeMillis = SystemClock.elapsedRealtime();
                timer.maxAttempts = DeviceInfoCollector.getAvailableMemoryMb(timer.eventSender.context);
                // removeCallbacksAndMessages(null) clears everything pending on that handler, so
                // at most one ToggleTask stays scheduled after this step.
                if (timer.isFinished && !timer.isStarted && (timer.mainHandler != null)) {
                    timer.mainHandler.removeCallbacksAndMessages((Object) null);
                    if (timer.mainHandler != null) {
                        timer.mainHandler.postDelayed(new ToggleTask(timer), timer.attemptCount);
                    }
                }
                // The pending report is sent only after the loop below finds no session still
                // pending, loading or requested.
                if (timer.hasPendingReport) {
                    final HashMap states = requestParams.states;
                    ArrayList list;
                    if ((states != null) && !states.isEmpty()) {
                        list = new ArrayList(states.values());
                    } else {
                        list = new ArrayList();
                    }
                    // Breaking out of the labeled block skips reportAndStop but still runs the
                    // queue step below.
                    int i = 0;
                    while (i < list.size()) {
                        final TrackingSession trackingSession = (TrackingSession) list.get(i);
                        if (trackingSession.status == StatusType.PENDING || trackingSession.status == StatusType.LOADING || trackingSession.status == StatusType.REQUESTED) {
                            // another session is still in progress, report later
                            break timing;
                        }
                        ++i;
                    }
                    timer.reportAndStop(false);
                }
            }
        }
        // Only a change to one of the pending keys can release or cancel the queue.
        if (requestParams.queue != null && requestParams.pendingKeys.contains(s)) {
            // Finds the first pending key that is missing or not READY; if there is none, control
            // falls through to the release step.
            for (final String s2 : (ArrayList<String>) requestParams.pendingKeys) {
                final TrackingSession state = requestParams.getState(s2);
                if (state != null && state.status == StatusType.READY) {
                    continue;
                }
                // not every key is ready: drop the queued requests only once some key has ended
                for (final String s3 : (ArrayList<String>) requestParams.pendingKeys) {
                    final TrackingSession state2 = requestParams.getState(s3);
                    if (state2 != null) {
                        final StatusType status2 = state2.status;
                        // Only FAILED or FINISHED counts as ended; missing sessions and other
                        // statuses keep the search going.
                        if (status2 != StatusType.FAILED && status2 != StatusType.FINISHED) {
                            continue;
                        }
                        final PendingRequest queue = requestParams.queue;
                        queue.loaded = true;
                        // Each entry is expired once and gets an ApplyStateTask with CANCELLED.
                        // The entries stay in queue.queue, and loaded marks the queue as given up.
                        for (final CacheEntry entry : new ArrayList<CacheEntry>(queue.queue)) {
                            if (!entry.expired) {
                                entry.expired = true;
                                final RequestParams owner = queue.request;
                                final String key = entry.key;
                                final InitFailureReason reason = InitFailureReason.CANCELLED;
                                TaskExecutor.submit(new ApplyStateTask(owner, key, reason));
                            }
                        }
                        return;
                    }
                }
                // No pending key has ended yet, so the queue keeps waiting for a later state
                // change.
                return;
            }
            // every key is ready: release the queued requests
            final PendingRequest queue = requestParams.queue;
            queue.shown = true;
            queue.loaded = false;
            final ArrayList<CacheEntry> list2 = new ArrayList<CacheEntry>(queue.queue);
            // The queue is emptied before the payloads run, so a later state change cannot run the
            // same entries again.
            queue.queue.clear();
            final long currentTimeMillis = System.currentTimeMillis();
            for (final CacheEntry entry : list2) {
                final RequestParams owner = queue.request;
                final String key = entry.key;
                // The wait is recorded as the session's duration, e.g. queued at 1000 ms and
                // released at 1250 ms gives 250, which toJson writes out.
                final long waited = currentTimeMillis - entry.timestamp;
                final TrackingSession entryState = owner.getState(key);
                if (entryState != null) {
                    entryState.duration = waited;
                }
                TaskExecutor.run(entry.payload);
            }
        }
    }

    /**
     * Builds one object per session under its id; a duplicate id overwrites the earlier one. Field
     * errors are swallowed, leaving a partial object, but a failure to put the session object
     * itself propagates.
     */
    public final JSONObject toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        final HashMap states = this.states;
        ArrayList list;
        if ((states != null) && !states.isEmpty()) {
            list = new ArrayList(this.states.values());
        } else {
            list = new ArrayList();
        }
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final TrackingSession session = (TrackingSession) iterator.next();
            final String id = session.id;
            final JSONObject jsonObject2 = new JSONObject();
            try {
                jsonObject2.put(SdkConstants.keyLimit, session.label);
                if (session.enabled) {
                    jsonObject2.put(StringFog.decrypt("", ""), true);
                }
                jsonObject2.put(StringFog.decrypt("", ""), session.status.name());
                if (session.reason != InitFailureReason.NONE) {
                    // JSONObject.put with a null value removes the key, so the reason appears only
                    // for FAILED sessions.
                    jsonObject2.put(StringFog.decrypt("", ""), (session.status == StatusType.FAILED) ? session.reason.name() : null);
                    if (session.reason == InitFailureReason.NETWORK || session.reason == InitFailureReason.SERVER) {
                        jsonObject2.put(SdkConstants.keyOffset, session.value);
                        if (session.reason == InitFailureReason.SERVER) {
                            jsonObject2.put(StringFog.decrypt("", ""), session.url);
                        }
                    }
                }
                // Times are differences between the session's timestamps, e.g. connect start 100,
                // connect end 400 and start 700 give 300 for connecting and 300 from connect end
                // to start.
                if (session.connectEndTime > 0L && !session.enabled) {
                    jsonObject2.put(StringFog.decrypt("", ""), session.connectEndTime - session.connectStartTime);
                }
                if (session.startTime > 0L) {
                    jsonObject2.put(StringFog.decrypt("", ""), session.startTime - session.connectEndTime);
                }
                if (session.duration >= 0L) {
                    jsonObject2.put(StringFog.decrypt("", ""), session.duration);
                }
            } catch (JSONException ex) {
            }
            jsonObject.put(id, (Object) jsonObject2);
        }
        return jsonObject;
    }

    /**
     * Returns null when no session exists for the key.
     */
    public final TrackingSession getState(final String s) {
        if (this.states != null) {
            return (TrackingSession) this.states.get(s);
        }
        return null;
    }
}
