package com.ironsource.adqualitysdk.sdk.ads;

public final class ValueWrapper
{
  public final AdQualityHost value;
  
  public ValueWrapper(AdQualityHost paramAdQualityHost)
  {
    value = paramAdQualityHost;
  }
}
