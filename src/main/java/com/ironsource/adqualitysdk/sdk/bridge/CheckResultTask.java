/*
 * Task that finishes the owning stage reporter's check once the reporter reports ready, and
 * otherwise asks it to fetch the config.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CheckResultTask extends BaseTask {
   private ResultStage owner;

   CheckResultTask(ResultStage owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      if (Reporter.isReady(this.owner.reporter)) {
         Reporter.finishCheck(this.owner.reporter);
      } else {
         Reporter.fetchConfig(this.owner.reporter);
      }
   }
}
