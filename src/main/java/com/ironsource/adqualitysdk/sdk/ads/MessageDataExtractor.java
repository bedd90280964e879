/*
 * Function that reads the first invocation argument as an AppLovin communicator message and
 * returns its message data.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.CommunicatorMessageImpl;

import java.util.ArrayList;

public final class MessageDataExtractor implements Function {
    public final CommunicatorSource source;

    public MessageDataExtractor(CommunicatorSource source) {
        this.source = source;
    }

    @Override
    public final Object extract(ArrayList args, InvocationContext invocationContext) {
        // An empty argument list throws IndexOutOfBoundsException, and a first argument that is
        // not a message fails the cast.
        CommunicatorMessageImpl message = (AppLovinCommunicatorMessage) args.get(0);
        return message.getMessageData();
    }
}
