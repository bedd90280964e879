/*
 * Bridge function that returns the MBridge SDK object from MBridgeSDKFactory. Its arguments, the
 * BannerHolder and the call context are never read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.ArrayList;

public final class MBridgeSdkGetter
  implements BridgeFunction
{
  public final BannerHolder holder;
  
  public MBridgeSdkGetter(BannerHolder paramBannerHolder)
  {
    holder = paramBannerHolder;
  }
  
  @Override
  public final Object invoke(ArrayList paramArrayList, CallContext paramCallContext)
  {
    // Because the list is never read, an empty argument list works here.
    return MBridgeSDKFactory.getMBridgeSDK();
  }
}
