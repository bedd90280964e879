// Stand-in for ExoPlayer 2's MediaSource (com.google.android.exoplayer2:exoplayer, 2.15): Media3's stand-in source.
package com.google.android.exoplayer2.source;

public final class MediaSource
{
    public final androidx.media3.exoplayer.source.MediaSource source;

    MediaSource(androidx.media3.exoplayer.source.MediaSource source)
    {
        this.source = source;
    }
}
