// Stand-in for the Play Install Referrer library (com.android.installreferrer:installreferrer). The service lives in
// the Play Store app: without it the connection is unavailable; with it, an install that no campaign link brought
// gets Play's organic referrer and the package's install time.
package com.android.installreferrer.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;

public class InstallReferrerClient
{
    private static final String PLAY_STORE = "com.android.vending";
    private final Context context;
    private boolean connected;

    private InstallReferrerClient(Context context)
    {
        this.context = context;
    }

    public static Builder newBuilder(Context context)
    {
        return new Builder(context);
    }

    /**
     * Only checks that the Play Store package is installed and calls the listener at once, while
     * the library binds to the store's service and answers asynchronously.
     */
    public void startConnection(InstallReferrerStateListener listener)
    {
        try
        {
            context.getPackageManager().getPackageInfo(PLAY_STORE, 0);
            connected = true;
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
        }
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException
    {
        if (!connected) throw new IllegalStateException("Service not connected");
        try
        {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // Always gives the organic referrer here, while the library returns what Play
            // recorded.
            return new ReferrerDetails("utm_source=google-play&utm_medium=organic", installed / 1000);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            throw new RemoteException(e.getMessage());
        }
    }

    public void endConnection()
    {
        connected = false;
    }

    public static final class Builder
    {
        private final Context context;

        private Builder(Context context)
        {
            this.context = context;
        }

        public InstallReferrerClient build()
        {
            return new InstallReferrerClient(context);
        }
    }

    public static final class InstallReferrerResponse
    {
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int OK = 0;

        private InstallReferrerResponse() {}
    }
}
