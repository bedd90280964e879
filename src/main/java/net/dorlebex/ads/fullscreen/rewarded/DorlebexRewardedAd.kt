package net.dorlebex.ads.fullscreen.rewarded

import android.app.Activity
import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.AdType
import com.cymevia.sdk.ads.fullscreen.FullScreenAdManager
import net.dorlebex.sdk.DorlebexError

/** A loaded rewarded ad: show() opens it full screen; the reward comes when the ad says so. */
class DorlebexRewardedAd private constructor(private val manager: FullScreenAdManager) {

    fun show() = manager.show()

    companion object {
        /** Loads a rewarded ad from the server's waterfall; the callback hears of it until it closes. */
        fun load(activity: Activity, callback: DorlebexRewardedAdCallback) {
            val manager = FullScreenAdManager.getInstance(AdType.Rewarded)
            if (manager == null) {
                callback.onAdFailedToLoad(DorlebexError(10400, "SDK not initialized"))
                return
            }
            val ad = DorlebexRewardedAd(manager)
            manager.load(object : FullScreenAdManager.FullScreenAdListener {
                override fun onAdLoaded() = callback.onAdLoaded(ad)
                override fun onAdFailedToLoad(error: KPError) = callback.onAdFailedToLoad(DorlebexError(error))
                override fun onAdShown() = callback.onAdShown(ad)
                override fun onAdFailedToShow(error: KPError) = callback.onAdFailedToShow(ad, DorlebexError(error))
                override fun onAdImpression() = callback.onAdImpression(ad)
                override fun onRewarded() = callback.onRewardReceived(ad)
                override fun onAdClosed() = callback.onAdClosed(ad)
            })
        }
    }
}
