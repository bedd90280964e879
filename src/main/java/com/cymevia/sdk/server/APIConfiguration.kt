/*
 * Subclasses supply the init and waterfall addresses and the parameter sets built for each
 * request; setSessionIfa is the only concrete helper.
 */
package com.cymevia.sdk.server

import android.content.ContentValues
import android.content.Context
import com.cymevia.general.utils.Utils

/** The server's addresses and the parameters that each request sends. */
abstract class APIConfiguration {
    abstract fun getInitSDKUrl(context: Context): String

    abstract fun getWaterfallUrl(context: Context): String

    abstract fun getBasicParameters(context: Context): ContentValues

    abstract fun getWaterfallParameters(context: Context): ContentValues

    abstract fun getWebViewParameters(context: Context): ContentValues

    abstract fun getSignalData(context: Context): ContentValues

    /** Adds the session's advertising identifier. */
    fun setSessionIfa(context: Context, contentValues: ContentValues) {
        // ContentValues.put replaces any earlier "ifa" value with the session id from Utils.
        contentValues.put("ifa", Utils.getSessionId(context))
    }
}
