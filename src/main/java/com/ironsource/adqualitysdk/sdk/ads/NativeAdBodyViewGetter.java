/*
 * Returns the body view registered on a Google native ad view. The view is taken from the first
 * argument through ListUtils.getTypedAt.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class NativeAdBodyViewGetter implements Function {
  public final AdViewHolder handler;

  public NativeAdBodyViewGetter(AdViewHolder handler) {
    this.handler = handler;
  }

  @Override
  public final Object evaluate(ArrayList args, InvocationContext context) {
    // The result is whatever view the native ad view currently holds for its body.
    return ((NativeAdView) ListUtils.getTypedAt(args, 0, NativeAdView.class)).getBodyView();
  }
}
