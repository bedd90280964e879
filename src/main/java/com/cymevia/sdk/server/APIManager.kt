/*
 * Builds signed parameter sets for the SDK's server calls and hands them to RequestAsyncTask,
 * which makes the request and reports to an APIResultCallback. initSDK sends the basic parameters
 * directly. loadWaterfall first assembles its parameters in WaterfallParamsTask, stamps them with
 * a timestamp in seconds and a SHA-1 hash over the sorted values plus the token, and only then
 * starts the connection. Both requests pass through startServerConnection, which drops plain http
 * URLs outside multi-environment mode. getWebViewParameters and getSignalData return encoded
 * parameter strings to callers and make no request.
 */
package com.cymevia.sdk.server

import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.cymevia.general.structure.ContentData
import com.cymevia.general.utils.EncoderUtils
import com.cymevia.general.utils.KPAsyncTask
import com.cymevia.general.utils.KPLogger
import com.cymevia.general.utils.PropertiesObj
import com.cymevia.general.utils.Utils
import com.cymevia.sdk.extensions.toJsonString
import com.cymevia.sdk.utils.TestUtils
import org.json.JSONException
import org.json.JSONObject

class APIManager constructor(
    private val context: Context,
    private val apiConfiguration: APIConfiguration,
    val publisherId: String,
    val token: String
) {
    companion object {
        /**
         * Response header name that HttpClient matches case-insensitively to read the forced GDPR
         * flag.
         */
        const val GDPR_APPLIES_HEADER_KEY = "kdz-force-gdpr"
    }

    private val TAG = "APIManager"
    private val METHOD_NAME_KEY = "method_name"

    fun initSDK(resultCallback: APIResultCallback<PropertiesObj>) {
        val paramsToSend = apiConfiguration.getBasicParameters(context)
        paramsToSend.put(METHOD_NAME_KEY, "initSDK")

        // Allows one reconnect attempt on failure and asks for GDPR headers to be read from the
        // response.
        startServerConnection(
            context,
            apiConfiguration.getInitSDKUrl(context),
            HttpClient.RequestType.GET,
            APIRequestType.INIT_SDK,
            paramsToSend,
            1,
            resultCallback,
            true
        )
    }

    fun loadWaterfall(
        styleId: String?,
        widgetType: String?,
        rewarded: String?,
        resultCallback: APIResultCallback<ContentData>?
    ) {
        WaterfallParamsTask(styleId, widgetType, rewarded, resultCallback).execute()
    }

    /** Total widget params that will be sent to web-view "waterfall" call  */
    fun getWebViewParameters(widgetType: String): String {
        val paramsToSend = apiConfiguration.getWebViewParameters(context)
        val hashMap = HashMap<String, Any>()
        // Copies into a HashMap so extra keys can be added before JSONObject serializes the whole
        // map.
        for (key in paramsToSend.keySet()) {
            hashMap.put(key, paramsToSend[key])
        }
        hashMap.put("cb", Utils.getCacheBuster())
        hashMap.put("widget_type", widgetType)
        // The waterfall URL can be overridden only in the test app, and an empty or null override
        // is ignored.
        if (TestUtils.isTestApp()) {
            val overrideWaterfallUrl: String? =
                TestUtils.getOverrideWaterfallUrl(context, null)
            if (!TextUtils.isEmpty(overrideWaterfallUrl)) {
                hashMap.put("waterfall_url", overrideWaterfallUrl!!)
            }
        }
        return JSONObject(hashMap as Map<*, *>?).toString()
    }

    /**
     * Concatenates only the values, in ascending key order, then appends ts and token and takes
     * the SHA-1. For {b="2", a="1"}, ts 100 and token "t", the hashed text is "12100t". A null
     * value counts as empty text, and a null digest yields "".
     */
    private fun generateRequestHash(
        contentValues: ContentValues,
        ts: Long,
        token: String
    ): String {
        val keys = contentValues.keySet()
        val keysList = ArrayList(keys)
        keysList.sort()
        val paramsValues = StringBuilder()
        for (i in keysList.indices) {
            var currentValue = contentValues.getAsString(keysList[i])
            if (currentValue == null) {
                KPLogger.e(TAG, "generateRequestHash: null value for key " + keysList[i])
            }
            currentValue = currentValue ?: ""
            paramsValues.append(currentValue)
        }
        paramsValues.append(ts).append(token)
        return EncoderUtils.SHA1(paramsValues.toString()) ?: ""
    }

    private fun startServerConnection(
        context: Context,
        serverUrl: String,
        type: HttpClient.RequestType,
        requestType: APIRequestType,
        contentValues: ContentValues,
        numOfReconnectsOnFail: Int,
        resultCallback: APIResultCallback<*>?,
        readGDPRHeaders: Boolean
    ) {
        // Plain http URLs outside multi-environment mode stop here, so no task starts and
        // resultCallback is not called.
        if (!TestUtils.isMultiEnv() && serverUrl.startsWith("http://")) {
            return
        }
        RequestAsyncTask(
            context,
            serverUrl,
            type,
            requestType,
            contentValues,
            numOfReconnectsOnFail,
            resultCallback,
            readGDPRHeaders
        ).execute()
    }

    @Throws(JSONException::class)
    fun getSignalData(widgetType: String): String {
        val signalData = apiConfiguration.getSignalData(context)
        signalData.put("widget_type", widgetType)

        // NO_WRAP keeps the Base64 text on a single line.
        return Base64.encodeToString(
            signalData.toJsonString(false).toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )
    }

    inner class WaterfallParamsTask(
        private val styleId: String?,
        private val widgetType: String?,
        private val rewarded: String?,
        private val resultCallback: APIResultCallback<*>?
    ) :
        KPAsyncTask<ContentValues>() {
        override fun doInBackground(): ContentValues {
            val paramsToSend = apiConfiguration.getWaterfallParameters(context)
            paramsToSend.put(METHOD_NAME_KEY, "waterfall")
            paramsToSend.put("style_id", styleId)
            paramsToSend.put("widget_type", widgetType)
            paramsToSend.put("is_rewarded", rewarded)
            // ts is added before hashing, so it appears among the sorted values and is also
            // appended at the end.
            val ts = System.currentTimeMillis() / 1000
            paramsToSend.put("ts", ts)
            val hash: String = generateRequestHash(paramsToSend, ts, token)
            // hash and User-Agent are added after the hash is computed, so neither value is
            // covered by it.
            paramsToSend.put("hash", hash)
            paramsToSend.put(
                "User-Agent",
                Utils.getDefaultUserAgent()
            )
            return paramsToSend
        }

        /**
         * Receives the parameters returned by doInBackground, so the request starts only once they
         * are complete and signed.
         */
        override fun onPostExecute(contentValues: ContentValues) {
            startServerConnection(
                context,
                apiConfiguration.getWaterfallUrl(context),
                HttpClient.RequestType.GET,
                APIRequestType.LOAD_WATERFALL,
                contentValues,
                1,
                resultCallback,
                true
            )
        }
    }
}
