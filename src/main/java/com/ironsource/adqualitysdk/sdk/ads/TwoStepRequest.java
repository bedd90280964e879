/*
 * Base for resolvers that combine two operands. Subclasses supply the combining rule in resolve
 * and its label through getType, which toString places between the operands.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class TwoStepRequest extends AbstractResolver {
    public final AbstractResolver first;
    public final AbstractResolver second;

    public TwoStepRequest(AbstractResolver resultSource, AbstractResolver resultSource2) {
        this.first = resultSource;
        this.second = resultSource2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The cast assumes that super.equals returned true only for a TwoStepRequest.
        TwoStepRequest twoStepRequest = (TwoStepRequest) obj;
        AbstractResolver resultSource = this.first;
        // Operands are compared null-safely, so two null operands match.
        if (resultSource == null ? twoStepRequest.first != null : !resultSource.equals(twoStepRequest.first)) {
            return false;
        }
        AbstractResolver resultSource2 = this.second;

        return resultSource2 == null ? twoStepRequest.second == null : resultSource2.equals(twoStepRequest.second);
    }

    @Override
    public final int hashCode() {
        AbstractResolver resultSource = this.first;
        // Example: operand hashes 3 and 5 give 3*31+5 = 98, and a null operand counts as 0.
        // Because order matters, swapped operands usually hash differently.
        int hash = (resultSource != null ? resultSource.hashCode() : 0) * 31;
        AbstractResolver resultSource2 = this.second;
        return hash + (resultSource2 != null ? resultSource2.hashCode() : 0);
    }

    public abstract String getType();

    @Override
    public final String toString() {
        // Joins the first operand, the type and the second operand with single spaces; a null
        // operand prints as null.
        return this.first + " " + getType() + " " + this.second;
    }
}
