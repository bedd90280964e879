/*
 * Performs blocking HTTP GET and POST requests with HttpURLConnection through one shared, lazily
 * created instance. GET packs ContentValues into a query string, and POST writes them as a form
 * body. Both refuse plain http outside multi-environment mode by returning response code 461
 * without connecting, use ten-second connect and read timeouts, and disconnect in a finally block.
 * Results go into a ResponseData holding the status code and the body for successful codes, plus
 * an optional forced GDPR flag for GET. IO failures are logged, and the partly filled ResponseData
 * is still returned.
 */
package com.cymevia.sdk.server

import android.content.ContentValues
import android.net.Uri
import com.cymevia.general.utils.KPLogger
import com.cymevia.sdk.utils.TestUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL

class HttpClient private constructor() {
    /**
     * Makes GET request.
     *
     * @param url URL to make the request
     * @param contentValues parameters to send
     * @param readGDPRHeaders whether to read the GDPR header from the response
     * @return response data
     */
    fun makeGetConnection(
        url: String,
        contentValues: ContentValues?,
        readGDPRHeaders: Boolean
    ): ResponseData? {
        // This object is returned on every path, so callers check its response code rather than
        // testing for null.
        val responseData = ResponseData()
        if (TestUtils.isMultiEnv() == false && url.startsWith("http://")) {
            responseData.setResponseCode(461)
            return responseData
        }
        val builder = StringBuilder(url)
        if (contentValues != null && contentValues.size() > 0) {
            val needToAddQuestionMark = url.indexOf('?') <= 0
            if (needToAddQuestionMark) {
                builder.append("?")
            }

            // append parameters
            val iterator: Iterator<String?> = contentValues.keySet().iterator()
            // The first parameter skips the "&" separator only right after a newly added "?" or
            // when the URL ends in "&". Otherwise every parameter, the first included, is prefixed
            // with "&".
            if (needToAddQuestionMark || url.endsWith("&")) {
                if (iterator.hasNext()) {
                    val key = iterator.next()
                    builder.append(key).append("=")
                        .append(Uri.encode(contentValues.getAsString(key)))
                }
            }
            while (iterator.hasNext()) {
                val key = iterator.next()
                builder.append("&")
                builder.append(key).append("=")
                    .append(Uri.encode(contentValues.getAsString(key)))
            }
        }
        try {
            val requestUrl = URL(builder.toString())
            val con = requestUrl.openConnection() as HttpURLConnection
            try {
            con.requestMethod = "GET"
            con.setRequestProperty("Content-length", "0")
            con.useCaches = false
            con.allowUserInteraction = false
            con.connectTimeout = 1000 * 10
            con.readTimeout = 1000 * 10
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // Joins publisher_id and access_token as "id::token". If contentValues is null or a
            // key is missing, the text null fills that part.
            con.setRequestProperty(
                "Access-Key",
                "${contentValues?.getAsString("publisher_id")}::${contentValues?.getAsString("access_token")}"
            )
            // User-Agent is sent both as this header and, like every other key, as a query
            // parameter.
            if (contentValues != null && contentValues.containsKey("User-Agent")) {
                con.setRequestProperty(
                    "User-Agent",
                    contentValues.getAsString("User-Agent")
                )
            }
            con.connect()
            val responseCode = con.responseCode
            responseData.setResponseCode(responseCode)
            // Only 200 and 204 read the headers and body. Other codes keep just the status and are
            // logged.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                if (readGDPRHeaders) {
                    val headers = con.headerFields
                    if (headers != null) {
                        val headerKeys = headers.keys
                        if (headerKeys != null) {
                            for (key in headerKeys) {
                                if (APIManager.GDPR_APPLIES_HEADER_KEY.equals(key, ignoreCase = true)) {
                                    // getHeaderFieldInt falls back to 1 when the header value is
                                    // not an integer, and the loop stops at the first matching
                                    // name.
                                    responseData.setForceGdprApplies(
                                        con.getHeaderFieldInt(
                                            key,
                                            1
                                        )
                                    )
                                    break
                                }
                            }
                        } // if (headerKeys != null)
                    } // if (headers != null)
                } // if (readGDPRHeaders)
                responseData.setData(
                    StreamToStringConverter.readStream(
                        BufferedInputStream(con.inputStream),
                        null,
                        false
                    )
                )
            } else {
                KPLogger.e("Server response $responseCode for request:\n$url")
            }
            } finally {
                con.disconnect()
            }
        } catch (e: IOException) {
            KPLogger.e(" \n                    IO Exception GET request! \n                    " + e.message)
        }
        return responseData
    }

    fun makePostConnection(url: String, contentValues: ContentValues): ResponseData {
        val responseData = ResponseData()
        if (TestUtils.isMultiEnv() == false && url.startsWith("http://")) {
            responseData.setResponseCode(461)
            return responseData
        }
        try {
            val requestUrl = URL(url)
            val con = requestUrl.openConnection() as HttpURLConnection
            try {
            con.requestMethod = "POST"
            // A chunk length of 0 selects the default chunk size, so the body length need not be
            // known in advance.
            con.setChunkedStreamingMode(0)
            con.useCaches = false
            con.allowUserInteraction = false
            con.connectTimeout = 1000 * 10
            con.readTimeout = 1000 * 10
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            con.doInput = true
            con.doOutput = true
            val os = BufferedOutputStream(con.outputStream)
            val writer = BufferedWriter(
                OutputStreamWriter(os, "UTF-8")
            )
            // use closes the writer, and with it the underlying stream, before the response is
            // read.
            writer.use {
                it.write(getPostDataString(contentValues))
                it.flush()
            }
            os.close()
            con.connect()
            val responseCode = con.responseCode
            responseData.setResponseCode(responseCode)
            // Unlike GET, only 200 stores a body, and other codes keep just the status without
            // logging.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                responseData.setData(
                    StreamToStringConverter.readStream(
                        BufferedInputStream(con.inputStream),
                        null,
                        false
                    )
                )
            }
            } finally {
                con.disconnect()
            }
        } catch (e: IOException) {
            KPLogger.e(" \n                IO Exception POST request! \n                " + e.message)
        }
        return responseData
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getPostDataString(contentValues: ContentValues): String {
        val keySet: Set<String?> = contentValues.keySet()
        val result = StringBuilder()
        var isFirstValue = true
        for (key in keySet) {
            if (isFirstValue) {
                isFirstValue = false
            } else {
                result.append("&")
            }
            result.append(key)
            result.append("=")
            result.append(Uri.encode(contentValues.getAsString(key)))
        }
        return result.toString()
    }

    enum class RequestType {
        GET, POST
    }

    companion object {
        /**
         * The volatile field and the second check inside synchronized ensure the instance is
         * created once, even when threads race on the first call.
         */
        @Volatile
        private var instance: HttpClient? = null
        fun getInstance(): HttpClient {
            return instance ?: synchronized(this) {
                instance ?: HttpClient().also { instance = it }
            }
        }
    }
}
