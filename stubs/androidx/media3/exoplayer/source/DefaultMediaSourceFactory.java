// Stand-in for AndroidX Media3's DefaultMediaSourceFactory (androidx.media3:media3-exoplayer).
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

public final class DefaultMediaSourceFactory
{
    private final DefaultDataSource.Factory dataSourceFactory;
    private final DefaultExtractorsFactory extractorsFactory;

    public DefaultMediaSourceFactory(DefaultDataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory)
    {
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    /**
     * Always makes the one kind of source here, unlike Media3, which chooses DASH, HLS or
     * progressive from the item.
     */
    public MediaSource createMediaSource(MediaItem mediaItem)
    {
        return new MediaSource(dataSourceFactory, extractorsFactory, mediaItem);
    }
}
