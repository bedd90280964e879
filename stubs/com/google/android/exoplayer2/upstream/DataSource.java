// Stand-in for ExoPlayer 2's DataSource (com.google.android.exoplayer2:exoplayer, 2.15): its Factory type.
package com.google.android.exoplayer2.upstream;

public interface DataSource
{
    interface Factory
    {
        androidx.media3.datasource.DefaultDataSource.Factory media3();
    }
}
