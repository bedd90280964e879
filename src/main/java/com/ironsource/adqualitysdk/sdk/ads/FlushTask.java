/*
 * SafeTask that drains the registry's tasksByKey map and runs each entry once.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class FlushTask extends SafeTask {

    /*******************************************************************
     ************************ SAFE TASK IMPLEMENTATION ********************
     ********************************************************************/

    @Override
    public final void execute() {
        // Entries are copied so they can still run after the map is emptied. HashMap order is
        // unspecified, so they run in no fixed order.
        ArrayList<RegistryEntry> copy = new ArrayList<RegistryEntry>(registry.tasksByKey.values());
        // Clearing before running means an entry added during the loop stays in the map for the
        // next flush, rather than being wiped unrun.
        registry.tasksByKey.clear();

        for (RegistryEntry task : copy) {
            task.execute();
        }
    }

    /*******************************************************************
     ****************************** STATE *******************************
     ********************************************************************/

    public final AdKeyRegistry registry;

    public FlushTask(AdKeyRegistry registry) {
        this.registry = registry;
    }

}
