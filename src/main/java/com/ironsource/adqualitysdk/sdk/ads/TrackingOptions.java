/*
 * Mutable settings read by AbstractWebViewTracker. Flags default to false, adViews and sessionId
 * to null, and entries starts as an empty list.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.List;

public class TrackingOptions {

    public boolean sendWithoutViews;
    public boolean trackLayoutChanges;
    public boolean runOnMainThread;
    public boolean perObjectTrackers;
    public boolean useHashAsId;
    public boolean collectAll;
    public boolean useSecureSession;
    public boolean hasSessionId;
    public List adViews;
    public String sessionId;
    public List entries = new ArrayList<>();
}
