package tv.superawesome.lib.sautils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import tv.superawesome.sdk.publisher.SAInterface;

/**
 * Holds SAInterface listeners under increasing numeric tokens so they can be
 * looked up and released later by token.
 */
public final class SAActivityListenerRegistry {

    private static final AtomicLong NEXT_TOKEN = new AtomicLong(0L);
    private static final Map<Long, SAInterface> LISTENERS = new HashMap<>();

    private SAActivityListenerRegistry() {
    }

    public synchronized static long register(SAInterface listener) {
        long token = NEXT_TOKEN.incrementAndGet();
        LISTENERS.put(token, listener);
        return token;
    }

    public synchronized static SAInterface get(long token) {
        return LISTENERS.get(token);
    }

    public synchronized static void release(long token) {
        if (token != 0L) {
            LISTENERS.remove(token);
        }
    }
}
