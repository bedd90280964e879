/*
 * Restarts loading with the reporter, context, entries and completion callback of the
 * ConfigLoadTask that sits behind the owning ConfigCheckTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConfigRetryTask extends BaseTask {
   private ConfigCheckTask owner;

   ConfigRetryTask(ConfigCheckTask owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      ConfigCheckTask check = this.owner;
      Reporter.startLoad(check.parent.reporter, check.parent.context, check.parent.entries, check.parent.onDone);
   }
}
