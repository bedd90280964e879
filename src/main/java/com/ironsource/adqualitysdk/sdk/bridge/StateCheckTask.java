/*
 * Passed to startLoad by ServiceSetupTask; when it runs, it asks the owner's reporter to fetch the
 * config, but only if the reporter reports ready.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StateCheckTask extends BaseTask {
   private ServiceSetupTask owner;

   StateCheckTask(ServiceSetupTask owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      if (Reporter.isReady(this.owner.reporter)) {
         Reporter.fetchConfig(this.owner.reporter);
      }

   }
}
