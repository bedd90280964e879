package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import org.json.JSONArray;

// A batch of the session's events on its way to the events address, with the callback for the answer.
public final class Session {
    public final AdSessionManager state;
    public final JSONArray id;
    public final ArrayList<TimestampedEntry2> entries;
    public final FetchCallback callback;

    public Session(AdSessionManager state, JSONArray id, ArrayList<TimestampedEntry2> entries, FetchCallback callback) {
        this.state = state;
        this.id = id;
        this.entries = entries;
        this.callback = callback;
    }
}
