package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

/** Rule that resolves a named value from the event, falling back to a configured action. */
public final class StringRule extends AbstractResolver {

    public final String value;

    public StringRule(String value) {
        this.value = StringInterner.intern(value);
    }

    @Override
    public final ResultValue resolve(EventLogger event, AdEventManager adEventManager) {
        try {
            return new ResultValue(event.get(value));
        } catch (Exception e) {
            // Fallback: try by key
            ActionDispatcher rule = value != null ? adEventManager.adConfig.findEntry(value) : null;
            if (rule != null) {
                return new ResultValue(rule);
            }
            throw new ConfigurationException(adEventManager, event,
                    StringFormatter.format("wQ==\n", "5idUfU86wy0=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(this)), e);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        StringRule that = (StringRule) o;

        return value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return value;
    }
}
