package com.cymevia.sdk.server

import org.json.JSONObject

/** The status of a server answer {"success": true|false, "message": "..."}. */
class ResponseStatus(data: String?) {
    private val json: JSONObject? = try {
        JSONObject(data ?: "")
    } catch (e: Exception) {
        null
    }

    val isSuccessful: Boolean = json?.optBoolean("success") ?: false

    val message: String = json?.optString("message", "").orEmpty()
}
