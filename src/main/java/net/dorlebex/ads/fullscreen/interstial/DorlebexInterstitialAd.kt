/*
 * Wraps the SDK's interstitial FullScreenAdManager: load fetches the manager, reports a missing
 * one at once as error 10400, and otherwise creates the ad object before loading so every listener
 * event can hand it back; show then goes to that same manager.
 */
package net.dorlebex.ads.fullscreen.interstial

import android.app.Activity
import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.AdType
import com.cymevia.sdk.ads.fullscreen.FullScreenAdManager
import net.dorlebex.sdk.DorlebexError

/** A loaded interstitial: show() opens it full screen. */
class DorlebexInterstitialAd private constructor(private val manager: FullScreenAdManager) {

    fun show() = manager.show()

    companion object {
        /** Loads an interstitial from the server's waterfall; the callback hears of it until it closes. */
        fun load(activity: Activity, callback: DorlebexInterstitialAdCallback) {
            val manager = FullScreenAdManager.getInstance(AdType.Interstitial)
            if (manager == null) {
                callback.onAdFailedToLoad(DorlebexError(10400, "SDK not initialized"))
                return
            }
            // Built before loading so that onAdLoaded and every later event pass the very object
            // the caller will call show on.
            val ad = DorlebexInterstitialAd(manager)
            manager.load(object : FullScreenAdManager.FullScreenAdListener {
                override fun onAdLoaded() = callback.onAdLoaded(ad)
                override fun onAdFailedToLoad(error: KPError) = callback.onAdFailedToLoad(DorlebexError(error))
                override fun onAdShown() = callback.onAdShown(ad)
                override fun onAdFailedToShow(error: KPError) = callback.onAdFailedToShow(ad, DorlebexError(error))
                override fun onAdImpression() = callback.onAdImpression(ad)
                // The interstitial callback has no reward event, so this one is dropped.
                override fun onRewarded() {}
                override fun onAdClosed() = callback.onAdClosed(ad)
            })
        }
    }
}
