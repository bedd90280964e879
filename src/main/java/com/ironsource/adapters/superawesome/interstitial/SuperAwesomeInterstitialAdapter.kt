/*
 * Loads and shows SuperAwesome interstitials for the LevelPlay mediation layer. A load parses
 * placement, line-item and creative ids from the server-data JSON, stores the caller's listener in
 * a process-wide map keyed by placement id, installs one SDK listener on first use, then starts
 * the SDK load on the main thread. Show reads the placement id from ad data, stores a show
 * listener the same way and plays the ad. Destroy removes only the map entries this instance
 * added. Results arrive later through SuperAwesomeInterstitialListener, which reads the same
 * shared maps.
 */
package com.ironsource.adapters.superawesome.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ironsource.adapters.superawesome.SuperAwesomeAdapter
import com.ironsource.adapters.superawesome.SuperAwesomeConstants.AD_NOT_AVAILABLE
import com.ironsource.adapters.superawesome.SuperAwesomeConstants.CREATIVE_ID_KEY
import com.ironsource.adapters.superawesome.SuperAwesomeConstants.LINE_ITEM_ID_KEY
import com.ironsource.adapters.superawesome.SuperAwesomeConstants.Logs
import com.ironsource.adapters.superawesome.SuperAwesomeConstants.PLACEMENT_ID_KEY
import com.ironsource.adapters.superawesome.SuperAwesomeConstants.SERVER_DATA
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseInterstitial
import org.json.JSONException
import org.json.JSONObject
import tv.superawesome.sdk.publisher.SAInterstitialAd
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class SuperAwesomeInterstitialAdapter(networkSettings: NetworkSettings) : LevelPlayBaseInterstitial<SuperAwesomeAdapter>(networkSettings) {
    /**
     * Every SDK load and play call is posted here so it runs on the main looper, whatever thread
     * loadAd or showAd is called from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Registered listener for the SAInterstitialAd SDK.
    private var registeredPlacementId: Int? = null
    private var registeredListener: InterstitialAdListener? = null
    /**
     * Show-side counterpart of the registered pair, set by showAd and cleared by destroyAd.
     */
    private var showPlacementId: Int? = null
    private var showListener: InterstitialAdListener? = null

    @Throws(JSONException::class)
    override fun loadAd(adData: AdData, context: Context, listener: InterstitialAdListener) {
        // A null or empty string counts as missing and fails the load with code 1002 before any
        // JSON parsing.
        val serverData = adData.serverData.takeIf { !it.isNullOrEmpty() }
        if (serverData == null) {
            val errorMsg = String.format(Logs.MISSING_PARAM, SERVER_DATA)
            IronLog.INTERNAL.error(errorMsg)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMsg)
            return
        }

        // A malformed string makes the constructor throw JSONException, which propagates out of
        // loadAd as declared above.
        val jsonServerData = JSONObject(serverData)
        // optString gives an empty string for an absent key, so a missing or non-numeric id such
        // as "abc" becomes null, while "1234" becomes 1234.
        val placementId = jsonServerData.optString(PLACEMENT_ID_KEY).toIntOrNull()
        val lineItemId = jsonServerData.optString(LINE_ITEM_ID_KEY).toIntOrNull()
        val creativeId = jsonServerData.optString(CREATIVE_ID_KEY).toIntOrNull()


        // Ids are checked in the order placement, line item, creative, so only the first missing
        // one is reported.
        if (placementId == null) {
            val errorMsg = String.format(Logs.MISSING_PARAM, PLACEMENT_ID_KEY)
            IronLog.INTERNAL.error(errorMsg)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMsg)
            return
        } else if (lineItemId == null) {
            val errorMsg = String.format(Logs.MISSING_PARAM, LINE_ITEM_ID_KEY)
            IronLog.INTERNAL.error(errorMsg)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMsg)
            return
        } else if (creativeId == null) {
            val errorMsg = String.format(Logs.MISSING_PARAM, CREATIVE_ID_KEY)
            IronLog.INTERNAL.error(errorMsg)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMsg)
            return
        } else {
            IronLog.ADAPTER_API.verbose(String.format(Logs.AD_INFO, placementId, lineItemId, creativeId))

            // The listener goes into the shared map before the load is posted, so SDK events for
            // this placement can find it; a later load for the same placement id, from any
            // instance, replaces it.
            registerNetworkListener()
            loadListeners[placementId] = listener
            registeredPlacementId = placementId
            registeredListener = listener

            mainHandler.post {
                SAInterstitialAd.load(placementId, lineItemId, creativeId, context.applicationContext)
            }
        }
    }

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()
        // remove(key, value) deletes the entry only if it still maps to this instance's listener;
        // for example, if another instance later loaded placement 42, that instance's listener is
        // left in place.
        registeredPlacementId?.let { placementId ->
            registeredListener?.let {
                loadListeners.remove(placementId, it)
            }
        }
        showPlacementId?.let { placementId ->
            showListener?.let {
                showListeners.remove(placementId, it)
            }
        }
        registeredPlacementId = null
        registeredListener = null
        showPlacementId = null
        showListener = null
    }

    override fun showAd(adData: AdData, activity: Activity, listener: InterstitialAdListener) {
        val placementId = adData.getString(PLACEMENT_ID_KEY)?.toIntOrNull()
        IronLog.ADAPTER_API.verbose(String.format(Logs.PLACEMENT_ID, placementId))

        // A missing or non-numeric placement id, or one the SDK reports as having no ad, fails the
        // show with 1001 and leaves the maps untouched.
        if (placementId == null || !isAdAvailable(adData)) {
            listener.onAdShowFailed(1001, AD_NOT_AVAILABLE)
        } else {
            showListeners[placementId] = listener
            showPlacementId = placementId
            showListener = listener

            mainHandler.post {
                SAInterstitialAd.play(placementId, activity)
            }
        }
    }

    override fun isAdAvailable(adData: AdData): Boolean {
        // A missing or non-numeric id gives false without querying the SDK.
        return adData.getString(PLACEMENT_ID_KEY)?.toIntOrNull()
            ?.let { SAInterstitialAd.hasAdAvailable(it) } ?: false
    }

    override fun collectBiddingData(adData: AdData?, context: Context, biddingDataCallback: BiddingDataCallback) {
        // No bidding data is collected; success is reported with an empty map.
        biddingDataCallback.onSuccess(emptyMap())
    }

    companion object {
        private fun registerNetworkListener() {
            // compareAndSet lets only the first caller, even among concurrent loads, install the
            // listener, so one listener instance serves every placement through the shared maps.
            if (wasListenerRegistered.compareAndSet(false, true)) {
                SAInterstitialAd.setListener(SuperAwesomeInterstitialListener(loadListeners, showListeners))
            }
        }

        private val wasListenerRegistered = AtomicBoolean(false)

        // Map used for combining the ad instances with their registered listeners.
        private val loadListeners = ConcurrentHashMap<Int, InterstitialAdListener>()
        /**
         * Shared by all adapter instances and handed to the listener, so each placement id holds
         * at most one load listener and one show listener at a time.
         */
        private val showListeners = ConcurrentHashMap<Int, InterstitialAdListener>()
    }
}
