// Stand-in for the Play Install Referrer library (com.android.installreferrer:installreferrer).
package com.android.installreferrer.api;

public class ReferrerDetails
{
    private final String installReferrer;
    private final long installBeginTimestampSeconds;

    ReferrerDetails(String installReferrer, long installBeginTimestampSeconds)
    {
        this.installReferrer = installReferrer;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
    }

    public String getInstallReferrer()
    {
        return installReferrer;
    }

    public long getReferrerClickTimestampSeconds()
    {
        // Always 0 in this stub; the library returns the referrer click time.
        return 0;
    }

    public long getInstallBeginTimestampSeconds()
    {
        return installBeginTimestampSeconds;
    }

    public boolean getGooglePlayInstantParam()
    {
        return false;
    }
}
