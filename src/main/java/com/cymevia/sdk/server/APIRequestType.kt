/*
 * Tells apart the two server requests: SDK init and waterfall load.
 */
package com.cymevia.sdk.server

enum class APIRequestType {
    INIT_SDK,
    LOAD_WATERFALL
}
