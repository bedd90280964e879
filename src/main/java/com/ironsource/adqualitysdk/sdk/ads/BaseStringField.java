/*
 * Request carrying a name and string value, handed to the base request with this class's fixed
 * type and tag constants.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public class BaseStringField extends BaseRequest {

    private static final String TYPE = StringFog.decrypt("", "");
    private static final String TAG = StringFog.decrypt("", "");

    public BaseStringField(String name, String value) {
        super(name, TYPE, value, TAG);
    }
}
