// Stand-in for ExoPlayer 2's SimpleExoPlayer (com.google.android.exoplayer2:exoplayer, 2.15): the Media3 player
// stand-in (stubs/androidx/media3, ExoPlayer 2's successor) does the playing; its state changes and errors are
// handed on to ExoPlayer 2's listeners.
package com.google.android.exoplayer2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player
{
    private final ExoPlayer player = new ExoPlayer.Builder(null).build();

    public static final class Builder
    {
        /**
         * The context is ignored in this stub; the library's Builder uses it to build the player's
         * components.
         */
        public Builder(Context context) {}

        public SimpleExoPlayer build()
        {
            return new SimpleExoPlayer();
        }
    }

    public void addListener(Player.Listener listener)
    {
        player.addListener(new androidx.media3.common.Player.Listener()
        {
            @Override
            public void onPlaybackStateChanged(int state)
            {
                listener.onPlaybackStateChanged(state);
            }

            @Override
            public void onPlayerError(androidx.media3.common.PlaybackException error)
            {
                listener.onPlayerError(new PlaybackException(error.getMessage(), error.getCause()));
            }
        });
    }

    public void setMediaSource(MediaSource mediaSource)
    {
        player.setMediaSource(mediaSource.source);
    }

    public void prepare()
    {
        player.prepare();
    }

    public void setPlayWhenReady(boolean playWhenReady)
    {
        player.setPlayWhenReady(playWhenReady);
    }

    public long getCurrentPosition()
    {
        return player.getCurrentPosition();
    }

    public long getContentPosition()
    {
        return player.getContentPosition();
    }

    public long getDuration()
    {
        return player.getDuration();
    }

    public void seekTo(long positionMs)
    {
        player.seekTo(positionMs);
    }

    public void setVolume(float volume)
    {
        player.setVolume(volume);
    }

    public float getVolume()
    {
        return player.getVolume();
    }

    public void release()
    {
        player.release();
    }
}
