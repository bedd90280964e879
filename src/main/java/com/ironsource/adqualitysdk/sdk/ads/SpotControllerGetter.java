package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class SpotControllerGetter implements Function {
  public final FyberAdapterHolder controller;

  public SpotControllerGetter(FyberAdapterHolder controller) {
    this.controller = controller;
  }

  @Override
  public final Object invoke(ArrayList args, InvocationContext context) {
    FyberAdapterHolder controller = this.controller;
    InneractiveAdSpot spot = (InneractiveAdSpot) args.get(0);
    controller.getClass();
    return spot.getSelectedUnitController();
  }
}
