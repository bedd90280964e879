/*
 * Bundles the state of one reflective scan: its ScanSession, a NestedListStack that starts with
 * one empty list, three empty hash sets, and an initialized flag that starts false.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.HashSet;

public final class ReflectionCacheState {

    public final ScanSession session;

    public final NestedListStack stack;

    public final HashSet seen;
    public final HashSet pending;
    public final HashSet done;

    public boolean initialized;

    public ReflectionCacheState(ScanSession session) {
        this.session = session;
        stack = new NestedListStack();
        seen = new HashSet();
        pending = new HashSet();
        done = new HashSet();
    }
}
