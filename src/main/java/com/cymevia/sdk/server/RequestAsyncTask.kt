/*
 * Runs one HTTP request to the SDK server on a background task, retrying with a growing delay,
 * then turns the raw response into a typed result for the callback. doInBackground makes POST or
 * GET calls through the shared HttpClient. It stops early when the task is cancelled or a hosting
 * Activity is closing, and passes the first non-null response to parseWebServiceResponse.
 * onPostExecute repeats the Activity and cancellation checks, then routes a 2xx result to
 * onServerResult and anything else to onFailed.
 */
package com.cymevia.sdk.server

import android.app.Activity
import android.content.ContentValues
import android.content.Context

import com.cymevia.general.structure.ContentData
import com.cymevia.general.utils.KPAsyncTask
import com.cymevia.general.utils.KPLogger
import com.cymevia.general.utils.PropertiesObj
import com.cymevia.sdk.consent.ConsentUtil

import org.json.JSONObject

class RequestAsyncTask(
    private val mContext: Context?,
    private val mServerUrl: String,
    private val restRequestType: HttpClient.RequestType,
    private val sdkRequestType: APIRequestType?,
    private val mContentValues: ContentValues,
    private var numOfReconnectionsOnFail: Int,
    private val mResultCallback: APIResultCallback<*>?,
    private var readGDPRHeaders: Boolean
) :
    KPAsyncTask<ResultData<*>>() {

    private val TAG = "RequestAsyncTask"

    /**
     * Returns null on cancellation, a closing Activity, no response after all attempts, a null
     * mContext, or a parse error.
     */
    override fun doInBackground(): ResultData<*>? {
        var response: ResponseData? = null
        if (!isCancelled) {
            var i = 0
            // Allows numOfReconnectionsOnFail + 1 attempts. Because i is incremented before each
            // request, the waits grow linearly: a value of 2 gives three attempts, each failure
            // followed by a wait of 600, 1200 and 1800 ms.
            while (i <= numOfReconnectionsOnFail) {
                // check if activity was destroyed
                if (mContext != null && mContext is Activity) {
                    if (mContext.isDestroyed) return null
                    if (mContext.isFinishing) return null
                }
                i++
                if (isCancelled)
                    break
                try {
                    val httpClient = HttpClient.getInstance()

                    when {
                        restRequestType === HttpClient.RequestType.POST -> response =
                            httpClient.makePostConnection(mServerUrl, mContentValues)
                        restRequestType == HttpClient.RequestType.GET -> response =
                            httpClient.makeGetConnection(mServerUrl, mContentValues, readGDPRHeaders)

                    }
                } catch (e: Exception) {

                    // A thrown request leaves response null, so the loop goes on to the wait and
                    // retry. The error is logged only when a request type exists to name it.
                    if (sdkRequestType != null) {
                        KPLogger.e(
                            """ 
                                IO Exception On [${sdkRequestType.name}] request! 
                                ${e.message}"""
                        )
                    }
                }

                if (response != null || isCancelled) {
                    break
                }

                // An interrupted sleep lands in the catch and falls through to the break, ending
                // retries with response still null.
                try {
                    if (!isCancelled) {
                        Thread.sleep(i * 600L)
                        continue
                    }
                } catch (e: Exception) {
                    // interrupted while waiting, stop retrying
                }
                break
            }
        }

        if (isCancelled) {
            return null
        }
        var result: ResultData<*>? = null
        if (response != null && !isCancelled) {
            // Parsing needs a Context for the consent write, so a null context yields no result
            // even after a response arrives.
            val context = mContext ?: return null
            try {
                result = parseWebServiceResponse(context, sdkRequestType, response)
            } catch (e: Exception) {
                KPLogger.e(TAG, "Error when trying to parse service response: " + e.message)
            }

        }
        return result
    }

    /**
     * Runs after doInBackground; a destroyed or finishing Activity, or a cancelled task, gets no
     * callback at all.
     */
    override fun onPostExecute(result: ResultData<*>?) {
        if (mContext != null && mContext is Activity) {
            if (mContext.isDestroyed) {
                return
            } else if (mContext.isFinishing) {
                return
            }
        }


        if (isCancelled) {
            return
        }

        // Only a 2xx code counts as success. A null result, including one from an unhandled
        // request type, reaches onFailed with code 0.
        if (result != null && result.responseCode >= 200 && result.responseCode < 300) {

            mResultCallback?.onServerResult(result)

        } else if (mResultCallback != null) {

            val responseCode = result?.responseCode ?: 0
            mResultCallback.onFailed(responseCode)
        }
    }


    /**
     * The GDPR flag is stored before the per-type branch, so any request type with a 2xx code
     * applies it, even one that then returns null.
     */
    private fun parseWebServiceResponse(
        context: Context?,
        sdkRequestType: APIRequestType?,
        responseData: ResponseData
    ): ResultData<*>? {
        if (sdkRequestType != null && context != null) {
            val responseCode = responseData.responseCode
            val forceGdprApplies = responseData.forceGdprApplies
            if (forceGdprApplies != null && 200 <= responseCode && responseCode < 300) {
                ConsentUtil.setForceGdprApplies(context, forceGdprApplies)
            }
            val data = responseData.data
            when (sdkRequestType) {
                APIRequestType.LOAD_WATERFALL -> {

                    val content = ContentData()
                    // A 204 keeps an empty ContentData, so the caller still gets a success result
                    // carrying code 204 but nothing decoded.
                    if (responseCode != 204 && 200 <= responseCode && responseCode < 300) {
                        content.decodeResponse(data)
                    }

                    val result = ResultData<ContentData>()
                    result.responseCode = responseCode
                    result.data = content
                    return result
                }
                // The status is parsed first, and the "data" object becomes PropertiesObj only
                // when the status reports success; otherwise the result carries the status with
                // null data. Any parse error is logged and control falls through to return null.
                APIRequestType.INIT_SDK -> try {
                    val responseStatus = ResponseStatus(data)
                    val result = ResultData<PropertiesObj>()
                    result.responseCode = responseCode
                    result.responseStatus = responseStatus
                    if (responseStatus.isSuccessful) {
                        val jsonObject = JSONObject(data)
                        val jsonData = jsonObject.optJSONObject("data")
                        result.data = PropertiesObj(jsonData)
                    }
                    return result
                } catch (e: Exception) {
                    KPLogger.e(TAG, "Error when trying to parse validate SDK: " + e.message)
                }

                else -> {
                }
            }
        }
        return null
    }


}
