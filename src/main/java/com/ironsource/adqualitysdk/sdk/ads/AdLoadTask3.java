package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class AdLoadTask3 extends SafeTask {
   public final SdkInitializer manager;
   public final String adUnitId;
   public final Context context;
   public final String placement;
   public final List listeners;
   public final LinkedHashMap params;
   public final AdStateCheckTask callback;

   public AdLoadTask3(SdkInitializer manager, String adUnitId, Context context, String placement, List listeners, LinkedHashMap params, AdStateCheckTask callback) {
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
      String userId = this.manager.userId;
      AdRule rule = (AdRule)((SdkConfigImpl)sConfig).getRules().get(id);
      if (rule != null && rule.matches(userId)) {
         JSONObject data = new JSONObject();
         this.manager.writeAdUnitData(this.adUnitId, data);
         SdkInitializer.getAdUnitData(this.manager).put(this.adUnitId, data);
         TaskExecutor.schedule(new AdLoadCallbackTask(this), SdkConfig.getInstance().getMaxRetries());
      } else {
         TaskExecutor.submit(new AdUnitLoadTask(this.manager, this.adUnitId, this.context, this.placement, this.listeners, new ReadyCheckTask(this)));
      }
   }
}
