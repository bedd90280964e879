/*
 * Function that casts its first argument to a RequestExtension and returns its seller id. Calling
 * getClass on the owner throws NullPointerException for a null owner, and an empty or mistyped
 * argument list throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import io.bidmachine.protobuf.RequestExtension;

import java.util.ArrayList;

public final class SellerIdReader implements Function {
    public final BidMachineAdapter owner;

    public SellerIdReader(BidMachineAdapter bidMachineAdapter) {
        this.owner = bidMachineAdapter;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        BidMachineAdapter bidMachineAdapter = this.owner;
        RequestExtension requestExtension = (RequestExtension) arrayList.get(0);
        bidMachineAdapter.getClass();
        return requestExtension.getSellerId();
    }
}
