// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif:android-gif-drawable): a GIF file's first
// frame, decoded by the platform; it does not animate.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class GifDrawable extends BitmapDrawable
{
    public GifDrawable(String filePath) throws IOException
    {
        super(Resources.getSystem(), filePath);
        if (getBitmap() == null) throw new IOException("Can't decode " + filePath);
    }
}
