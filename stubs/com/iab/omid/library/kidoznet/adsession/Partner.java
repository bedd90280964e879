// Stand-in for the IAB Open Measurement SDK (partner build com.iab.omid.library.kidoznet): only the members the kids' ad SDK calls.
package com.iab.omid.library.kidoznet.adsession;

public final class Partner
{
    final String name;
    final String version;

    private Partner(String name, String version)
    {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version)
    {
        if (name == null || name.isEmpty() || version == null || version.isEmpty()) throw new IllegalArgumentException("Partner needs a name and a version");
        return new Partner(name, version);
    }
}
