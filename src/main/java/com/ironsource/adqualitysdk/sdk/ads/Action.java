/*
 * Single-method interface for work run through execute, which takes no arguments and returns
 * nothing.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public interface Action {

    void execute();
}
