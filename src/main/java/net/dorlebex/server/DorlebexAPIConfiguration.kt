/*
 * Supplies the endpoint URLs and request parameters for the dorlebex SDK type by overriding
 * APIConfiguration. getBasicParameters builds a new ContentValues on each call, holding publisher,
 * SDK, OS, screen, web view, app version and network fields. getWaterfallParameters builds on that
 * set, web view parameters reuse the waterfall set, and signal data reuses the basic set. The URL
 * methods check TestUtils flags each time they are called, so no URL is cached.
 */
package net.dorlebex.server

import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import com.cymevia.general.utils.KPLogger
import com.cymevia.general.utils.ScreenUtils
import com.cymevia.general.utils.Utils
import com.cymevia.sdk.SDKContext.SDKType
import com.cymevia.sdk.consent.ConsentUtil
import com.cymevia.sdk.server.APIConfiguration
import com.cymevia.sdk.utils.TestUtils
import java.util.Locale
import net.dorlebex.sdk.Dorlebex
import net.dorlebex.sdk.DorlebexConstantDef

class DorlebexAPIConfiguration : APIConfiguration() {
    /**
     * In multi-environment mode, TestUtils resolves the base from the standard envUrl; otherwise
     * envUrl is used as is, and both append /api/initSDK.
     */
    override fun getInitSDKUrl(context: Context): String =
        if (TestUtils.isMultiEnv())
            "${TestUtils.getEnvApiUrl(context, SDKType.dorlebex.envUrl)}/api/initSDK"
        else
            "${SDKType.dorlebex.envUrl}/api/initSDK"

    override fun getWaterfallUrl(context: Context): String =
        if (TestUtils.isTestApp()) {
            // use the override if its not empty
            TestUtils.getOverrideWaterfallUrl(context, null).takeIf { !TextUtils.isEmpty(it) }
            // or else - use the standard test url
                ?: TestUtils.getWaterfallUrl(context, "")!!
        } else {
            // use the standard url
            SDKType.dorlebex.waterfallUrl
        }

    override fun getBasicParameters(context: Context) = ContentValues().apply {

        put("publisher_id", Dorlebex.publisherId)
        put("access_token", Dorlebex.token)
        put("package_id", context.packageName)
        put("device_lang", Locale.getDefault().language)
        // Tablets are reported as "2" and all other devices as "1".
        put("device_type", if (ScreenUtils.getIsTablet(context)) "2" else "1")
        put("omidpn", "kidoznet")
        put("omidpv", Dorlebex.getSDKVersion())
        put("version", "4")

        put("sdk", SDKType.dorlebex.name)
        put("sdk_version", "4")
        put("actual_sdk_version", Dorlebex.getSDKVersion())

        put("os_type", "android")
        put("os_version", Build.VERSION.SDK_INT.toString())
        put("ext", DorlebexConstantDef.EXTENSION_TYPE)
        put("ext_version", DorlebexConstantDef.EXTENSION_VERSION)

        // Stays "w" when there is no user agent, no Chrome token, or no version after the slash.
        var webview = "w"

        (Utils.getDefaultUserAgent()?.also {

            if (it.contains("Chrome")) {

                val webviewVersion = it.substring(it.indexOf("Chrome"), it.length)
                // dropLastWhile removes trailing empty tokens left by the split.
                val versionList = webviewVersion.split(" ".toRegex()).dropLastWhile { str ->
                    str.isEmpty()
                }
                if (versionList.isNotEmpty()) {
                    val chromeVersion = versionList.toTypedArray()[0]
                    val chromeArr =
                        chromeVersion.split("/".toRegex()).dropLastWhile { str -> str.isEmpty() }
                            .toTypedArray()
                    webview =
                        if (chromeArr.size > 1)
                            "c_" + chromeArr[1]
                        else
                            "w"
                }
            }
        })

        put("webview_version", webview)
        val displaySize = ScreenUtils.getScreenSize(context)
        put("resolution_height", displaySize.y)
        put("resolution_width", displaySize.x)
        put("screen_size", ScreenUtils.getDeviceScreenSizeInInches(context))
        put("dpi", context.resources.displayMetrics.density)
        // Masking keeps only the screen size bits of screenLayout, for example the value of
        // SCREENLAYOUT_SIZE_LARGE.
        put("screen_category", context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK)
        var versionCode = ""
        var versionName = ""
        // If the package lookup throws, the error is logged and both version fields are sent as
        // empty strings instead of failing the whole parameter set.
        try {
            val pInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            versionCode = pInfo.versionCode.toString()
            versionName = pInfo.versionName ?: ""
        } catch (e: Exception) {
            KPLogger.e(TAG, "Error when trying to get app version name and code: ${e.message}")
        }


        put("app_version_code", versionCode)
        put("app_version_name", versionName)
        put("manufacturer", Build.MANUFACTURER)
        put("model", Build.MODEL)
        put("carrier_name", Utils.getCarrierName(context))
        put("network_type", Utils.getNetworkType(context))
    }

    override fun getWaterfallParameters(context: Context) =
        getBasicParameters(context).also {
            // setSessionIfa adds to the same ContentValues only when ConsentUtil reports that GDPR
            // does not apply.
            if (!ConsentUtil.gdprApplies(context))
                setSessionIfa(context, it)
        }


    override fun getWebViewParameters(context: Context) = getWaterfallParameters(context)

    /**
     * Signal data skips the consent-dependent setSessionIfa step and sends only the basic fields.
     */
    override fun getSignalData(context: Context) = getBasicParameters(context)

    companion object {

        private val TAG = "DorlebexAPIConfiguration"
    }

}
