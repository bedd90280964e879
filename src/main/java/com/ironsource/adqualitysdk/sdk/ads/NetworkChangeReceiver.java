/*
 * Tracks network connectivity for the SDK. The constructor registers the receiver on the
 * application context for one broadcast action. Each onReceive hands the intent to a BroadcastTask
 * on TaskExecutor. The connected flag and the listener set share this object's monitor, so
 * isConnected, setConnected and the snapshot in notifyListeners see consistent values across
 * threads. isNetworkAvailable asks ConnectivityManager for the active network directly.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashSet;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public static final String TAG = StringFog.decrypt("", "");
    public final Context context;
    public final HashSet listeners;

    /**
     * Written only under this object's lock through setConnected, and read under the same lock in
     * isConnected.
     */
    public boolean connected = false;

    public NetworkChangeReceiver(final Context context) {
        this.listeners = new HashSet();
        this.connected = false;
        // Keeping the application context means the registration does not hold on to a
        // shorter-lived context passed in by the caller.
        this.context = context.getApplicationContext();
        Log2.debug(NetworkChangeReceiver.TAG, StringFog.decrypt("", ""));
        final IntentFilter filter = new IntentFilter();
        filter.addAction(StringFog.decrypt("", ""));
        // Registration happens during construction, so broadcasts can arrive as soon as this call
        // returns.
        this.context.registerReceiver(this, filter);
    }

    public final synchronized boolean isConnected() {
        return this.connected;
    }

    /**
     * Listeners are copied under the lock and iterated outside it, so changes to the set during
     * iteration cannot throw ConcurrentModificationException.
     */
    public final void notifyListeners() {
        HashSet snapshot;
        synchronized (this) {
            snapshot = new HashSet(this.listeners);
        }
        for (ConnectivityListener listener : (HashSet<ConnectivityListener>) snapshot) {
            // the per-listener callback does nothing
        }
    }

    /**
     * Returns true only when context is non-null and the active network reports connected. A null
     * context or no active network gives false.
     */
    public static boolean isNetworkAvailable(final NetworkChangeReceiver receiver, final Context context) {
        NetworkInfo networkInfo = null;
        if (context != null) {
            networkInfo = ((ConnectivityManager) context.getSystemService(StringFog.decrypt("", ""))).getActiveNetworkInfo();
        }

        if (networkInfo != null && networkInfo.isConnected()) {
            Log2.info(NetworkChangeReceiver.TAG, StringFog.decrypt("", "") + networkInfo.getTypeName() + StringFog.decrypt("", ""));
            return true;
        }

        return false;
    }

    public static void setConnected(final NetworkChangeReceiver receiver, final boolean connected) {
        // Locks on the receiver itself, the same monitor that the synchronized isConnected uses,
        // so readers see the new value.
        synchronized (receiver) {
            receiver.connected = connected;
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // onReceive runs on the main thread, so the handling is moved to TaskExecutor to keep that
        // thread free.
        TaskExecutor.execute(new BroadcastTask(this, intent, context));
    }
}
