/*
 * Empties the registry's byIdentifier map and unregisters each entry it held from the
 * AdListenerRegistry singleton.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class ClearCacheTask2 extends SafeTask {

    public final AdKeyRegistry registry;

    public ClearCacheTask2(final AdKeyRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void execute() {
        // Copy entries to avoid modifying map during iteration
        final ArrayList<ListenerEntry> entries =
                new ArrayList<>(registry.byIdentifier.values());
        registry.byIdentifier.clear();

        // Each entry's listener is cleared before removal, so a removed entry no longer refers to
        // its listener.
        for (final ListenerEntry entry : entries) {
            entry.listener = null;
            AdListenerRegistry.getInstance().removeListener(entry);
        }
    }
}
