/*
 * Load listener for the service-locator config. A load timeout and a missing connection each
 * report an init failure to the settings holder, with the matching ISAdQualityInitError and a
 * message built by decode. onNoConnection picks one of two argument sets by the parity of a static
 * counter. decode shifts each char, then optionally rotates and optionally reverses the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class PClosure2x4 implements ServiceLocator.LoadListener {
    // Control-flow counters.
    private static int flowState = 1;
    private static int flowCounter;
    private static int charOffset = 178;
    private SettingsCallbacks callbacks;

    PClosure2x4(SettingsCallbacks settingsCallbacks) {
        this.callbacks = settingsCallbacks;
    }

    @Override
    public final void onLoadTimeout() {
        int i = flowCounter + 37;
        flowState = i % 128;
        int i1 = i % 2;
        // Goes through access$13200, the same failure route PClosure2x9 uses for init failures.
        SettingsHolder.access$13200(this.callbacks.holder, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decode(34 - TextUtils.lastIndexOf("", '0', 0, 0), "", (byte) KeyEvent.getModifierMetaStateMask() + 271, 6 - TextUtils.getTrimmedLength(""), false).intern());
        int i2 = flowCounter + 33;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onNoConnection() {
        int i = flowState + 15;
        flowCounter = i % 128;
        SettingsHolder holder;
        ISAdQualityInitError iSAdQualityInitError;
        int i1;
        int i2;
        int i3;
        boolean z;
        // The branch is chosen by whether the updated counter sum is even. Both branches report
        // NO_NETWORK_CONNECTION and differ only in the decode arguments.
        if (i % 2 == 0) {
            holder = this.callbacks.holder;
            iSAdQualityInitError = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            i1 = 22 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            i2 = (ViewConfiguration.getEdgeSlop() >> 16) + 278;
            i3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16;
            z = true;
        } else {
            holder = this.callbacks.holder;
            iSAdQualityInitError = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            i1 = 85 >>> (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            i2 = (ViewConfiguration.getEdgeSlop() >>> 48) + 10501;
            i3 = 48 - (ViewConfiguration.getScrollDefaultDelay() >> 77);
            z = false;
        }
        SettingsHolder.access$13200(holder, iSAdQualityInitError, decode(i1, "", i2, i3, z).intern());
    }

    // Decodes a packed string constant.
    private static String decode(int i, String str, int i2, int i3, boolean z) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The lock guards the static ShiftCipherState fields shared across calls.
        synchronized (ShiftCipherState.lock) {
            char[] cArr = new char[i];
            ShiftCipherState.position = 0;
            while (ShiftCipherState.position < i) {
                ShiftCipherState.current = charArray[ShiftCipherState.position];
                // Each char is raised by i2 and then lowered by charOffset. For example, char 200
                // with i2 271 gives 200 + 271 - 178 = 293.
                cArr[ShiftCipherState.position] = (char) (ShiftCipherState.current + i2);
                cArr[ShiftCipherState.position] = (char) (cArr[ShiftCipherState.position] - ((char) charOffset));
                ShiftCipherState.position++;
            }
            // Rotates left by i3. For example, "abcde" with i3 2: "ab" is copied to the end and
            // "cde" to the front, giving "cdeab".
            if (i3 > 0) {
                ShiftCipherState.shift = i3;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - ShiftCipherState.shift, ShiftCipherState.shift);
                System.arraycopy(cArr2, ShiftCipherState.shift, cArr, 0, i - ShiftCipherState.shift);
            }
            // When z is set the result is reversed, so "cdeab" becomes "baedc".
            if (z) {
                char[] cArr3 = new char[i];
                ShiftCipherState.position = 0;
                while (ShiftCipherState.position < i) {
                    cArr3[ShiftCipherState.position] = cArr[(i - ShiftCipherState.position) - 1];
                    ShiftCipherState.position++;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }
}
