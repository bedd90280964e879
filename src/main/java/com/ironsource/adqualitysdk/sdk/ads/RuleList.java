package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Composite rule that resets the names of its string children, resolves each child and returns null. */
public final class RuleList extends BaseResolver {

    public final ArrayList<AbstractResolver> rules;

    public RuleList(ArrayList<AbstractResolver> rules) {
        this.rules = rules;
    }

    @Override
    public final ResultValue resolve(EventLogger event, AdEventManager adEventManager) {
        for (AbstractResolver rule : rules) {
            StringRule str = null;
            if (rule instanceof StringRule) {
                str = (StringRule) rule;
            } else if (rule instanceof StringRuleWrapper) {
                str = ((StringRuleWrapper) rule).inner;
            }
            if (str != null) {
                List<String> values = Arrays.asList(str.value);
                if (values != null) {
                    for (String v : values) event.map.put(v, null);
                }
            }
            rule.resolve(event, adEventManager);
        }
        return new ResultValue(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;
        RuleList ruleList = (RuleList) o;
        return rules.equals(ruleList.rules);
    }

    @Override
    public final int hashCode() {
        int result = RuleList.class.hashCode();
        result = 31 * result + rules.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return Formatter.format("pg==\n", "napx5J3S/rc=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(TextUtils.join(StringFog.decrypt("", ""), rules)));
    }
}
