// Part of the stand-in for the SuperAwesome (AwesomeAds) SDK (no class of the SDK): one full-screen format's ads.
// A load asks the ad server for the placement's ad and keeps it; a play shows the kept ad for its length (a video
// plays to its end), then closes it. Each step is reported to the format's listener on the main thread, in order.
package tv.superawesome.sdk.publisher;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class SAFullScreenAds
{
    private final Set<Integer> loaded = ConcurrentHashMap.newKeySet();
    private final boolean video;
    private final long length;
    SAInterface listener;

    SAFullScreenAds(boolean video, long length)
    {
        this.video = video;
        this.length = length;
    }

    void load(int placementId)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (loaded.contains(placementId)) event(placementId, SAEvent.adAlreadyLoaded);
            else if (!SAAdServer.serves(placementId)) event(placementId, SAEvent.adEmpty);
            else
            {
                loaded.add(placementId);
                event(placementId, SAEvent.adLoaded);
            }
        });
    }

    void play(int placementId)
    {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() ->
        {
            if (!loaded.remove(placementId))
            {
                event(placementId, SAEvent.adFailedToShow);
                return;
            }
            event(placementId, SAEvent.adShown);
            handler.postDelayed(() ->
            {
                if (video) event(placementId, SAEvent.adEnded);
                event(placementId, SAEvent.adClosed);
            }, length);
        });
    }

    boolean hasAdAvailable(int placementId)
    {
        return loaded.contains(placementId);
    }

    private void event(int placementId, SAEvent event)
    {
        if (listener != null) listener.onEvent(placementId, event);
    }
}
