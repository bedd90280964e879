package com.cymevia.sdk.server

/** The answer of a server request: a 2xx result, else the failure's response code (0 when none came). */
interface APIResultCallback<T> {
    fun onServerResult(result: ResultData<*>)

    fun onFailed(errorCode: Int)
}
