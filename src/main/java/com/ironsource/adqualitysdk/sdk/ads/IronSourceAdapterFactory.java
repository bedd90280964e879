package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class IronSourceAdapterFactory extends ClassDescriptor {

  @Override
  public final String getTypeName() {
    return
        StringFog.decrypt("",
            "");
  }

  @Override
  public final Class loadClass() {
    return IronSourceAdQuality.class;
  }

  @Override
  public final String getClassName() {
    return StringFog.decrypt("", "");
  }

  @Override
  public final AdapterBase getMetadata() {
    String classen = StringFog.decrypt("", "");
    return new DefaultBridgeHandler(classen);
  }
}
