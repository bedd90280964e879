// Stand-in for the IAB Open Measurement SDK (partner build com.iab.omid.library.kidoznet): only the members the kids' ad SDK calls.
package com.iab.omid.library.kidoznet.adsession;

public enum ImpressionType
{
    DEFINED_BY_JAVASCRIPT
}
