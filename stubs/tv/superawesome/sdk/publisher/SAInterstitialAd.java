// Stand-in for the SuperAwesome (AwesomeAds) SDK's interstitial ads (display ads, shown for 3 s, then closed).
package tv.superawesome.sdk.publisher;

import android.app.Activity;
import android.content.Context;

public class SAInterstitialAd
{
    private static final SAFullScreenAds ads = new SAFullScreenAds(false, 3000);

    public static void setListener(SAInterface listener)
    {
        ads.listener = listener;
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
