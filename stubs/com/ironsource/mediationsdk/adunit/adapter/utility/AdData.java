// Stand-in for the LevelPlay (ironSource) mediation SDK's ad data, which the SDK hands to an adapter: the network's
// settings from the mediation dashboard (getString) and, for bidding networks, the winning bid's server data.
package com.ironsource.mediationsdk.adunit.adapter.utility;

import java.util.Map;

public class AdData
{
    private final String serverData;
    private final Map<String, Object> configuration;

    public AdData(String serverData, Map<String, Object> configuration)
    {
        this.serverData = serverData;
        this.configuration = configuration;
    }

    public String getServerData()
    {
        return serverData;
    }

    public String getString(String key)
    {
        Object value = configuration == null ? null : configuration.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
