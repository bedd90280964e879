/*
 * Describes the Five SDK: it supplies a type name and class name, returns FiveAd.class as the
 * loaded class, and builds the FiveAdRegistry for it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.five_corp.ad.FiveAd;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FiveAdSpec
  extends ClassDescriptor
{
  @Override
  public final String getTypeName()
  {
    return StringFog.decrypt("", "");
  }
  
  @Override
  public final Class<?> loadClass()
  {
    return FiveAd.class;
  }
  
  @Override
  public final String getClassName()
  {
    return StringFog.decrypt("", "");
  }
  
  @Override
  public final AdapterBase getMetadata()
  {
    // A new registry is made on every call rather than cached.
    return new FiveAdRegistry(StringFog.decrypt("", ""));
  }
}
