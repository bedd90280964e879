/*
 * Bridge function that returns the adm field of a protobuf Ad.Video given as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class VideoAdmFunction implements BridgeFunction {
    public final ValueHelper helper;
    public VideoAdmFunction(ValueHelper helper) { this.helper = helper; }
    @Override
    public final Object apply(ArrayList<Object> args, CallContext ctx)
    {
        // Throws ClassCastException if index 0 is not an Ad.Video.
        Ad.Video video = (Ad.Video) args.get(0);
        return video.getAdm();
    }
}
