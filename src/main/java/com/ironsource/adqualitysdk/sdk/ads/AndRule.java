/*
 * Combines two resolvers with a logical AND and wraps the outcome in a new ResultValue.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AndRule extends TwoStepRequest {

    public AndRule(AbstractResolver first, AbstractResolver second) {
        super(first, second);
    }

    @Override public final ResultValue resolve(EventLogger sender, AdEventManager holder) {
        boolean aBoolean = first.resolveChain(sender, holder).asBoolean();
        // Java's && short-circuits, so second.resolveChain is never called when the first result
        // is false; for example, false && x returns false without evaluating x.
        return new ResultValue(aBoolean && second.resolveChain(sender, holder).asBoolean());
    }

    @Override public final String getType() {
        return StringFog.decrypt("", "");
    }
}
