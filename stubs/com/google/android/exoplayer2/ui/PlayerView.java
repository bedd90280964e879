// Stand-in for ExoPlayer 2's PlayerView (com.google.android.exoplayer2:exoplayer-ui, 2.15): the video's surface. The
// player stand-in renders no frames, so it shows as a plain dark area.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout
{
    private SimpleExoPlayer player;
    private boolean useController = true;

    public PlayerView(Context context)
    {
        super(context);
        setBackgroundColor(Color.rgb(24, 24, 32));
    }

    public void setUseController(boolean useController)
    {
        this.useController = useController;
    }

    public void setPlayer(SimpleExoPlayer player)
    {
        this.player = player;
    }
}
