/*
 * Immutable value built by DeviceIntegrityChecker.checkIntegrity. It holds the four category flags
 * and the ordered detection codes, with equality and hashing based on those values.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntegrityResult {
    public final boolean rootSignals;
    public final boolean hookSignals;
    public final boolean debuggerSignals;
    public final boolean emulatorSignals;

    public final List<Integer> detections; // codes of the checks that fired

    public IntegrityResult(boolean root, boolean hook, boolean debugger, boolean emulator,
                    ArrayList<Integer> detections) {
        this.rootSignals    = root;
        this.hookSignals    = hook;
        this.debuggerSignals = debugger;
        this.emulatorSignals = emulator;
        // The caller's list is copied before it is wrapped, so later changes to that list do not
        // appear here, and detections cannot be modified through this object.
        this.detections     = Collections.unmodifiableList(new ArrayList<>(detections));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntegrityResult that = (IntegrityResult) o;

        if (rootSignals != that.rootSignals) return false;
        if (hookSignals != that.hookSignals) return false;
        if (debuggerSignals != that.debuggerSignals) return false;
        if (emulatorSignals != that.emulatorSignals) return false;
        // List equality is order-sensitive, so [10, 18] and [18, 10] are not equal.
        return detections.equals(that.detections);
    }

    @Override
    public int hashCode() {
        int result = (rootSignals ? 1 : 0);
        result = 31 * result + (hookSignals ? 1 : 0);
        result = 31 * result + (debuggerSignals ? 1 : 0);
        result = 31 * result + (emulatorSignals ? 1 : 0);
        // Uses a multiplier of 31 at each step; with all flags false and no detections the result
        // is 1, the hash of an empty list.
        result = 31 * result + detections.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Joins five StringFog labels with the field values and ends with a closing brace.
        return StringFog.decrypt("","") + rootSignals +
                StringFog.decrypt("","") + hookSignals +
                StringFog.decrypt("","") + debuggerSignals +
                StringFog.decrypt("","") + emulatorSignals +
                StringFog.decrypt("","") + detections + '}';
    }
}
