/*
 * Follow-up to a config load that schedules a ConfigRetryTask after the locator's delay, but only
 * when the reporter reports ready; otherwise it does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConfigCheckTask extends BaseTask {
   final ConfigLoadTask parent;

   ConfigCheckTask(ConfigLoadTask parent) {
      this.parent = parent;
   }

   @Override
   public final void execute() {
      if (Reporter.isReady(this.parent.reporter)) {
         Executor.postDelayed(new ConfigRetryTask(this), ServiceLocator.getInstance().getDelay());
      }

   }
}
