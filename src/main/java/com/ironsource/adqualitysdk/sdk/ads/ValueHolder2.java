/*
 * Holder with no behaviour that keeps one AppState in a final field.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ValueHolder2 {
    public final AppState value;

    public ValueHolder2(AppState appState) {
        this.value = appState;
    }
}
