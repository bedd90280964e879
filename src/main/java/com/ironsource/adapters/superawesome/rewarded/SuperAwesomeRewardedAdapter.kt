/*
 * Bridges SuperAwesome rewarded video ads to the mediation adapter contract. loadAd parses three
 * numeric ids from the server JSON, stores the listener in a companion map keyed by placement id,
 * and posts the SDK load to the main thread. showAd checks availability, stores the show listener
 * the same way, and posts play. Results come back asynchronously through one static SDK listener
 * that reads both maps. Each instance remembers what it added, so destroyAd removes only its own
 * entries.
 */
package com.ironsource.adapters.superawesome.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.ironsource.adapters.superawesome.SuperAwesomeAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseRewardedVideo

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

import tv.superawesome.sdk.publisher.SAVideoAd

class SuperAwesomeRewardedAdapter(networkSettings: NetworkSettings) :
    LevelPlayBaseRewardedVideo<SuperAwesomeAdapter>(networkSettings) {

    private var registeredPlacementId: Int? = null
    private var registeredListener: RewardedVideoAdListener? = null
    private var showPlacementId: Int? = null
    private var showListener: RewardedVideoAdListener? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * JSONObject(serverData) throws on malformed JSON and nothing here catches it, so the
     * exception reaches the caller instead of a load-failure callback.
     */
    @Throws(JSONException::class)
    override fun loadAd(adData: AdData, context: Context, listener: RewardedVideoAdListener) {
        val serverData = adData.getServerData()
        // A null or empty string fails with 1002 before any parsing is attempted.
        if (serverData.isNullOrEmpty()) {
            val errorMessage = "Missing params - %s".format("serverData")
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1002,
                errorMessage
            )
            return
        }

        val json = JSONObject(serverData)
        // optString returns an empty string for a missing key and toIntOrNull turns it into null,
        // so a missing id and a non-numeric one such as "12a" both fail the same way; a JSON
        // number such as 123 is read as "123" and parses to 123.
        val placementId = json.optString("placementId").toIntOrNull()
        val lineItemId = json.optString("lineItemId").toIntOrNull()
        val creativeId = json.optString("creativeId").toIntOrNull()

        if (placementId == null) {
            val adapterError = AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL
            val ironSourceErrorCode = 1002
            val errorMessage = "Missing params - %s".format("placementId")
            IronLog.INTERNAL.error(errorMessage)

            listener.onAdLoadFailed(adapterError, ironSourceErrorCode, errorMessage)
            return
        }

        if (lineItemId == null) {
            val adapterError = AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL
            val ironSourceErrorCode = 1002
            val errorMessage = "Missing params - %s".format("lineItemId")
            IronLog.INTERNAL.error(errorMessage)

            listener.onAdLoadFailed(adapterError, ironSourceErrorCode, errorMessage)
            return
        }

        if (creativeId == null) {
            val adapterError = AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL
            val ironSourceErrorCode = 1002
            val errorMessage = "Missing params - %s".format("creativeId")
            IronLog.INTERNAL.error(errorMessage)

            listener.onAdLoadFailed(adapterError, ironSourceErrorCode, errorMessage)
            return
        }

        IronLog.ADAPTER_API.verbose(
            "placementId = %s, lineItemId = %s, creativeId = %s".format(
                placementId, lineItemId, creativeId
            )
        )
        // The static SDK listener must be in place before the load is posted, or the load events
        // would have nowhere to go; after the first call this does nothing.
        registerNetworkListener()
        // Any earlier listener for the same placement id is overwritten, so the most recent load
        // for a placement receives its events.
        loadListeners[placementId] = listener
        registeredPlacementId = placementId
        registeredListener = listener

        // The load runs later on the main looper and its outcome arrives only through the
        // listener's onEvent; the application context is passed rather than the given one.
        mainHandler.post {
            SAVideoAd.load(placementId, lineItemId, creativeId, context.applicationContext)
        }
    }

    override fun showAd(adData: AdData, activity: Activity, listener: RewardedVideoAdListener) {
        // The id is read directly from adData here, not from the server JSON used by loadAd.
        val placementId = adData.getString("placementId")?.toIntOrNull()
        IronLog.ADAPTER_API.verbose("placementId = %s".format(placementId))
        // The null check short-circuits, so the SDK availability query in isAdAvailable runs only
        // for a parsable id.
        val isAdAvailable = placementId != null && isAdAvailable(adData)
        if (isAdAvailable) {
            // Registered before play is posted, so the opened, clicked, rewarded and closed events
            // for this placement reach this listener.
            showListeners[placementId] = listener
            showPlacementId = placementId
            showListener = listener

            mainHandler.post {
                SAVideoAd.play(placementId, activity)
            }
        } else {
            // Reported synchronously; the static listener is never involved in this path.
            listener.onAdShowFailed(
                1001,
                "Ad not available"
            )
        }
    }

    override fun isAdAvailable(adData: AdData): Boolean {
        val placementId = adData.getString("placementId")?.toIntOrNull()
        return placementId != null && SAVideoAd.hasAdAvailable(placementId)
    }

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()

        // The two-argument remove deletes the entry only if it still maps to this instance's
        // listener, so a later load by another instance for the same placement is left intact.
        registeredPlacementId?.let { placementId ->
            registeredListener?.let { listener ->
                loadListeners.remove(placementId, listener)
            }
        }
        showPlacementId?.let { placementId ->
            showListener?.let { listener ->
                showListeners.remove(placementId, listener)
            }
        }

        // Cleared so that calling destroyAd again removes nothing.
        registeredPlacementId = null
        registeredListener = null
        showPlacementId = null
        showListener = null
    }

    override fun collectBiddingData(
        adData: AdData?,
        context: Context,
        biddingDataCallback: BiddingDataCallback
    ) {
        // No bidding token is gathered; the callback always succeeds with an empty map.
        biddingDataCallback.onSuccess(emptyMap())
    }

    companion object {
        // Maps placement id to the listener that starts the loading of the ad
        private val loadListeners =
            ConcurrentHashMap<Int, RewardedVideoAdListener>()

        // Maps placement id to the listener that starts the showing of the ad
        private val showListeners =
            ConcurrentHashMap<Int, RewardedVideoAdListener>()

        /**
         * Shared by every adapter instance in the process.
         */
        private val wasListenerRegistered = AtomicBoolean(false)

        /**
         * Register this adapter's static SA listener.
         *
         * The listener is shared by all adapter instances and dispatches
         * callbacks by placement id, so it is set only once; new adapter
         * instances will not override a previous existing static listener.
         */
        private fun registerNetworkListener() {
            // compareAndSet lets only the first caller, even under concurrent calls, create and
            // set the listener.
            if (wasListenerRegistered.compareAndSet(false, true)) {
                SAVideoAd.setListener(
                    SuperAwesomeRewardedListener(
                        loadListeners,
                        showListeners
                    )
                )
            }
        }
    }
}
