/*
 * Bridge function that casts its first argument to InneractiveUnitController and returns its
 * selected content controller; any other argument type causes a ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.ArrayList;

public final class ContentControllerGetter implements BridgeFunction {
    public final FyberAdapterHolder holder;

    public ContentControllerGetter(FyberAdapterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList list, InvocationContext context) {
        InneractiveUnitController controller = (InneractiveUnitController) list.get(0);
        return controller.getSelectedContentController();
    }
}
