package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class RevenueReporter {
   public static final String EVENT_NAME = StringFog.decrypt("", "");
  public final AdStore context;
  public boolean reported;

  static {
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
  }

  public RevenueReporter(AdStore context) {
    this.context = context;
    ActivityDestroyListener listener = new ActivityDestroyListener(this);
    ActivityTracker2 tracker = ActivityTracker2.getInstance();
    synchronized (tracker) {
      tracker.listeners.add(listener);
    }
  }

  public static JSONObject buildRevenueJson(RevenueReporter controller, ISAdQualityCustomMediationRevenue revenue) {
    controller.getClass();
    AdInfoBridge model = new AdInfoBridge();
    model.trackingEnabled = true;
    model.price = revenue.getRevenue();
    model.adUnitId = networkName(revenue.getMediationNetwork());
    model.sessionId = revenue.getPlacement();
    model.payload = revenue.getCustomData();
    return model.toJson();
  }

  public static String networkName(ISAdQualityMediationNetwork network) {
    if (network == ISAdQualityMediationNetwork.ADMOB) {
      return StringFog.decrypt("", "");
    } else if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
      return StringFog.decrypt("", "");
    } else if (network == ISAdQualityMediationNetwork.HELIUM) {
      return StringFog.decrypt("", "");
    } else if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
      return StringFog.decrypt("", "");
    } else if (network == ISAdQualityMediationNetwork.MAX) {
      return StringFog.decrypt("", "");
    } else if (network == ISAdQualityMediationNetwork.UNITY) {
      return StringFog.decrypt("", "");
    } else if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
      return StringFog.decrypt("", "");
    } else {
      return network == ISAdQualityMediationNetwork.OTHER ? StringFog.decrypt("", "") : "";
    }
  }
}
