/*
 * Writes a value into a CacheHolder, then writes a second entry holding the current time in
 * milliseconds. The second entry's key is built by StringFormatter.format from the original key,
 * and the value is always written before the time.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.Calendar;

public final class TimestampedWriteTask extends SafeTask {
    public final CacheHolder target;
    public final String key;
    public final String value;

    public TimestampedWriteTask(final CacheHolder target, final String key, final String value) {
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void execute() {
        // Because this write comes first, a failure in the timestamp write can leave the value
        // stored without its time.
        this.target.setValue(this.key, this.value);
        // also store when the value was written
        this.target.setValue(StringFormatter.format("6yW3ht5g7yqkPbM=\n", "xUnW9aoVn04=\n", new StringBuilder().append(this.key)),
                Long.toString(Calendar.getInstance().getTimeInMillis()));
    }
}
