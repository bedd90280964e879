package com.ironsource.adqualitysdk.sdk.ads;

import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;

import java.util.ArrayList;

public final class RewardedAdListenerSetter implements Function {
  public final OguryAdapter owner;

  public RewardedAdListenerSetter(OguryAdapter owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(ArrayList args, InvocationContext context) {
    OguryAdapter adapter = this.owner;
    OguryRewardedAd ad = (OguryRewardedAd) args.get(0);
    OguryRewardedAdListener listener = (OguryRewardedAdListener) args.get(1);
    adapter.getClass();
    ad.setListener(listener);
    return null;
  }
}
