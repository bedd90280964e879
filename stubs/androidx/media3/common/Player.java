// Stand-in for AndroidX Media3's Player (androidx.media3:media3-common): the playback states and the listener that
// the code overrides.
package androidx.media3.common;

public interface Player
{
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface Listener
    {
        default void onPlaybackStateChanged(int playbackState) {}

        default void onPlayerError(PlaybackException error) {}
    }
}
