package com.ironsource.adqualitysdk.sdk.ads;

public abstract class ClassDescriptor {
    public abstract String getClassName();

    public abstract AdapterBase getMetadata();

    public abstract String getTypeName();

    public abstract Class loadClass() throws ClassNotFoundException;

    public String getName() {
        return getClassName();
    }
}
