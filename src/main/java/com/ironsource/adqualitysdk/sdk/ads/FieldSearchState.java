/*
 * Mutable state for one search: the active filter and the number of matches still to skip.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public class FieldSearchState {

    public FieldFilter filter;

    public int skipRemaining;
}
