/*
 * Tests hand listener() proxies to the code under test, then compare list, or last(), with the
 * calls they expect.
 */
package com.ironsource.adapters;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The calls that the adapters make on the mediation SDK's listeners, as "method(args)", in order (from any thread). */
public class Calls
{
    public final List<String> list = Collections.synchronizedList(new ArrayList<>());

    public <T> T listener(Class<T> type)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
        {
            // Object methods are not recorded: equals compares identity, and hashCode answers 0.
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : 0;
            String text = args == null ? "" : Arrays.toString(args);
            // The brackets from Arrays.toString are stripped, giving for example
            // onAdLoadFailed(ADAPTER_ERROR_TYPE_NO_FILL, 0, No fill); a call with no arguments
            // gives name().
            list.add(method.getName() + "(" + text.replaceAll("^\\[|\\]$", "") + ")");
            return null;
        }));
    }

    public String last()
    {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
