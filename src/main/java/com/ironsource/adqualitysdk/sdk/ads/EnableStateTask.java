/*
 * A SafeTask whose execute calls block() on the value the wrapper holds.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class EnableStateTask extends SafeTask {
    public final ValueWrapper m;

    public EnableStateTask(ValueWrapper m) {
        this.m = m;
    }

    @Override
    public void execute() {
        this.m.value.block();
    }
}
