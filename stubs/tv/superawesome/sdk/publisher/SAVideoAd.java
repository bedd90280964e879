// Stand-in for the SuperAwesome (AwesomeAds) SDK's video ads (videos of 5 s, closed when they end).
package tv.superawesome.sdk.publisher;

import android.app.Activity;
import android.content.Context;

/**
 * Passes every call to one shared 5-second video format, using only the placement's id.
 */
public class SAVideoAd
{
    private static final SAFullScreenAds ads = new SAFullScreenAds(true, 5000);

    public static void setListener(SAInterface listener)
    {
        ads.listener = listener;
    }

    public static SAInterface getListener()
    {
        return ads.listener;
    }

    public static void load(int placementId, int lineItemId, int creativeId, Context context)
    {
        ads.load(placementId);
    }

    public static boolean hasAdAvailable(int placementId)
    {
        return ads.hasAdAvailable(placementId);
    }

    public static void play(int placementId, Activity activity)
    {
        ads.play(placementId);
    }
}
