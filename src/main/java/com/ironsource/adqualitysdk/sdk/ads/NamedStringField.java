/*
 * String field that also keeps a meta name and describes itself by formatting with that meta name.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class NamedStringField extends BaseStringField {

    public final String metaName;

    public NamedStringField(String name, String value, String metaName) {
        super(name, value);
        this.metaName = metaName;
    }

    @Override
    public String describe() {
        return formatWith(metaName);
    }
}
