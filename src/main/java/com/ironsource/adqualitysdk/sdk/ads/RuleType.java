package com.ironsource.adqualitysdk.sdk.ads;

// The kind of an AdRule, in the order AdRule.matches reads: always, from a version, below a version, listed values.
public enum RuleType {
    ZERO,
    ONE,
    TWO,
    NONE
}
