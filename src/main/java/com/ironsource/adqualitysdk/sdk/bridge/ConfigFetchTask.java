/*
 * Delayed follow-up that restarts loading with the reporter, context, entries and completion
 * callback held by the owning ConfigLoadTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConfigFetchTask extends BaseTask {
   private ConfigLoadTask owner;

   ConfigFetchTask(ConfigLoadTask owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      ConfigLoadTask load = this.owner;
      Reporter.startLoad(load.reporter, load.context, load.entries, load.onDone);
   }
}
