/*
 * Returns the amount of a Google RewardItem. The item is taken from the first argument through
 * ListUtils.getTypedAt.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

public final class RewardItemAmountGetter implements Function {
  public final AdViewHolder handler;

  public RewardItemAmountGetter(AdViewHolder handler) {
    this.handler = handler;
  }

  @Override
  public final Object evaluate(ArrayList args, InvocationContext context) {
    // The amount is returned as the item reports it.
    return ((RewardItem) ListUtils.getTypedAt(args, 0, RewardItem.class)).getAmount();
  }
}
