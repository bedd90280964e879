// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif:android-gif-drawable): an ImageView that
// layouts can name.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView
{
    public GifImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
