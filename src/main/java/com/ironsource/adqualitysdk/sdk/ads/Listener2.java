package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

// A listener of AdListenerRegistry: told of each tracked view that is attached.
public interface Listener2 {
    void onViewAttached(View view);
}
