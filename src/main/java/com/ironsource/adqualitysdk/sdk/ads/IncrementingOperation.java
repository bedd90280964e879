/*
 * Operation that reads the number stored under a key and writes that number plus one back under
 * the same key. It yields the value it read, much like a postfix increment.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class IncrementingOperation extends ResultSource {
    public final StringRule key;

    public IncrementingOperation(StringRule stringRule) {
        key = stringRule;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Keys are compared only after the superclass check passes, and two null keys count as
        // equal.
        if (super.equals(object) != false) {
            IncrementingOperation other = (IncrementingOperation) object;
            StringRule stringRule = key;
            return stringRule != null ? stringRule.equals(other.key) : other.key == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the class hash times 31 plus the key's hash, so with a null key the result
        // is just 31 times the class hash.
        int hash = getClass().hashCode() * 31;
        StringRule stringRule = key;
        return hash + (stringRule != null ? stringRule.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return Formatter.format("tB0=\n", "nzaclctvWQE=\n", new StringBuilder().append(key.value));
    }

    @Override
    public final ResultValue resolve(EventLogger startupEntry, ActivityTracker2 attributeSet) {
        ResultValue resultValue = key.resolveChain(startupEntry, attributeSet);
        Number number = resultValue.asNumber();
        // Example: a stored 4 is read, 5 is put back under key.value, and the ResultValue holding
        // 4 is returned. intValue truncates any fraction before the addition.
        Integer num = number.intValue() + 1;
        startupEntry.put(key.value, num);
        return resultValue;
    }
}
