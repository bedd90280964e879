// Stand-in for ExoPlayer 2's DefaultExtractorsFactory (com.google.android.exoplayer2:exoplayer, 2.15): Media3's
// stand-in reads the media.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory
{
    public final androidx.media3.extractor.DefaultExtractorsFactory factory = new androidx.media3.extractor.DefaultExtractorsFactory();
}
