/*
 * A HashMap that starts with a copy of a given map's entries and reports each later put to its
 * ApsAdHelper owner. get() returns the map itself, so callers receive this reporting map as the
 * value.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.device.ads.DTBFetchManager;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class DtbFetchManagerMap extends HashMap implements ValueProvider {
  public final ApsAdHelper owner;
  public final InvocationContext context;

  public DtbFetchManagerMap(ApsAdHelper owner, HashMap map, InvocationContext context) {
    super(map);
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final Object put(Object key, Object value) {
    // The casts run before recordEvent, so a non-String key or a non-DTBFetchManager value throws
    // before anything is recorded or stored.
    owner.recordEvent(this, context, StringFog.decrypt("", ""), new Object[] {(String) key, (DTBFetchManager) value});

    return super.put((String) key, (DTBFetchManager) value);
  }

  @Override
  public final Object get() {
    return this;
  }
}
