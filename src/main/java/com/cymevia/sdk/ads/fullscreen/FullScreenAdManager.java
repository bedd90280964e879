/*
 * Keeps one manager per full-screen ad type in a static map; init creates the interstitial and
 * rewarded ones. Each manager owns an IntrstWrapper and its placement's unique id, and registers
 * on the EventBus. load stores the caller's listener before asking the wrapper to load, and
 * EventBus messages carrying that id are then turned into listener calls. init must run before
 * getInstance, which returns null for a type not yet created. Calling init again replaces the
 * previous managers and destroys them.
 */
package com.cymevia.sdk.ads.fullscreen;

import android.app.Activity;

import com.cymevia.general.EventMessage;
import com.cymevia.sdk.KPError;
import com.cymevia.sdk.ads.AdType;
import com.cymevia.sdk.ads.fullscreen.internal.IntrstWrapper;
import com.cymevia.sdk.omid.OMService;
import com.cymevia.sdk.server.APIManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.EnumMap;
import java.util.Map;

/**
 * The full-screen ads of one kind (interstitial, rewarded): an IntrstWrapper made when the SDK initialises, whose
 * EventBus messages for its placement it hands to the listener of the current load.
 */
public class FullScreenAdManager {
    public static final String TAG = "FullScreenAdManager";

    public interface FullScreenAdListener {
        void onAdLoaded();

        void onAdFailedToLoad(KPError error);

        void onAdShown();

        void onAdFailedToShow(KPError error);

        void onAdImpression();

        void onRewarded();

        void onAdClosed();
    }

    private static final Map<AdType, FullScreenAdManager> sManagers = new EnumMap<>(AdType.class);

    private final AdType mAdType;
    private final IntrstWrapper mIntrstWrapper;
    private final String mUniquePlacementId;
    /**
     * Replaced on each load, so only the latest caller hears later events; until the first load it
     * is null and events are dropped.
     */
    private FullScreenAdListener mListener;

    private FullScreenAdManager(Activity activity, AdType adType, APIManager apiManager, OMService omService) {
        mAdType = adType;
        mIntrstWrapper = new IntrstWrapper(activity, adType.name(), "", apiManager, omService);
        mUniquePlacementId = mIntrstWrapper.getPlacementHelper().getUniqueId();
        EventBus.getDefault().register(this);
    }

    /** Makes the interstitial and rewarded managers for the SDK's server connection, before its config comes. */
    public static synchronized void init(Activity activity, APIManager apiManager, OMService omService) {
        for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Rewarded}) {
            // put returns the manager being replaced; unregistering it and destroying its wrapper
            // stops the old one from receiving and reporting events.
            FullScreenAdManager previous = sManagers.put(adType, new FullScreenAdManager(activity, adType, apiManager, omService));
            if (previous != null) {
                EventBus.getDefault().unregister(previous);
                previous.mIntrstWrapper.destroy();
            }
        }
    }

    public static synchronized FullScreenAdManager getInstance(AdType adType) {
        return sManagers.get(adType);
    }

    public void load(FullScreenAdListener listener) {
        mListener = listener;
        mIntrstWrapper.load(mAdType);
    }

    public void show() {
        mIntrstWrapper.show();
    }

    @Subscribe
    public void onHandleEvent(EventMessage message) {
        // Copying into a local keeps the null check and the call on the same listener even if load
        // swaps it in the meantime.
        FullScreenAdListener listener = mListener;
        if (listener == null || !mUniquePlacementId.equals(message.getAdditionalParam())) {
            return;
        }
        switch (message.getMessageType()) {
            case READY:
                listener.onAdLoaded();
                break;
            case LOAD_FAILED:
            case NO_OFFERS:
                // A missing error becomes loadFailed (code 10400), so for these two messages the
                // listener never receives null.
                listener.onAdFailedToLoad(message.getError() != null ? message.getError() : new KPError(KPError.Type.loadFailed));
                break;
            case ON_AD_SHOWN:
                listener.onAdShown();
                break;
            case ON_AD_IMPRESSION:
                listener.onAdImpression();
                break;
            case REWARDED:
                listener.onRewarded();
                break;
            case ON_AD_FAILED_TO_SHOW:
                // Unlike the load failures, the error is passed on as it is and can be null.
                listener.onAdFailedToShow(message.getError());
                break;
            case CLOSE_FULL_SCREEN_AD:
                // a show failure closes too; it was reported as such
                if (!message.getFlag()) {
                    listener.onAdClosed();
                }
                break;
            default:
                break;
        }
    }
}
