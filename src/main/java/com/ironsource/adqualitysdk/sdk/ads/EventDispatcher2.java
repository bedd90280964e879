/*
 * Holds a tag, a name and a cache holder, and queues each event for storage by posting an
 * EventDispatchTask3 to the cache holder's handler. describe builds a log label from the name.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EventDispatcher2 {
    public final String tag;
    public final String name;
    public final CacheHolder logger;

    static {
        StringFog.decrypt("", "");
    }

    public EventDispatcher2(CacheHolder adLogger, String name, String tag) {
        this.tag = tag;
        this.name = name;
        logger = adLogger;
    }

    public static String describe(EventDispatcher2 self) {
        return StringFormatter.format("eQ==\n", "UMngT/hSF34=\n", new StringBuilder()
                .append(StringFog.decrypt("", ""))
                .append(self.name));
    }

    public final void dispatch(JsonEnvelope event, CallbackRunnable callback) {
        EventDispatchTask3 task = null;
        // Only the task's creation is inside the lock; posting happens outside it, and the write
        // itself runs later when the handler runs the task.
        synchronized (this) {
            task = new EventDispatchTask3(this, event, callback);
        }
        CacheHolder.getHandler().post(task);
    }
}
