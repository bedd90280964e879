/*
 * A revenue report built by Builder, whose constructor copies the network, ad type, placement and
 * revenue into final fields; a built report doesn't change when the builder does.
 */
package com.ironsource.adqualitysdk.sdk;

import org.json.JSONObject;

public final class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final String placement;
    private final double revenue;
    private JSONObject customData;

    ISAdQualityCustomMediationRevenue(Builder builder) {
        mediationNetwork = builder.mediationNetwork;
        adType = builder.adType;
        placement = builder.placement;
        revenue = builder.revenue;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public String getPlacement() {
        return placement;
    }

    public double getRevenue() {
        return revenue;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public static final class Builder {
        /**
         * An unset network is OTHER and an unset ad type is UNKNOWN, so neither is null unless a
         * setter passes null.
         */
        private ISAdQualityMediationNetwork mediationNetwork = ISAdQualityMediationNetwork.OTHER;
        private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
        private String placement;
        /**
         * Revenue starts at 0.0 and placement starts at null.
         */
        private double revenue;

        public Builder setMediationNetwork(ISAdQualityMediationNetwork mediationNetwork) {
            this.mediationNetwork = mediationNetwork;
            return this;
        }

        public Builder setAdType(ISAdQualityAdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public Builder setRevenue(double revenue) {
            this.revenue = revenue;
            return this;
        }

        /**
         * Each call makes a new report from the current values, so one builder can make several
         * reports.
         */
        public ISAdQualityCustomMediationRevenue build() {
            return new ISAdQualityCustomMediationRevenue(this);
        }
    }
}
