package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Collections;

public final class RevenueReportTask extends SafeTask {
  public final RevenueReporter manager;
  public final ISAdQualityCustomMediationRevenue revenue;

  public RevenueReportTask(RevenueReporter manager, ISAdQualityCustomMediationRevenue revenue) {
    this.manager = manager;
    this.revenue = revenue;
  }

  @Override
  public final void execute() {
    this.manager.context.trackEvent(StringFog.decrypt("", ""),
        Collections.singletonList(RevenueReporter.buildRevenueJson(this.manager, this.revenue)));
  }
}
