package com.ironsource.adqualitysdk.sdk.ads;

// The session manager's entry in the connectivity receiver's listeners.
public final class ConnectivityListener {
    public final AdSessionManager manager;

    public ConnectivityListener(AdSessionManager manager) {
        this.manager = manager;
    }
}
