// Stand-in for ExoPlayer 2's DefaultDataSourceFactory (com.google.android.exoplayer2:exoplayer, 2.15): Media3's
// stand-in reads the media's bytes.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSource;

public final class DefaultDataSourceFactory implements DataSource.Factory
{
    private final DefaultDataSource.Factory factory;

    public DefaultDataSourceFactory(Context context, String userAgent)
    {
        factory = new DefaultDataSource.Factory(context);
    }

    @Override
    public DefaultDataSource.Factory media3()
    {
        return factory;
    }
}
