package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

public final class SdkConfigHolder
{
  public final SettingsDatabase cache;
  public final AesCipher request;
  
  public SdkConfigHolder(Context paramContext, String paramString1, String paramString2)
  {
    paramContext = paramContext.getApplicationContext();
    cache = new SettingsDatabase(paramContext, paramString1);
    request = new AesCipher(CipherSettings.TRANSFORMATION, paramContext.getPackageName(), DeviceIdProvider.getDeviceId(paramContext), paramString2);
  }
}
