package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class PlaceholderAdapter extends AdapterBase {

  public PlaceholderAdapter(String javascriptName) {
    super(javascriptName);
  }

  @Override
  public final String computeName() {
    return StringFog.decrypt("", "");
  }

  @Override
  public final HashMap getParams() {
    return new HashMap();
  }

  @Override
  public final boolean isDefaultHandler() {
    return true;
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final Class resolveClass(String name) {
    return null;
  }
}
