/*
 * Keeps the SDK's test and multi-environment settings in one private SharedPreferences file: the
 * chosen SDK type, the API, waterfall, override and test waterfall URLs, and an RTB test flag.
 * setEnvironment picks an Environments entry and copies the URL set for the chosen SDK type into
 * the stored keys. setCampaignIds builds the override waterfall URL from the stored test waterfall
 * URL. Every write uses commit(), so the value is on disk before the setter returns.
 */
package com.cymevia.sdk.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.text.TextUtils

import com.cymevia.general.utils.ConstantDef
import com.cymevia.sdk.SDKContext.SDKType
import com.cymevia.sdk.SDKContext.SDKType.Companion.fromString
import com.cymevia.sdk.SDKContext.SDKType.dorlebex
import com.cymevia.sdk.SDKContext.SDKType.prado

import kotlin.jvm.JvmStatic

object TestUtils {

    /**
     * Preference keys, all read and written in the MULTI_ENV_PREFS file returned by
     * getSharedPreference.
     */
    private const val SDK_TYPE_KEY = "SDK_TYPE_KEY"
    private const val API_URL_KEY = "API_URL_KEY"
    private const val WATERFALL_URL_KEY = "WATERFALL_URL_KEY"
    private const val OVERRIDE_WATERFALL_URL_KEY = "OVERRIDE_WATERFALL_URL_KEY"
    private const val TEST_WATERFALL_URL_KEY = "TEST_WATERFALL_URL_KEY"
    private const val RTB_TEST_MODE_KEY = "RTB_TEST_MODE_KEY"
    /**
     * Literal token inside each test waterfall URL that setCampaignIds replaces with the caller's
     * offer IDs.
     */
    private const val OFFER_IDS_PLACEHOLDER = "{offer_id_placeholder}"
    private const val MULTI_ENV_PREFS = "MULTI_ENV_SHARED_PREFS_NAME"

    /**
     * With nothing saved yet, the stored name falls back to dorlebex's name before fromString
     * converts it, so the !! only sees a null if one was stored.
     */
    fun getCurrentSDKType(context: Context): SDKType {
        val defaultSdkType = dorlebex
        val sdkTypeName = getSharedPreference(context).getString(SDK_TYPE_KEY, defaultSdkType.name)
        return fromString(sdkTypeName!!)
    }

    fun setCurrentSDKType(context: Context, sdkType: SDKType) {
        getSharedPreference(context).edit().putString(SDK_TYPE_KEY, sdkType.name).commit()
    }


    fun getEnvApiUrl(context: Context, defaultValue: String?): String? {
        return getSharedPreference(context).getString(API_URL_KEY, defaultValue)
    }

    fun setEnvApiUrl(context: Context, apiUrl: String?) {
        getSharedPreference(context).edit().putString(API_URL_KEY, apiUrl).commit()
    }

    /**
     * Returns the value written by setEnvironment, or the caller's default when setEnvironment has
     * not run.
     */
    fun getWaterfallUrl(context: Context, defaultValue: String?): String? {
        return getSharedPreference(context).getString(WATERFALL_URL_KEY, defaultValue)
    }

    private fun setWaterfallUrl(context: Context, waterfallUrl: String?) {
        getSharedPreference(context).edit().putString(WATERFALL_URL_KEY, waterfallUrl).commit()
    }



    /**
     * Holds the URL built by setCampaignIds; setting empty campaign IDs clears it.
     */
    fun getOverrideWaterfallUrl(context: Context, defaultValue: String?): String? {
        return getSharedPreference(context).getString(OVERRIDE_WATERFALL_URL_KEY, defaultValue)
    }

    fun setOverrideWaterfallUrl(context: Context, waterfallUrl: String?) {
        getSharedPreference(context).edit().putString(OVERRIDE_WATERFALL_URL_KEY, waterfallUrl)
            .commit()
    }

    private fun getTestWaterfallUrl(context: Context, defaultValue: String): String? {
        return getSharedPreference(context).getString(TEST_WATERFALL_URL_KEY, defaultValue)
    }

    fun setTestWaterfallUrl(context: Context, waterfallUrl: String?) {
        getSharedPreference(context).edit().putString(TEST_WATERFALL_URL_KEY, waterfallUrl).commit()
    }

    /**
     * Java-callable entry point; a null or unknown environment name resolves to production through
     * Environments.fromString.
     */
    @JvmStatic
    fun setEnvironment(context: Context, sdkType: String, environment: String?) {
        setEnvironment(context, fromString(sdkType), Environments.fromString(environment))
    }

    /**
     * Any SDK type other than dorlebex takes the prado URL set. The three URL keys are written
     * together so they come from the same entry, while the override URL is left as it was.
     */
    fun setEnvironment(context: Context, sdkType: SDKType, environment: Environments) {
        setCurrentSDKType(context, sdkType)
        val envUrls = if (sdkType == dorlebex) environment.dorlebexUrls else environment.pradoUrls
        setEnvApiUrl(context, envUrls.apiUrl)
        setWaterfallUrl(context, envUrls.waterfallUrl)
        setTestWaterfallUrl(context, envUrls.testWaterfallUrl)
    }

    /**
     * Reads the API URL straight from the enum without touching stored preferences, using the same
     * dorlebex-or-prado choice as setEnvironment.
     */
    fun getEnvUrlBySdkType(sdkType: SDKType, environment: Environments): String {
        return if (sdkType == dorlebex) {
            environment.dorlebexUrls.apiUrl
        } else {
            environment.pradoUrls.apiUrl
        }
    }

    fun isRTBTestMode(context: Context): Boolean {
        return getSharedPreference(context).getBoolean(RTB_TEST_MODE_KEY, false)
    }

    fun setRTBTestMode(context: Context, isRTBTestMode: Boolean) {
        getSharedPreference(context).edit().putBoolean(RTB_TEST_MODE_KEY, isRTBTestMode).commit()
    }

    /**
     * Empty or null input stores null for the override, which removes the key so later reads
     * return the caller's default.
     */
    @JvmStatic
    fun setCampaignIds(context: Context, value: String?) {
        if (TextUtils.isEmpty(value)) {
            setOverrideWaterfallUrl(context, null)
            return
        }
        // When no environment has been stored yet, the production dorlebex test URL serves as the
        // template.
        val currentTestUrl = getTestWaterfallUrl(
            context,
            Environments.production.dorlebexUrls.testWaterfallUrl
        )
        // Example: with the production dorlebex template and value "12,34", the placeholder is
        // replaced, giving a URL ending in test-waterfall?offer_id=12,34&. A template without the
        // placeholder is stored unchanged.
        val overrideUrl = currentTestUrl!!.replace(OFFER_IDS_PLACEHOLDER, value!!)
        setOverrideWaterfallUrl(context, overrideUrl)
    }

    private fun getSharedPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences(MULTI_ENV_PREFS, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun isMultiEnv(): Boolean = ConstantDef.isMultiEnv()

    /**
     * True when either multi-environment mode or the ConstantDef test-app flag is on.
     */
    @JvmStatic
    fun isTestApp(): Boolean = isMultiEnv() || ConstantDef.isTestApp()

    /**
     * Returns the installed versionCode as text; if the package lookup fails, the result stays
     * empty.
     */
    @JvmStatic
    fun getBundleVersion(activity: Activity): String {
        var build = ""
        try {
            val packageInfo =
                activity.packageManager.getPackageInfo(activity.packageName, 0)
            build = packageInfo.versionCode.toString() + ""
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return build
    }

    /**
     * Each entry pairs a display label with one URL set per SDK type. Production takes its API and
     * waterfall URLs from the SDKType constants rather than literals.
     */
    enum class Environments(
        var label: String,
        var dorlebexUrls: EnvironmentUrls,
        var pradoUrls: EnvironmentUrls,
    ) {
        production(
            "Prod",
            EnvironmentUrls(
                dorlebex.envUrl,
                dorlebex.waterfallUrl,
                "https://v.adnetwork.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
            ),
            EnvironmentUrls(
                prado.envUrl,
                prado.waterfallUrl,
                "https://v.adbrand.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
            )
        ),
        qa(
            "QA",
            EnvironmentUrls(
                "https://sdk-api-test.adnetwork.example",
                "https://vast-test.adnetwork.example/api/waterfall",
                "https://prebid-adapter-test.adnetwork.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
            ),
            EnvironmentUrls(
                "https://sdk-api-test.adnetwork.example",
                "https://vast-test.adbrand.example/api/waterfall",
                "https://prebid-adapter-test.adnetwork.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
            )
        ),
        ext_qa(
            "Ext. QA",
            EnvironmentUrls(
                "https://sdk-api-utest.adnetwork.example",
                "https://vast-utest.adnetwork.example/api/waterfall",
                "https://prebid-adapter-utest.adnetwork.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
            ),
            EnvironmentUrls(
                "https://sdk-api-utest.adnetwork.example",
                "https://vast-utest.adnetwork.example/api/waterfall",
                "https://prebid-adapter-utest.adnetwork.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
            )
        ),
        dev(
            "Dev",
            EnvironmentUrls(
                "https://sdk-api.devenv.adnetwork.example",
                "https://devenv.adnetwork.example/api/waterfall",
                "https://prebid-adapter.devenv.adnetwork.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
            ),
            EnvironmentUrls(
                "https://sdk-api.devenv.adnetwork.example",
                "https://devenv.adnetwork.example/api/waterfall",
                "https://prebid-adapter.devenv.adnetwork.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
            )
        );

        companion object {
            /**
             * valueOf matches the exact constant name such as "ext_qa", not the label. A null key
             * (through !!) and an unknown name both throw and fall back to production.
             */
            fun fromString(key: String?): Environments {
                return try {
                    valueOf(key!!)
                } catch (e: Exception) {
                    production
                }
            }

            /**
             * Builds a fresh list on every read, in declaration order: Prod, QA, Ext. QA, Dev.
             */
            val envLabels: ArrayList<String>
                get() {
                    val labels = ArrayList<String>()
                    Environments.values().forEach { labels.add(it.label) }
                    return labels
                }


        }
    }

    /**
     * One environment's API URL, waterfall URL and test waterfall URL template containing the
     * offer ID placeholder.
     */
    class EnvironmentUrls(
        var apiUrl: String,
        var waterfallUrl: String,
        var testWaterfallUrl: String,
    )
}
