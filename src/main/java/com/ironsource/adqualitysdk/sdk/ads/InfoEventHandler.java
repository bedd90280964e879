/*
 * Turns a MediaPlayer info callback into an action dispatch and reports whether the dispatch
 * result counts as handled. The arguments merged into the dispatch are this handler, the wrapper,
 * the player and the two info integers.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

import java.util.List;

public final class InfoEventHandler implements InfoHandler {
    public final BridgeFunctions chain;
    public final ActionDispatcher dispatcher;
    public final EventLogger event;
    public final ActivityTracker2 listenerContext;
    public final List handlers;

    public InfoEventHandler(BridgeFunctions bridgeFunctions, ActionDispatcher actionDispatcher, EventLogger eventLogger, ActivityTracker2 activityTracker2, List list) {
        this.chain = bridgeFunctions;
        this.dispatcher = actionDispatcher;
        this.event = eventLogger;
        this.listenerContext = activityTracker2;
        this.handlers = list;
    }

    @Override
    public final boolean handle(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int i, int i2) {
        ActionDispatcher actionDispatcher = this.dispatcher;
        EventLogger eventLogger = this.event;
        BridgeFunctions bridgeFunctions = this.chain;
        List list = this.handlers;
        // The two ints are boxed because the arguments travel in an Object[].
        Integer valueOf = Integer.valueOf(i);
        Integer valueOf2 = Integer.valueOf(i2);

        // The argument order is handler, wrapper, player, then i and i2, so scripts see the
        // integers at the last two positions.
        ResultValue actionResult = actionDispatcher.dispatch(eventLogger, eventLogger.logTag, this.listenerContext, BridgeFunctions.mergeArgs(bridgeFunctions, list, new Object[]{this, infoListenerWrapper, mediaPlayer, valueOf, valueOf2}));

        // The boolean comes from the dispatch result's isHandled.
        return actionResult.isHandled();
    }
}
