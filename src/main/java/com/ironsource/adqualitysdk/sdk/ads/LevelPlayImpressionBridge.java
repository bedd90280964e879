/*
 * A Function that registers its first argument as a LevelPlay impression data listener and always
 * returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

public final class LevelPlayImpressionBridge implements Function {

    public final ImpressionOwner bridge;

    public LevelPlayImpressionBridge(ImpressionOwner impressionOwner) {
        bridge = impressionOwner;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        // args must hold a LevelPlayImpressionDataListener at index 0; otherwise get or the cast
        // throws.
        LevelPlayImpressionDataListener listener = (LevelPlayImpressionDataListener) args.get(0);
        // getClass only forces a null check on bridge.
        bridge.getClass();
        LevelPlay.addImpressionDataListener(listener);
        return null;
    }
}
