/*
 * BaseRequest variant that carries an extra tag and renders itself through formatWith using that
 * tag.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class AdRequest2 extends AdEventRequest {
    public final String tag;

    public AdRequest2(String name, String value, String tag) {
        super(name, value);

        this.tag = tag;
    }

    @Override
    public final AdEventRequest withName(String name) {
        // The current name stays as the name and the argument becomes the value. The prefix and
        // active flags are copied by hand because the constructor resets them.
        AdRequest2 copy = new AdRequest2(this.name, name, tag);
        copy.prefixEnabled = this.prefixEnabled;
        copy.active = this.active;
        return copy;
    }

    @Override
    public final String describe() {
        return formatWith(tag);
    }
}
