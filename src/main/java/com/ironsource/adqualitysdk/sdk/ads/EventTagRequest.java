/*
 * AdQualityException carrying a TrackingActionBuilder made from category, action, label and value.
 * The two constructors differ only in whether an ErrorCodeException cause is passed or left null.
 * getTag returns the same decrypted tag every time.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EventTagRequest extends AdQualityException {

    public EventTagRequest(String category, String action, String label, int value, String message) {
        super(message, new TrackingActionBuilder(category, action, label, value), null);
    }

    public EventTagRequest(String category, String action, String label, int value, String message, ErrorCodeException e) {
        super(message, new TrackingActionBuilder(category, action, label, value), e);
    }

    @Override
    public final String getTag() {
        return StringFog.decrypt("", "");
    }
}
