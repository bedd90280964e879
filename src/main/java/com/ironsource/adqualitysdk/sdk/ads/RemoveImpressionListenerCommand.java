/*
 * Bridge function that unregisters the LevelPlay impression data listener passed at argument index
 * 0, then returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

public final class RemoveImpressionListenerCommand implements BridgeFunction {
    public final ImpressionOwner owner;

    public RemoveImpressionListenerCommand(ImpressionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object execute(ArrayList list, CallContext context) {
        ImpressionOwner owner = this.owner;
        LevelPlayImpressionDataListener impressionListener = (LevelPlayImpressionDataListener) list.get(0);
        // When owner is null, this throws NullPointerException before unregistering, so the
        // listener stays registered.
        owner.getClass();
        LevelPlay.removeImpressionDataListener(impressionListener);
        return null;
    }
}
