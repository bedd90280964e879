package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class AppIdGetter implements Function {
  public final FairBidAdapter owner;

  public AppIdGetter(FairBidAdapter owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(ArrayList args, InvocationContext context) {
    FairBidAdapter adapter = this.owner;
    FairBid.AdsConfig config = (FairBid.AdsConfig) args.get(0);
    adapter.getClass();
    return config.appId;
  }
}
