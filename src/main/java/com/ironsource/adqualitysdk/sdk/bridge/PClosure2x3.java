/*
 * Task that checks its stored value through the service locator. It calls matches with a decoded
 * string constant and the value given at construction, and when there is no match it runs the same
 * holder routine that PClosure2x2 runs on store completion. decrypt turns packed arguments into
 * text under a shared lock, because its cursor and carry live in static RotorCipherState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;

final class PClosure2x3 implements Task {
    // Control-flow counters.
    private static int flowState = 1;
    private static int flowCounter;
    private static char seedChar = '\ue692';
    private static long seedLong;
    private static int seedInt;
    private SettingsCallbacks callbacks;
    private String value;

    PClosure2x3(SettingsCallbacks settingsCallbacks, String str) {
        this.callbacks = settingsCallbacks;
        this.value = str;
    }

    @Override
    public final void execute() {
        boolean z = ServiceLocator.getInstance().matches(decrypt("", KeyEvent.getDeadChar(0, 0), (char) (Color.argb(0, 0, 0, 0) + 63708), "\0\0\0\0", "").intern(), this.value);
        // Only a failed match triggers the holder routine; a match leaves the holder untouched.
        if (!z) {
            int i = flowCounter + 63;
            flowState = i % 128;
            int i2 = i % 2;
            SettingsHolder.access$14900(this.callbacks.holder);
        }
        int i3 = flowState + 1;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        throw null;
    }

    // Decodes a packed string constant.
    private static String decrypt(String subject, int a, char d3, String key, String action) {
        char[] charArray = action != null ? action.toCharArray() : null;
        char[] charArray2 = key != null ? key.toCharArray() : null;
        char[] charArray3 = subject != null ? subject.toCharArray() : null;
        // The lock guards the static RotorCipherState fields shared by all callers. Without it,
        // concurrent decoding would interleave the position cursor.
        synchronized (RotorCipherState.lock) {
            // Works on clones so the caller's key and action arrays are not changed.
            char[] clone = charArray.clone();
            char[] clone2 = charArray2.clone();
            clone[0] = (char) (d3 ^ clone[0]);
            clone2[2] = (char) (clone2[2] + ((char) a));
            int length = charArray3.length;
            char[] cArr = new char[length];
            RotorCipherState.position = 0;
            while (RotorCipherState.position < length) {
                // State slots wrap modulo 4. For example, position 5 reads slot 3 and writes slot
                // 0.
                int i = (RotorCipherState.position + 2) % 4;
                int i2 = (RotorCipherState.position + 3) % 4;
                RotorCipherState.carry = (char) (((clone[RotorCipherState.position % 4] * 32718) + clone2[i]) % '\uffff');
                clone2[i2] = (char) (((clone[i2] * 32718) + clone2[i]) / '\uffff');
                clone[i2] = RotorCipherState.carry;
                // Each output char is the new state slot XORed with the input char and the static
                // seed fields.
                cArr[RotorCipherState.position] = (char) (int) (clone[i2] ^ charArray3[RotorCipherState.position] ^ seedLong ^ seedInt ^ seedChar);
                RotorCipherState.position++;
            }
            return new String(cArr);
        }
    }
}
