/*
 * Bridge function that registers the StateMachine.Listener at index 1 of the argument list on the
 * AdInteractor at index 0, then returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.util.StateMachine;

import java.util.ArrayList;

public final class AddStateListenerInvoker implements BridgeFunction {
    public final CreativeBridge creativeBridge;
    
    public AddStateListenerInvoker(final CreativeBridge creativeBridge) {
        this.creativeBridge = creativeBridge;
    }
    
    @Override
    public final Object evaluate(final ArrayList list, final CallContext callContext) {
        ((AdInteractor)list.get(0)).addStateListener((StateMachine.Listener)list.get(1));
        return null;
    }
}
