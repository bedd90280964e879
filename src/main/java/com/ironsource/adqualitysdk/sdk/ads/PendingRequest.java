/*
 * Tracks one request's state: the loaded and shown flags both start false, and the queue starts
 * empty.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class PendingRequest {
    public final RequestParams request;
    public boolean loaded;
    public boolean shown;
    public final ArrayList queue = new ArrayList();

    public PendingRequest(RequestParams requestParams) {
        this.request = requestParams;
    }
}
