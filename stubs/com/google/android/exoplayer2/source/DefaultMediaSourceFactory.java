// Stand-in for ExoPlayer 2's DefaultMediaSourceFactory (com.google.android.exoplayer2:exoplayer, 2.15).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultMediaSourceFactory
{
    private final androidx.media3.exoplayer.source.DefaultMediaSourceFactory factory;

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory)
    {
        // Calls media3(), a method that ExoPlayer's real DataSource.Factory does not have; that
        // interface offers createDataSource instead.
        factory = new androidx.media3.exoplayer.source.DefaultMediaSourceFactory(dataSourceFactory.media3(), extractorsFactory.factory);
    }

    public MediaSource createMediaSource(MediaItem mediaItem)
    {
        return new MediaSource(factory.createMediaSource(androidx.media3.common.MediaItem.fromUri(mediaItem.uri)));
    }
}
