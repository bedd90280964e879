/*
 * Init settings for Ad Quality, made by Builder. The constructor copies the builder's current
 * values into final fields, so later setter calls leave a built config unchanged, and one builder
 * can build several configs. Only adListener can change after build: the builder has no setter for
 * it, so it stays null until it is assigned on the built config.
 */
package com.ironsource.adqualitysdk.sdk;

public final class ISAdQualityConfig {
    public final boolean testMode;
    public final ISAdQualityLogLevel logLevel;
    public final String initializationSource;
    public final boolean coppa;
    public final ISAdQualityDeviceIdType deviceIdType;
    public final ISAdQualityInitListener initListener;
    public ISAdQualityAdListener adListener;
    public final String userId;

    /**
     * Package-private, so code outside this package gets configs only through Builder.build.
     */
    ISAdQualityConfig(Builder builder) {
        testMode = builder.testMode;
        logLevel = builder.logLevel;
        initializationSource = builder.initializationSource;
        coppa = builder.coppa;
        deviceIdType = builder.deviceIdType;
        initListener = builder.initListener;
        userId = builder.userId;
    }

    public static final class Builder {
        private boolean testMode;
        /**
         * The log level starts at WARNING; testMode and coppa start false, and the other fields
         * start null.
         */
        private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.WARNING;
        private String initializationSource;
        private boolean coppa;
        private ISAdQualityDeviceIdType deviceIdType;
        private ISAdQualityInitListener initListener;
        private String userId;

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setInitializationSource(String initializationSource) {
            this.initializationSource = initializationSource;
            return this;
        }

        public Builder setCoppa(boolean coppa) {
            this.coppa = coppa;
            return this;
        }

        public Builder setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
            this.deviceIdType = deviceIdType;
            return this;
        }

        public Builder setAdQualityInitListener(ISAdQualityInitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(this);
        }
    }
}
