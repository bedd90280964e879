package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

/**
 * Thin wrapper around a list of items.
 */
public final class ItemList {

    public final List<?> items;

    public ItemList(List<?> items) {
        this.items = items;
    }
}
