/*
 * Turns a bid response JSON string into nested Seatbid and Bid objects and exposes the price and
 * expiry of the first bid of the first seat bid. decode builds the whole tree and also keeps the
 * raw input in jsonStr. A missing or mistyped required field anywhere makes decode return null
 * instead of a partial result.
 */
package com.cymevia.sdk.rtb

import org.json.JSONArray
import org.json.JSONObject

class KPBidResponse(
    val id: String,
    val bidid: String,
    val cur: String,
    val seatbid: List<Seatbid>
) {
    /**
     * Raw JSON this response was decoded from. decode sets it after construction, and it stays
     * null when the constructor is called directly.
     */
    var jsonStr:String? = null
    class Seatbid(
        val seat: String,
        val group: Int,
        val bid: List<Bid>
    )

    class Bid(
        val price: Double,
        val exp: Int
    )

    /**
     * -1.0 means there is no bid: either seatbid is empty or its first entry has an empty bid
     * list. Later seat bids and later bids are never consulted.
     */
    val price: Double
        get() {
            return firstBid()?.price ?: -1.0
        }

    val exp: Int
        get() {
            return firstBid()?.exp ?: -1

        }

    private fun firstBid(): Bid? {
        return seatbid.firstOrNull()?.bid?.firstOrNull()
    }

    companion object {
        /**
         * getString, getInt, getDouble and getJSONArray throw for absent or unconvertible keys, so
         * one bad bid discards the whole response.
         */
        fun decode(jsonString: String): KPBidResponse? {
            return try {
                val jsonObject = JSONObject(jsonString)
                val id = jsonObject.getString("id")
                val bidid = jsonObject.getString("bidid")
                val cur = jsonObject.getString("cur")
                val jsonSeatbidArray = jsonObject.getJSONArray("seatbid")

                val seatbidList = mutableListOf<Seatbid>()
                for (i in 0 until jsonSeatbidArray.length()) {
                    val jsonSeatbid = jsonSeatbidArray.getJSONObject(i)
                    val seat = jsonSeatbid.getString("seat")
                    val group = jsonSeatbid.getInt("group")
                    val jsonBidArray = jsonSeatbid.getJSONArray("bid")

                    val bidList = mutableListOf<Bid>()
                    for (j in 0 until jsonBidArray.length()) {
                        val jsonBid = jsonBidArray.getJSONObject(j)
                        val price = jsonBid.getDouble("price")
                        val exp = jsonBid.getInt("exp")
                        bidList.add(Bid(price, exp))
                    }

                    seatbidList.add(Seatbid(seat, group, bidList))
                }
                var bidResponse = KPBidResponse(id, bidid, cur, seatbidList)
                bidResponse.jsonStr = jsonString
                bidResponse
            } catch (e: Exception) {
                println("Decoding error: $e")
                null
            }
        }
    }
}
