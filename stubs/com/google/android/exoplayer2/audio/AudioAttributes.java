// Stand-in for ExoPlayer 2's AudioAttributes (com.google.android.exoplayer2:exoplayer, 2.15): a type of the listener's events, which the player stand-in does not send.
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {}
