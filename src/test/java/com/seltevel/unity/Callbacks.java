package com.seltevel.unity;

import com.seltevel.start.Host;

import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Records the TutoAds listeners' callbacks, as the game's proxies receive them: "name" or "name(first argument)". */
class Callbacks
{
    final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    <T> T listener(Class<T> type)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
        {
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : 0;
            events.add(method.getName() + (args == null ? "" : "(" + args[0] + ")"));
            return null;
        }));
    }

    /** The next callback, letting the main looper and the loads run for up to ms meanwhile. */
    String next(long ms) throws InterruptedException
    {
        Host.runUntil(ms, () -> !events.isEmpty());
        return events.poll(1, TimeUnit.SECONDS);
    }
}
