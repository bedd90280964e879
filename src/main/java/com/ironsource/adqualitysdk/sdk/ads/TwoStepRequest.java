package com.ironsource.adqualitysdk.sdk.ads;

public abstract class TwoStepRequest extends ResultSource {
    public final ResultSource first;
    public final ResultSource second;

    public TwoStepRequest(ResultSource resultSource, ResultSource resultSource2) {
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
        TwoStepRequest twoStepRequest = (TwoStepRequest) obj;
        ResultSource resultSource = this.first;
        if (resultSource == null ? twoStepRequest.first != null : !resultSource.equals(twoStepRequest.first)) {
            return false;
        }
        ResultSource resultSource2 = this.second;

        return resultSource2 == null ? twoStepRequest.second == null : resultSource2.equals(twoStepRequest.second);
    }

    @Override
    public final int hashCode() {
        ResultSource resultSource = this.first;
        int hash = (resultSource != null ? resultSource.hashCode() : 0) * 31;
        ResultSource resultSource2 = this.second;
        return hash + (resultSource2 != null ? resultSource2.hashCode() : 0);
    }

    public abstract String getType();

    @Override
    public final String toString() {
        return this.first + " " + getType() + " " + this.second;
    }
}
