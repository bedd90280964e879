/*
 * A stack of lists with a position index. It starts holding one empty list at index 0.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class NestedListStack {

    public final ArrayList stack = new ArrayList();

    public int index = 0;

    public NestedListStack() {
        stack.add(0, new ArrayList());
    }
}
