/*
 * Turns SuperAwesome interstitial SDK events into calls on the mediation listeners registered for
 * the event's placement id. Load outcomes are looked up in the load map and never remove entries.
 * Show outcomes use the show map, and the terminal show events remove their entry. Events for a
 * placement with no registered listener are dropped.
 */
package com.ironsource.adapters.superawesome.interstitial

import com.ironsource.adapters.superawesome.SuperAwesomeConstants.AD_NOT_AVAILABLE
import com.ironsource.adapters.superawesome.SuperAwesomeConstants.LOAD_FAILED
import com.ironsource.adapters.superawesome.SuperAwesomeConstants.Logs
import com.ironsource.adapters.superawesome.SuperAwesomeConstants.NO_FILL
import com.ironsource.adapters.superawesome.SuperAwesomeConstants.SHOW_FAILED
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAInterface
import tv.superawesome.sdk.publisher.SAInterstitialAd

/**
 * Receives the adapter's shared maps by reference, so entries the adapter adds later are seen
 * here.
 */
class SuperAwesomeInterstitialListener(
    private val loadListeners: Map<Int, InterstitialAdListener>,
    private val showListeners: MutableMap<Int, InterstitialAdListener>
) : SAInterface {

    override fun onEvent(eventPlacementId: Int, event: SAEvent?) {
        IronLog.ADAPTER_CALLBACK.verbose(String.format(Logs.EVENT, event?.name))

        when(event) {
            SAEvent.adLoaded -> loadListeners[eventPlacementId]?.onAdLoadSuccess()
            // An already-loaded event is checked against the SDK: it reports success only if an ad
            // is still available, and otherwise an internal failure with code 510.
            SAEvent.adAlreadyLoaded -> loadListeners[eventPlacementId]?.let { listener ->
                if (SAInterstitialAd.hasAdAvailable(eventPlacementId)) {
                    listener.onAdLoadSuccess()
                } else {
                    listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 510, AD_NOT_AVAILABLE)
                }
            }
            // An empty response is reported as no fill with code 1158, apart from other load
            // failures, which use 510.
            SAEvent.adEmpty -> loadListeners[eventPlacementId]?.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 1158, NO_FILL)
            SAEvent.adFailedToLoad -> loadListeners[eventPlacementId]?.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 510, LOAD_FAILED)

            SAEvent.adShown -> showListeners[eventPlacementId]?.onAdOpened()
            // A show failure and a close both remove the show entry, so later events for that
            // placement do not reach the finished show's listener.
            SAEvent.adFailedToShow -> showListeners.remove(eventPlacementId)?.onAdShowFailed(509, SHOW_FAILED)

            SAEvent.adClicked -> showListeners[eventPlacementId]?.onAdClicked()
            SAEvent.adClosed -> showListeners.remove(eventPlacementId)?.onAdClosed()
            else -> {
                // Do nothing for the rest of the events.
            }
        }
    }
}
