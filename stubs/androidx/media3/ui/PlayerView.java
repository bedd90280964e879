// Stand-in for AndroidX Media3's PlayerView (androidx.media3:media3-ui): the video's surface. The player stand-in
// renders no frames, so it shows as a plain dark area.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

public class PlayerView extends FrameLayout
{
    private ExoPlayer player;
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

    public void setPlayer(ExoPlayer player)
    {
        this.player = player;
    }

    public void hideController() {}
}
