/*
 * Factory adapter that reports a fixed type name and supplies the PAGSdk class to its base class.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PangleSdkAdapter extends AdInfoFactoryBase {
    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    /**
     * The class literal resolves PAGSdk, so NoClassDefFoundError is thrown if that library is
     * absent at runtime.
     */
    @Override
    public final Class loadClass() {
        return PAGSdk.class;
    }
}
