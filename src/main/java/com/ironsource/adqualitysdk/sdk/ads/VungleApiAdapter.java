/*
 * ApiAdapter for the VungleApiClient in the com.vungle.warren package. It pairs a fixed adapter
 * name with a VungleHandler.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.vungle.warren.VungleApiClient;

public final class VungleApiAdapter extends ApiAdapter {
    @Override // com.ironsource.adqualitysdk.sdk.ads.ApiAdapter
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    /**
     * The class literal needs that library at runtime, or NoClassDefFoundError follows.
     */
    @Override // com.ironsource.adqualitysdk.sdk.ads.ApiAdapter
    public final Class getApiClass() {
        return VungleApiClient.class;
    }

    /**
     * Each call builds a new handler.
     */
    @Override // com.ironsource.adqualitysdk.sdk.ads.ApiAdapter
    public final AdapterBase createHandler() {
        return new VungleHandler(StringFog.decrypt("", ""));
    }
}
