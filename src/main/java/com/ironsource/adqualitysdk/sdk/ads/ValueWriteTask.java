/*
 * Writes one key and value into a CacheHolder when the SafeTask executes, with no timestamp entry,
 * unlike TimestampedWriteTask.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ValueWriteTask extends SafeTask {
    public final CacheHolder target;
    public final String key;
    public final String value;

    public ValueWriteTask(final CacheHolder target, final String key, final String value) {
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void execute() {
        this.target.setValue(this.key, this.value);
    }
}
