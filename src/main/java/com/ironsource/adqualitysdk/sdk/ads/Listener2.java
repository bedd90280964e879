package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

// A listener of AdListenerRegistry: told of each tracked view that is attached, and of each that is removed.
public interface Listener2 {
    void onViewAttached(View view);

    void onViewRemoved(View view);
}
