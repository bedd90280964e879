package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class FlushTask extends SafeTask {

    /*******************************************************************
     ************************ SAFE TASK IMPLEMENTATION ********************
     ********************************************************************/

    @Override
    public final void execute() {
        ArrayList<PendingTask> copy = new ArrayList<PendingTask>(registry.tasksByKey.values());
        registry.tasksByKey.clear();

        for (PendingTask task : copy) {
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
