/*
 * A Function that ignores its arguments and returns SmaatoSdk.getPublisherId(); the getClass call
 * makes a null sdk throw first.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.core.SmaatoSdk;

import java.util.ArrayList;

public final class PublisherIdProvider implements Function {

    public final AdSource sdk;

    public PublisherIdProvider(AdSource sdk) {
        this.sdk = sdk;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        sdk.getClass();
        return SmaatoSdk.getPublisherId();
    }
}
