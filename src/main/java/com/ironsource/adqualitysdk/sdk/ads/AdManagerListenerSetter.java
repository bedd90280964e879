/*
 * Installs an ad listener on an ad manager banner view. The first argument is the view and the
 * second is the listener, both read through ListUtils.getTypedAt.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;

public final class AdManagerListenerSetter implements Function {
  public final AdViewHolder handler;

  public AdManagerListenerSetter(AdViewHolder handler) {
    this.handler = handler;
  }

  @Override
  public final Object evaluate(ArrayList args, InvocationContext context) {
    AdManagerAdView adManagerAdView = (AdManagerAdView) ListUtils.getTypedAt(args, 0, AdManagerAdView.class);
    adManagerAdView.setAdListener((AdListener) ListUtils.getTypedAt(args, 1, AdListener.class));
    // Returns null because the call matters only for its side effect on the view.
    return null;
  }
}
