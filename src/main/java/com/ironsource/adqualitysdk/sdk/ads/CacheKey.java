/*
 * Value key made of a placement and an ad unit, each required to be non-null and not blank. equals
 * compares only those two strings. hashCode combines them and then three fixed terms, so equal
 * keys get equal hashes.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CacheKey {

    public final String placement;
    public final String adUnit;

    public CacheKey(String placement, String adUnit) {
        // A null, empty or whitespace-only placement throws IllegalArgumentException. Whitespace
        // is only tested, not stripped, so a padded value is stored padded.
        if (placement == null || placement.trim().isEmpty()) {
            throw new IllegalArgumentException(StringFog.decrypt(
                    "", ""));
        }
        if (adUnit == null || adUnit.trim().isEmpty()) {
            throw new IllegalArgumentException(StringFog.decrypt(
                    "", ""));
        }
        this.placement = placement;
        this.adUnit = adUnit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheKey)) return false;

        CacheKey other = (CacheKey) o;

        // Keys that differ only in surrounding whitespace are unequal, since both fields are
        // compared exactly as stored.
        return placement.equals(other.placement) &&
                adUnit.equals(other.adUnit);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination. The three constant terms are the same for
        // every key, so only placement and adUnit make two hashes differ.
        int result = placement.hashCode();
        result = 31 * result + adUnit.hashCode();
        result = 31 * result + 2;
        result = 31 * result + 2;
        result = 31 * result + Long.valueOf(300_000).hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Builds the text from the two fields and fixed pieces handed to StringFormatter.format.
        return StringFormatter.format(
                "34m2wRceowmW2q/BAjqZD5beltNS\n",
                "86nboG9KymQ=\n",

                new StringBuilder()
                        .append(StringFog.decrypt(
                                "",
                                ""))
                        .append(placement).append('\'')
                        .append(StringFog.decrypt(
                                "",
                                ""))
                        .append(adUnit).append('\'')
                        .append(StringFog.decrypt(
                                "",
                                ""))
                        .append(2)
                        .append(StringFog.decrypt(
                                "",
                                ""))
                        .append(2),
                "300000}"
        );
    }
}
