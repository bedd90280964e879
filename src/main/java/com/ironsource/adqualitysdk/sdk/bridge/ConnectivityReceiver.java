/*
 * Tracks whether the device has a connected network: the constructor registers this receiver, with
 * the application context, for one broadcast action, and the class keeps a connected flag that
 * callers read through isConnected. Each broadcast is wrapped with its intent and context in an
 * IuClosure and queued through MainThreadPoster. The IuClosure1x* tasks, which hold such an
 * IuClosure as owner, set the flag through access$12000 and call notifyConnected or
 * notifyDisconnected. Log text, the broadcast action and the system service name are all built at
 * runtime by decrypt from the static cipherKey, so initKey must run first, and the static
 * initializer makes sure of that.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Set;

public final class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Shared 18-entry key table. decrypt works on a clone of it, so decoding never changes this
     * array.
     */
    private static int[] cipherKey;
    static String TAG;

    /**
     * Written by setConnected from the posted closures and read by isConnected; both lock on this
     * instance.
     */
    private boolean connected = false;
    /**
     * Guarded by this instance's lock. Being a HashSet, adding the same listener twice keeps one
     * entry, and removing an absent listener does nothing.
     */
    private Set<Listener> listeners = new HashSet<>();
    private Context context;

    static {
        // Must come before the TAG line, since decrypt clones cipherKey and reads key[0] through
        // key[17].
        initKey();
        TAG = decrypt(new int[]{-1930819738, 1426567054, -108764056, 372991738, 1603603699, 1662765006, 2093629982,
                -843606773, 1467888137, -315907350}, 20 - Color.red(0)).intern();
    }

    /**
     * Package-level accessor that lets other classes reach TAG.
     */
    static String access$11800() {
        return TAG;
    }

    /**
     * Bridge to the private static hasConnectedNetwork; the receiver argument is not used.
     */
    static boolean access$11900(ConnectivityReceiver receiver, Context context) {
        return hasConnectedNetwork(context);
    }

    static void access$12000(ConnectivityReceiver receiver, boolean connected) {
        receiver.setConnected(connected);
    }

    public ConnectivityReceiver(Context context) {
        // Only the application context is held, so a shorter-lived context passed in is not
        // retained. unregister must use this same context to match the registerReceiver call.
        this.context = context.getApplicationContext();
        Logger.d(TAG,
                decrypt(new int[]{-185824845, 1874516746, -599835404, 990315816, 1382844663, 5733402, 225754889,
                -1376612284, 824178011, -2136774670, 212133851, 156332398, 1102774234, 1972242297, -812265982,
                442023759}, 29 - ExpandableListView.getPackedPositionChild(0L)).intern());

        IntentFilter intentFilter = new IntentFilter();
        int[] action = {-1336196, -305420750, 1189095417, -108233352, 1242661901, 1630098604, 214013481, 572724277,
                1577500638, -1630434636, -847206106, 1926909635, -643198910, 352124607, -186515406, -1653202438,
                1150512831, 1910906769};
        float minVolume = AudioTrack.getMinVolume();
        // The length argument maps the sign of minVolume to 1, 0 or -1 and adds 36.
        intentFilter.addAction(decrypt(action, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 36).intern());
        // Registration happens in the constructor, so each instance needs exactly one unregister
        // call; Android throws IllegalArgumentException when a receiver that is not registered is
        // unregistered.
        this.context.registerReceiver(this, intentFilter);
    }

    public final void unregister() {
        context.unregisterReceiver(this);
    }

    public final synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public final synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Takes the snapshot under the lock, so the notify methods iterate without holding it. A
     * listener that adds or removes listeners during a callback therefore causes no
     * ConcurrentModificationException.
     */
    private synchronized Set<Listener> copyListeners() {
        return new HashSet<>(listeners);
    }

    public final void notifyConnected() {
        for (Listener listener : copyListeners()) {
            listener.onConnected();
        }
    }

    public final void notifyDisconnected() {
        for (Listener listener : copyListeners()) {
            // no call is made on the listeners here
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // No work is done in the broadcast callback itself; the intent and context are captured
        // and queued for later.
        MainThreadPoster.enqueue(new IuClosure(this, intent, context));
    }

    public final synchronized boolean isConnected() {
        return connected;
    }

    final synchronized void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Returns true only when an active network exists and reports isConnected, and logs its type
     * name in that case. A null context gives null info and so false.
     */
    private static boolean hasConnectedNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info != null) {
            if (info.isConnected()) {
                Logger.i(TAG, decrypt(new int[]{-1930819738, 1426567054, -804435644, 534508954},
                        8 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()
                        + info.getTypeName()
                        + decrypt(new int[]{-20756010, -16356537, 892690600, 1285897462, -1461379965, 1861394614},
                        TextUtils.indexOf("", '0', 0, 0) + 12).intern());
                return true;
            }
        }
        return false;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    decrypt(new int[]{214013481, 572724277, -729589310, -861572208, -1443509708, 101270014},
                    12 - (android.os.Process.myTid() >> 22)).intern());
            return connectivityManager.getActiveNetworkInfo();
        }
    }

    // Decrypts an obfuscated string, block by block, and keeps the first length chars.
    private static String decrypt(int[] data, int length) {
        String result;
        // CipherState keeps index, left and right in static fields, so every decode is serialized
        // on CipherState.LOCK to stop concurrent calls from mixing their state.
        synchronized (CipherState.LOCK) {
            char[] block = new char[4];
            // Each int yields two chars, so the buffer holds 2 × data.length chars, and length
            // must not exceed that.
            char[] chars = new char[data.length << 1];
            int[] key = cipherKey.clone();
            CipherState.index = 0;
            // Consumes data two ints at a time as one 64-bit block, so data.length must be even
            // because index + 1 is read.
            while (CipherState.index < data.length) {
                // Splitting each int into its high and low chars and recombining them gives back
                // the same 32-bit value for left and right.
                block[0] = (char) (data[CipherState.index] >> 16);
                block[1] = (char) data[CipherState.index];
                block[2] = (char) (data[CipherState.index + 1] >> 16);
                block[3] = (char) data[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reverseKey(key);
                // Sixteen rounds use key[0] to key[15]. In each round, left is xored with the
                // round key, its feistel output is xored into right, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.feistel(CipherState.left ^= key[round]) ^ CipherState.right;
                    int tmp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = tmp;
                }
                // Undoes the final swap, then xors key[16] into right and key[17] into left.
                int tmp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = tmp;
                CipherState.right = tmp ^ key[16];
                CipherState.left ^= key[17];
                // The unsigned shift keeps sign bits out of the high half before it is narrowed to
                // a char.
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverseKey(key);
                chars[CipherState.index << 1] = block[0];
                chars[(CipherState.index << 1) + 1] = block[1];
                chars[(CipherState.index << 1) + 2] = block[2];
                chars[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            result = new String(chars, 0, length);
        }
        return result;
    }

    /**
     * Allocates the 18-entry table that decrypt expects, whose highest index is key[17].
     */
    static void initKey() {
        // placeholder for the cipher's key schedule
        cipherKey = new int[18];
    }

}
