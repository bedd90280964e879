package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A scope of the network scripts: its variables, the scope it is nested in, and the ad manager and the target that
 * its calls run for. The root scope holds what every network's scripts share.
 */
public final class EventLogger {
    public static EventLogger instance;
    public final Map variables;
    public final EventLogger parent;
    public AdEventManager owner;
    public final Object logTag;
    public final boolean isolated;
    // The script function that runs in this scope; ErrorReport lists these scopes as its frames.
    public ActionDispatcher dispatcher;
    // The script's nodes being resolved in this scope, innermost last.
    public final ArrayList stack = new ArrayList();

    public EventLogger(Map variables, EventLogger parent, boolean isolated) {
        this(variables, parent, null, null, isolated);
    }

    public EventLogger(Map variables, EventLogger parent, AdEventManager owner, Object logTag, boolean isolated) {
        this.variables = variables;
        this.parent = parent;
        this.owner = owner;
        this.logTag = logTag;
        this.isolated = isolated;
    }

    public static synchronized EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger(new HashMap(), null, false);
        }
        return instance;
    }

    public final synchronized void register(String name, Object value) {
        variables.put(name, value);
    }

    // How deep this scope is nested: 1 for a scope with no parent.
    public final int getDepth() {
        return parent == null ? 1 : parent.getDepth() + 1;
    }

    public final void put(String name, Object value) {
        register(name, value);
    }

    public final void pop(Object node) {
        stack.remove(stack.lastIndexOf(node));
    }

    // The value of a name in this scope or the nearest scope around it that holds the name.
    public final synchronized Object get(String name) {
        if (variables.containsKey(name) || parent == null) {
            return variables.get(name);
        }
        return parent.get(name);
    }
}
