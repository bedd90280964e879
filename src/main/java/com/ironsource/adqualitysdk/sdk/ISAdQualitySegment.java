/*
 * User segment values set through Builder and copied into final fields by the constructor. Numbers
 * left unset keep markers: age, level and inAppPurchasesTotal stay -1, userCreationDate stays 0,
 * and isPaying stays null.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ISAdQualitySegment {
    private final String name;
    private final int age;
    private final String gender;
    private final int level;
    private final AtomicBoolean isPaying;
    private final double inAppPurchasesTotal;
    private final long userCreationDate;
    private final Map<String, String> customData;

    /**
     * Package-private, so code outside this package gets segments only from Builder.build.
     */
    ISAdQualitySegment(Builder builder) {
        name = builder.name;
        age = builder.age;
        gender = builder.gender;
        level = builder.level;
        isPaying = builder.isPaying;
        inAppPurchasesTotal = builder.inAppPurchasesTotal;
        userCreationDate = builder.userCreationDate;
        // Copied, so setCustomData calls after build don't reach this segment; getCustomData
        // returns this map itself, not a copy.
        customData = new HashMap<>(builder.customData);
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Returns the AtomicBoolean itself, or null when setIsPaying never ran.
     */
    public AtomicBoolean getIsPaying() {
        return isPaying;
    }

    public double getInAppPurchasesTotal() {
        return inAppPurchasesTotal;
    }

    public long getUserCreationDate() {
        return userCreationDate;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public static final class Builder {
        private String name;
        private int age = -1;
        private String gender;
        private int level = -1;
        private AtomicBoolean isPaying;
        private double inAppPurchasesTotal = -1;
        private long userCreationDate;
        private final Map<String, String> customData = new HashMap<>();

        public Builder setSegmentName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setIsPaying(boolean isPaying) {
            // A new AtomicBoolean is made on each call, so calling it again after build leaves a
            // built segment's value alone.
            this.isPaying = new AtomicBoolean(isPaying);
            return this;
        }

        public Builder setInAppPurchasesTotal(double inAppPurchasesTotal) {
            this.inAppPurchasesTotal = inAppPurchasesTotal;
            return this;
        }

        public Builder setUserCreationDate(long userCreationDate) {
            this.userCreationDate = userCreationDate;
            return this;
        }

        public Builder setCustomData(String key, String value) {
            // A repeated key keeps its last value.
            customData.put(key, value);
            return this;
        }

        /**
         * Each call builds a separate segment with its own copy of the custom data.
         */
        public ISAdQualitySegment build() {
            return new ISAdQualitySegment(this);
        }
    }
}
