// Stand-in for AndroidX Media3's Util (androidx.media3:media3-common): the user agent of the player's requests.
package androidx.media3.common.util;

import android.content.Context;
import android.os.Build;

public final class Util
{
    private Util() {}

    public static String getUserAgent(Context context, String applicationName)
    {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") Media3";
    }
}
