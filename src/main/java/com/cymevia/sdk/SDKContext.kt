package com.cymevia.sdk

/** The SDK's brands and their production servers; TestUtils' environments override these in multi-env mode. */
class SDKContext {
    enum class SDKType(val envUrl: String, val waterfallUrl: String) {
        dorlebex("https://sdk-api.adnetwork.example", "https://vast.adnetwork.example/api/waterfall"),
        prado("https://sdk-api.adnetwork.example", "https://vast.adbrand.example/api/waterfall");

        companion object {
            fun fromString(name: String): SDKType = values().firstOrNull { it.name == name } ?: dorlebex
        }
    }
}
