package com.ironsource.adqualitysdk.sdk.ads;

public final class ValueHolder
{
  public final AdQualityHost value;
  
  public ValueHolder(AdQualityHost paramAdQualityHost)
  {
    value = paramAdQualityHost;
  }
}
