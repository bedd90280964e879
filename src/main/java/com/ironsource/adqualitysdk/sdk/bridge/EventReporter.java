/*
 * Sends an event described by a path and JSON parameters through a shared ConnectivityReceiver
 * store. report wraps a non-empty path and its params in a PayloadTask and passes it to dispatch.
 * When the tracking flag is clear, dispatch hands a SendTask to CryptoTaskHelper; when it is set,
 * dispatch only logs. refresh unregisters the store and sets that flag. The static counters are
 * shared by every method and instance, and each call changes them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class EventReporter {
    // Counters that drive the opaque branch checks below
    static int roundCounter = 1;
    /**
     * Multiplied by each character's index and XORed into that character in decodeString;
     * initTables resets it.
     */
    private static long xorKey = 1854756681365636744L;
    /**
     * decodeString reads cipherTable[pos] through cipherTable[pos + chunks - 1], so the table must
     * be at least that long.
     */
    private static char[] cipherTable = new char[]{};
    static String logTag;
    static int branchCounter;

    /**
     * The store's connectivity state and listeners are also used by SendTask and SendCallback.
     */
    ConnectivityReceiver store;
    private boolean isTracking = false;

    static {
        // Must run before logTag is decoded on the next line, because decodeString reads the
        // tables it sets.
        initTables();
        logTag = decodeString((char) (18767 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), TextUtils.getTrimmedLength("") + 14, Color.green(0) + 140).intern();
        branchCounter = (roundCounter + 45) % 128;
    }

    public EventReporter(Context context) {
        store = new ConnectivityReceiver(context.getApplicationContext());
    }

    public final ConnectivityReceiver getStore() {
        int i = roundCounter;
        branchCounter = (i + 103) % 128;
        ConnectivityReceiver connectivityReceiver = this.store;
        i += 49;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return connectivityReceiver;
    }

    public final void report(String path, JSONObject params, EventRequest request) {
        roundCounter = (branchCounter + 45) % 128;
        // TextUtils.isEmpty is true for null as well as "", so a missing path only logs a warning
        // and nothing is dispatched.
        if (!TextUtils.isEmpty(path)) {
            dispatch(request, new PayloadTask(params, path));
            return;
        }
        int i = branchCounter + 99;
        roundCounter = i % 128;
        char key;
        int count;
        int offset;
        if (i % 2 == 0) {
            key = (char) (ViewConfiguration.getFadingEdgeLength() >> 92);
            count = 104 << (ViewConfiguration.getDoubleTapTimeout() << 83);
            offset = View.resolveSize(0, 1);
        } else {
            key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            count = 77 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            offset = View.resolveSize(0, 0);
        }
        Logger3.logWarning(logTag, decodeString(key, count, offset).intern());
    }

    public final void refresh() {
        boolean z = true;
        branchCounter = (roundCounter + 55) % 128;
        // Both branches unregister the store; only the parity of branchCounter decides the flag.
        // For example, roundCounter 1 gives branchCounter 56, which is even, so isTracking becomes
        // true.
        if ((branchCounter % 2 != 0 ? '_' : '*') == '_') {
            this.store.unregister();
            z = false;
        } else {
            this.store.unregister();
        }
        this.isTracking = z;
    }

    final void dispatch(EventRequest request, ResultProvider resultProvider) {
        int i = branchCounter + 21;
        roundCounter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        // Clear flag: SendTask receives the request and provider, and sends once the store reports
        // it is connected. Set flag: nothing is sent.
        if (!this.isTracking) {
            CryptoTaskHelper.executeTask(new SendTask(this), request, resultProvider);
            return;
        }
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        Logger3.logDebug(logTag, decodeString((char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), 63 - Drawable.resolveOpacity(0, 0), 77 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
        branchCounter = (roundCounter + 23) % 128;
    }

    // Decodes an embedded string by XOR against the cipher table
    private static String decodeString(char key, int chunks, int pos) {
        String r;
        // The lock guards the shared DecodeState.index loop variable. Each character is
        // cipherTable[index + pos] ^ index * xorKey ^ key, cut to 16 bits.
        synchronized (DecodeState.lock) {
            char[] chars = new char[chunks];
            for (DecodeState.index = 0; DecodeState.index < chunks; DecodeState.index = DecodeState.index + 1) {
                chars[DecodeState.index] = (char) (int) (cipherTable[DecodeState.index + pos] ^ DecodeState.index * xorKey ^ key);
            }
            r = new String(chars);
        }
        return r;
    }

    static void initTables() {
        cipherTable = new char[]{};
        xorKey = 1854756681365636744L;
    }

    /**
     * Supplies the EventResult only when SendTask finds the store connected; a null result goes to
     * EmptyResultTask.
     */
    interface ResultProvider {
        EventResult provideResult();
    }
}
