package com.cymevia.sdk.rtb

import com.cymevia.sdk.KPError

/** A won bid: its OpenRTB response, which the ad page loads with loadFromBid. */
class KPBid(val rtbResponse: String) {
    /** Succeeds with the decoded response, fails with a load error when it can't be decoded. */
    fun processLoadFromBid(): Result<KPBidResponse> {
        val response = KPBidResponse.decode(rtbResponse)
            ?: return Result.failure(KPError(10400, "Bid response can't be decoded"))
        return Result.success(response)
    }
}
