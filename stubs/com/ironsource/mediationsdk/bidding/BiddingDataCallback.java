// Stand-in for the LevelPlay (ironSource) mediation SDK's callback that takes a bidding network's token data.
package com.ironsource.mediationsdk.bidding;

import java.util.Map;

public interface BiddingDataCallback
{
    void onSuccess(Map<String, Object> biddingData);
}
