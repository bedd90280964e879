/*
 * Loads a named config through the reporter when the service locator accepts the name against the
 * reporter's config key, chaining a ConfigCheckTask. If the name is not accepted, it stores a
 * record for the name and schedules a ConfigFetchTask after the locator's delay, which restarts
 * loading with the same context, entries and callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

final class ConfigLoadTask extends BaseTask {
   private String configName;
   final Context context;
   final List entries;
   final Reporter reporter;
   final Runnable onDone;
   private List pending;
   private String tag;

   ConfigLoadTask(Reporter reporter, String configName, Context context, String tag, List pending, List entries, Runnable onDone) {
      this.reporter = reporter;
      this.configName = configName;
      this.context = context;
      this.tag = tag;
      this.pending = pending;
      this.entries = entries;
      this.onDone = onDone;
   }

   @Override
   public final void execute() {
      if (ServiceLocator.getInstance().isValid(this.configName, Reporter.getConfigKey(this.reporter))) {
         Reporter.loadConfig(this.reporter, this.context, this.tag, this.configName, this.pending, new ConfigCheckTask(this));
      } else {
         // The reporter fills the record, which is then stored under the config name before the
         // delayed restart is scheduled.
         JSONObject record = new JSONObject();
         Reporter.fillRecord(this.reporter, this.configName, record);
         Reporter.getRecords(this.reporter).put(this.configName, record);
         Executor.postDelayed(new ConfigFetchTask(this), ServiceLocator.getInstance().getDelay());
      }
   }
}
