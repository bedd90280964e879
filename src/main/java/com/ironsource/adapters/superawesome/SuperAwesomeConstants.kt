/*
 * Holds the fixed error messages, server-data JSON keys, adapter version and log format strings
 * shared by the SuperAwesome interstitial adapter and its listener.
 */
package com.ironsource.adapters.superawesome

/**
 * The constants for supporting SuperAwesome network integration.
 */
object SuperAwesomeConstants {

    const val AD_NOT_AVAILABLE = "Ad not available"
    const val NO_FILL = "No Fill"
    const val LOAD_FAILED = "Load Failed"
    const val SHOW_FAILED = "Show Failed"

    /**
     * Keys read from the server-data JSON on load; the placement id key is also read from ad data
     * on show.
     */
    const val SERVER_DATA = "serverData"
    const val PLACEMENT_ID_KEY = "placementId"
    const val LINE_ITEM_ID_KEY = "lineItemId"
    const val CREATIVE_ID_KEY = "creativeId"

    const val ADAPTER_VERSION = "5.6.0"

    object Logs {
        const val MISSING_PARAM = "Missing params - %s"
        const val AD_INFO = "placementId = %s, lineItemId = %s, creativeId = %s"
        const val EVENT = "event name = %s"
        const val PLACEMENT_ID = "placementId = %s"
    }
}
