package com.seltevel.ads;

import androidx.media3.common.Player;

/**
 * Listener of the rewarded video's player: the screen overrides the events it reacts to.
 */
public abstract class ExoPlayerListener implements Player.Listener {
}
