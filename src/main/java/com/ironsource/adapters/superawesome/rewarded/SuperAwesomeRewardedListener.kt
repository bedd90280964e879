/*
 * Receives every SuperAwesome video event for all placements and forwards it to the mediation
 * listener stored under that placement id. Load events read loadListeners and show events read
 * showListeners, both maps shared with the adapter. Events for a placement with no stored listener
 * are dropped. Only adFailedToShow and adClosed remove a show entry; load entries are left for the
 * adapter to remove.
 */
package com.ironsource.adapters.superawesome.rewarded

import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog

import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAInterface
import tv.superawesome.sdk.publisher.SAVideoAd

class SuperAwesomeRewardedListener(
    private val loadListeners: Map<Int, RewardedVideoAdListener>,
    private val showListeners: MutableMap<Int, RewardedVideoAdListener>
) : SAInterface {

    override fun onEvent(eventPlacementId: Int, event: SAEvent?) {
        // A null event logs as "null" and falls through to the else branch.
        IronLog.ADAPTER_CALLBACK.verbose("event name = %s".format(event?.name))

        when (event) {
            SAEvent.adLoaded -> loadListeners[eventPlacementId]?.onAdLoadSuccess()
            // The SDK availability query decides the outcome, so an already-loaded event counts as
            // success only if an ad can actually be played.
            SAEvent.adAlreadyLoaded -> {
                loadListeners[eventPlacementId]?.let { loadListener ->
                    if (SAVideoAd.hasAdAvailable(eventPlacementId)) {
                        loadListener.onAdLoadSuccess()
                    } else {
                        loadListener.onAdLoadFailed(
                            AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                            510,
                            "Ad not available"
                        )
                    }
                }
            }
            SAEvent.adEmpty -> loadListeners[eventPlacementId]?.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                1058,
                "No Fill"
            )
            SAEvent.adFailedToLoad -> loadListeners[eventPlacementId]?.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                510,
                "Load Failed"
            )
            SAEvent.adShown -> showListeners[eventPlacementId]?.onAdOpened()
            // remove returns the listener it deleted, so the failure goes out once, and later
            // events for that placement are dropped until showAd stores a new listener.
            SAEvent.adFailedToShow -> showListeners.remove(eventPlacementId)?.onAdShowFailed(
                509,
                "Show Failed"
            )
            SAEvent.adClicked -> showListeners[eventPlacementId]?.onAdClicked()
            // The end of the video is treated as the reward being earned.
            SAEvent.adEnded -> showListeners[eventPlacementId]?.onAdRewarded()
            SAEvent.adClosed -> showListeners.remove(eventPlacementId)?.onAdClosed()
            else -> Unit
        }
    }
}
