/*
 * Bridge function that returns the clickTrackings field of the VideoClicks at index 0, read
 * directly from the field rather than through a method.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;

public final class ClickTrackingsGetter implements BridgeFunction {
    public final CreativeBridge creativeBridge;
    
    public ClickTrackingsGetter(final CreativeBridge creativeBridge) {
        this.creativeBridge = creativeBridge;
    }
    
    @Override
    public final Object evaluate(final ArrayList list, final CallContext callContext) {
        return ((VideoClicks)list.get(0)).clickTrackings;
    }
}
