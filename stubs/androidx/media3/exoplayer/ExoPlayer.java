// Stand-in for AndroidX Media3's ExoPlayer (androidx.media3:media3-exoplayer). It shows and sounds nothing, but reads
// the media's duration from the file, reports ready (or an error when the media can't be read), keeps a position that
// advances with the uptime clock while it plays, and reports the end when the position reaches the duration.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayer implements Player
{
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable end = this::end;
    private MediaSource source;
    private volatile int state = STATE_IDLE;
    private boolean playWhenReady;
    private long duration = TIME_UNSET;
    private long position, anchor;
    private float volume = 1f;

    public static final class Builder
    {
        public Builder(Context context) {}

        public ExoPlayer build()
        {
            return new ExoPlayer();
        }
    }

    public void addListener(Player.Listener listener)
    {
        listeners.add(listener);
    }

    public void setMediaSource(MediaSource mediaSource)
    {
        source = mediaSource;
    }

    public void prepare()
    {
        // Reads the duration at once on the calling thread, unlike Media3, which loads the media
        // on a background thread.
        state = STATE_BUFFERING;
        try
        {
            duration = source.readDurationMs();
        }
        catch (IOException e)
        {
            // After an error the state stays buffering here, while Media3 moves the player to
            // idle.
            PlaybackException error = new PlaybackException("Source error", e);
            handler.post(() -> { for (Player.Listener listener : listeners) listener.onPlayerError(error); });
            return;
        }
        handler.post(() ->
        {
            if (state != STATE_BUFFERING) return;
            anchor = SystemClock.uptimeMillis();
            changeState(STATE_READY);
            schedule();
        });
    }

    private boolean playing()
    {
        return state == STATE_READY && playWhenReady;
    }

    public long getCurrentPosition()
    {
        return playing() ? Math.min(duration, position + SystemClock.uptimeMillis() - anchor) : position;
    }

    public long getContentPosition()
    {
        return getCurrentPosition();
    }

    public long getDuration()
    {
        return duration;
    }

    public void setPlayWhenReady(boolean playWhenReady)
    {
        position = getCurrentPosition();
        anchor = SystemClock.uptimeMillis();
        this.playWhenReady = playWhenReady;
        schedule();
    }

    public void seekTo(long positionMs)
    {
        position = duration == TIME_UNSET ? Math.max(0, positionMs) : Math.max(0, Math.min(duration, positionMs));
        anchor = SystemClock.uptimeMillis();
        if (state == STATE_ENDED && position < duration) state = STATE_READY;
        schedule();
    }

    public void setVolume(float volume)
    {
        this.volume = volume;
    }

    public float getVolume()
    {
        return volume;
    }

    public void release()
    {
        handler.removeCallbacks(end);
        listeners.clear();
        state = STATE_IDLE;
    }

    private void schedule()
    {
        handler.removeCallbacks(end);
        if (playing()) handler.postDelayed(end, duration - getCurrentPosition());
    }

    private void end()
    {
        position = duration;
        changeState(STATE_ENDED);
    }

    private void changeState(int state)
    {
        this.state = state;
        for (Player.Listener listener : listeners) listener.onPlaybackStateChanged(state);
    }
}
