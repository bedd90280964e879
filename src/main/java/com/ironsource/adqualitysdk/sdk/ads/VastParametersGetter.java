/*
 * Returns the parameters of a HyprMX PreloadedVastData passed as the first argument, so callers
 * can read them through a Function call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.hyprmx.android.sdk.model.PreloadedVastData;

import java.util.ArrayList;

public final class VastParametersGetter implements Function {
  public final OfferSource source;

  public VastParametersGetter(OfferSource source) {
    this.source = source;
  }

  @Override
  public final Object evaluate(ArrayList args, InvocationContext context) {
    // An empty list or an argument of another type makes this throw.
    return ((PreloadedVastData) args.get(0)).getParameters();
  }
}
