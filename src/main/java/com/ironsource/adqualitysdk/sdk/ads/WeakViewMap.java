/*
 * Acts as a WeakHashMap that reports each insertion. put records the view, its reference and a
 * StringFog.decrypt label to host through callback before storing the pair. get, from
 * ValueProvider, returns the map itself.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class WeakViewMap extends WeakHashMap implements ValueProvider {
    public final AdContext host;
    public final InvocationContext callback;

    public WeakViewMap(final AdContext host, final WeakHashMap weak_hash_map, final InvocationContext callback) {
        super(weak_hash_map);
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final Object put(final Object key, final Object value) {
        // A non-View key or non-WeakReference value throws ClassCastException before anything is
        // recorded or stored.
        View view = (View) key;
        WeakReference reference = (WeakReference) value;
        Object[] args = new Object[]{view, reference};
        this.host.record(this, this.callback, StringFog.decrypt("", ""), args);
        // Recording happens first, so host sees the pair even when it replaces an existing entry.
        // The previous value is returned, as put normally does.
        return super.put(view, reference);
    }

    @Override
    public final Object get() {
        return this;
    }
}
