// Stand-in for AndroidX Media3's MediaSource (androidx.media3:media3-exoplayer): a media item with the means to
// read it.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

import java.io.IOException;
import java.io.InputStream;

public final class MediaSource
{
    private final DefaultDataSource.Factory dataSourceFactory;
    private final DefaultExtractorsFactory extractorsFactory;
    private final MediaItem mediaItem;

    MediaSource(DefaultDataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory, MediaItem mediaItem)
    {
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.mediaItem = mediaItem;
    }

    /** The media's duration in milliseconds, read from the media itself. */
    public long readDurationMs() throws IOException
    {
        try (InputStream input = dataSourceFactory.open(mediaItem.uri))
        {
            return extractorsFactory.readDurationMs(input);
        }
    }
}
