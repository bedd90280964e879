package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Forwards layout changes of a view to its owning handler and logs any failure.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final LayoutHandler owner;

    public LayoutChangeListener(LayoutHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            owner.applyLayout(v);
        } catch (Throwable t) {
            ErrorLogger.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), t, false);
        }
    }
}
