/*
 * Implements the PlayerReadyListener callback by dispatching an action. The dispatch uses the
 * event logger, its log tag and the activity tracker, with arguments merged from the handler list
 * and this handler, the seek-complete wrapper and the player.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

import java.util.List;

public final class PlayerEventListener implements PlayerReadyListener {
    public final BridgeFunctions chain;
    public final ActionDispatcher dispatcher;
    public final EventLogger event;
    public final ActivityTracker2 listenerContext;
    public final List handlers;

    public PlayerEventListener(BridgeFunctions bridgeFunctions, ActionDispatcher actionDispatcher, EventLogger eventLogger, ActivityTracker2 activityTracker2, List list) {
        this.chain = bridgeFunctions;
        this.dispatcher = actionDispatcher;
        this.event = eventLogger;
        this.listenerContext = activityTracker2;
        this.handlers = list;
    }

    @Override
    public final void onPlayerReady(SeekCompleteListenerWrapper seekCompleteListenerWrapper, MediaPlayer mediaPlayer) {
        ActionDispatcher actionDispatcher = this.dispatcher;
        EventLogger eventLogger = this.event;
        // The argument order is this handler, then the wrapper, then the player; the dispatch
        // result is not used.
        actionDispatcher.dispatch(eventLogger, eventLogger.logTag, this.listenerContext, BridgeFunctions.mergeArgs(this.chain, this.handlers, new Object[]{this, seekCompleteListenerWrapper, mediaPlayer}));
    }
}
