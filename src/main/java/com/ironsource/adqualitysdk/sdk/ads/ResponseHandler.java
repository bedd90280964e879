/*
 * Handles the HTTP outcome of a session's request by status code. A 2xx response logs success,
 * posts each cached session entry to the handler for dispatch through the event API, and runs
 * ResponseRunnable. A 403 submits an EnableStateTask for every tracker, and other codes are
 * logged. Every non-2xx path then runs DelayedNotifyTask; transport failures go to NotifyTask
 * along with the error text.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Iterator;

public final class ResponseHandler implements FetchCallback {
    public final Session session;

    public ResponseHandler(Session session) {
        this.session = session;
    }

    @Override
    public final void onResponse(HttpResponse response) {
        final TypeIdPair typeId = response.typeId;
        int httpCode = typeId.type;
        String responseBody = typeId.name;
        // The range is inclusive, so 200 and 299 both count as success; the early return keeps
        // DelayedNotifyTask from running on success.
        if (httpCode >= 200 && httpCode <= 299) {
            final String TAG_LOCAL = StringFog.decrypt("", "");
            Log2.log(
                    TAG_LOCAL,
                    TAG_LOCAL,
                    StringFog.decrypt("", "") + session.id,
                    true);
            Iterator<TimestampedEntry2> iterator = session.entries.iterator();
            while (iterator.hasNext()) {
                CacheHolder.getHandler().post(new DispatchRunnable(session.state.eventApi, iterator.next().entry));
            }
            TaskExecutor.execute(new ResponseRunnable(this, response));
            return;
        } else if (httpCode == 403) {
            // The tracker list is walked while holding the state object's monitor, and each
            // tracker gets its own submitted task.
            synchronized (session.state) {
                Iterator<ValueWrapper> valueIterator = session.state.trackers.iterator();
                while (valueIterator.hasNext()) {
                    TaskExecutor.execute(new EnableStateTask(valueIterator.next()));
                }
            }
        } else {
            final String TAG_LOCAL = StringFog.decrypt("", "");
            Log2.log(
                    TAG_LOCAL,
                    StringFog.decrypt("",
                            "") + httpCode + " " + responseBody
            );
        }
        // Reached for 403 and every other non-2xx code, with the code and body passed along.
        TaskExecutor.execute(new DelayedNotifyTask(this, response, httpCode, responseBody));
    }

    @Override
    public final void onFailure(HttpResponse response, String error) {
        TaskExecutor.execute(
            new NotifyTask(
                this,
                response,
                error
            )
        );
    }
}
