// Stand-in for androidx.core's ContextCompat (androidx.core:core): the drawable lookup that the code calls.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat
{
    public static Drawable getDrawable(Context context, int id)
    {
        return context.getDrawable(id);
    }
}
