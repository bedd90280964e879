// Stand-in for the IAB Open Measurement SDK (partner build com.iab.omid.library.kidoznet): only the members the kids' ad SDK calls.
package com.iab.omid.library.kidoznet.adsession;

/**
 * Holds an ad session's creative, impression and owner settings; this stub ignores
 * isolateVerificationScripts, unlike the OM SDK, which records it in the configuration.
 */
public final class AdSessionConfiguration
{
    final CreativeType creativeType;
    final ImpressionType impressionType;
    final Owner impressionOwner;
    final Owner mediaEventsOwner;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner)
    {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
            Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts)
    {
        if (creativeType == null || impressionType == null || impressionOwner == null)
        {
            throw new IllegalArgumentException("Invalid ad session configuration");
        }
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }
}
