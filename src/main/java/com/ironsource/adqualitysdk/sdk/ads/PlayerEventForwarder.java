/*
 * Completion-callback proxy that defers each player event. onPlayerEvent hands the wrapper and
 * MediaPlayer to a PlayerEventTask scheduled on TaskExecutor. That task then calls the wrapped
 * delegate with the same two arguments, so the delegate runs whenever TaskExecutor executes the
 * task, not directly inside onPlayerEvent.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

public final class PlayerEventForwarder implements CompletionCallback {

    /*******************************************************************
     ******************** PLAYER EVENT LISTENER PROXY *******************
     ********************************************************************/

    @Override
    public final void onPlayerEvent(CompletionListenerWrapper e, MediaPlayer player) {
        TaskExecutor.schedule(new PlayerEventTask(this, e, player));
    }

    /*******************************************************************
     ****************************** STATE *******************************
     ********************************************************************/

    public final CompletionCallback delegate;

    public PlayerEventForwarder(CompletionCallback delegate) {
        this.delegate = delegate;
    }

}
