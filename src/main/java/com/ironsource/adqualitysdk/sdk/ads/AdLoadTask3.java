/*
 * Chooses one of two load paths for an ad unit when the task runs. It looks up the partner rule
 * for the unit's id and tests it against the store's appKey. If the rule matches, it records an
 * empty status object for the unit and schedules AdLoadCallbackTask. Otherwise it submits an
 * adapter-initialisation task and hands it a ReadyCheckTask. Either path can lead to
 * AdStore.connectNext with the task's context, params and callback.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class AdLoadTask3 extends SafeTask {
   public final AdStore manager;
   public final String adUnitId;
   public final Context context;
   public final String placement;
   public final List listeners;
   public final LinkedHashMap params;
   public final AdStateCheckTask callback;

   public AdLoadTask3(AdStore manager, String adUnitId, Context context, String placement, List listeners, LinkedHashMap params, AdStateCheckTask callback) {
      this.manager = manager;
      this.adUnitId = adUnitId;
      this.context = context;
      this.placement = placement;
      this.listeners = listeners;
      this.params = params;
      this.callback = callback;
   }

   @Override
   public final void execute() {
      SdkConfig sConfig = SdkConfig.getInstance();
      String id = this.adUnitId;
      String userId = this.manager.appKey;
      AdRule rule = (AdRule)((SdkManagerImpl)sConfig).getPartnerMap().get(id);
      // A missing rule, or one that does not match, sends control to the adapter-initialisation
      // path.
      if (rule != null && rule.matches(userId)) {
         JSONObject data = new JSONObject();
         this.manager.notifyStatus(this.adUnitId, data);
         // The param map is written under the AdStore's monitor, so other code locking the same
         // store sees the entry whole.
         synchronized (this.manager) {
            AdStore.getParamMap(this.manager).put(this.adUnitId, data);
         }
         // getMaxRetries() is passed to TaskExecutor.schedule as its second argument; the
         // continuation runs connectNext later.
         TaskExecutor.schedule(new AdLoadCallbackTask(this), SdkConfig.getInstance().getMaxRetries());
      } else {
         // ReadyCheckTask keeps a reference to this task so it can reach the same manager,
         // context, params and callback later.
         TaskExecutor.submit(new AdapterInitTask(this.manager, this.adUnitId, this.context, this.placement, this.listeners, new ReadyCheckTask(this)));
      }
   }
}
