/*
 * Exposes a Smaato ad presenter's creative id as a Function: evaluate casts the first argument to
 * AdPresenter and returns its creative id.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.ArrayList;

public final class AdPresenterCreativeIdGetter implements Function {
  public final AdSource handler;

  public AdPresenterCreativeIdGetter(AdSource handler) {
    this.handler = handler;
  }

  @Override
  public final Object evaluate(ArrayList args, InvocationContext context) {
    // An empty list throws IndexOutOfBoundsException, and a non-presenter argument throws
    // ClassCastException.
    return ((AdPresenter) args.get(0)).getCreativeId();
  }
}
