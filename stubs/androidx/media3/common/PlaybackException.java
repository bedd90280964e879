// Stand-in for AndroidX Media3's PlaybackException (androidx.media3:media3-common): why playback failed.
package androidx.media3.common;

public class PlaybackException extends Exception
{
    public PlaybackException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
