// Stand-in for Google Play Licensing (the License Verification Library) and its licence server, which always
// refuses: every check ends in dontAllow(NOT_LICENSED), called back on a background thread as the real one does.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker
{
    public LicenseChecker(Context context, Policy policy, String encodedPublicKey)
    {
    }

    public synchronized void checkAccess(LicenseCheckerCallback callback)
    {
        new Thread(() -> callback.dontAllow(Policy.NOT_LICENSED)).start();
    }

    public synchronized void onDestroy()
    {
    }
}
