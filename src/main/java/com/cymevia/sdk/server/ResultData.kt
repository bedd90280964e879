/*
 * One server answer: its status code, typed body and parsed status, each filled in after creation.
 */
package com.cymevia.sdk.server

class ResultData<T> {
    var responseCode = 0
    var data: T? = null
    var responseStatus: ResponseStatus? = null
}
