// Stand-in for ExoPlayer 2's MediaItem (com.google.android.exoplayer2:exoplayer, 2.15): the media's address.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem
{
    public final Uri uri;

    private MediaItem(Uri uri)
    {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri)
    {
        return new MediaItem(uri);
    }
}
