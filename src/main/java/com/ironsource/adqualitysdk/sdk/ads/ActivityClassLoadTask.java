/*
 * Resolves the class named in the owner's config by reflection, stores it as the owner's
 * targetActivityClass, and then posts an EventQueueTask wrapping this task.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ActivityClassLoadTask extends RunnableTask {
    public final ActivityTracker owner;

    public ActivityClassLoadTask(ActivityTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        try {
            ActivityTracker activityTracker = this.owner;
            // If the name cannot be found, targetActivityClass keeps its previous value and
            // nothing is posted.
            activityTracker.targetActivityClass = Class.forName(activityTracker.config.className);
            TaskExecutor.post(new EventQueueTask(this));
        } catch (ClassNotFoundException e) {
            // A missing class is only logged as a warning, with the configured name and the
            // exception message.
            Log2.warn(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.owner.config.className + StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
    }
}
