/*
 * Holds an immutable value made of two flags and a list of items, with value-based equals and
 * hashCode. Two instances are equal when both flags match and the lists are equal element by
 * element.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlagListState {
    public final boolean enabled;
    public final boolean visible;
    public final List items;

    public FlagListState(final boolean enabled, final boolean visible, final ArrayList list) {
        this.enabled = enabled;
        this.visible = visible;
        // Copying before wrapping keeps later changes to the caller's list out of this object. A
        // null list throws NullPointerException here.
        this.items = Collections.unmodifiableList(new ArrayList(list));
    }

    @Override
    public final boolean equals(final Object other) {
        boolean result = false;
        if (this == other) {
            return true;
        }

        // The exact-class check means only another FlagListState can be equal.
        if (other == null || FlagListState.class != other.getClass()) {
            return result;
        }

        FlagListState state = (FlagListState) other;
        if (this.enabled != state.enabled) {
            return result;
        }

        if (this.visible != state.visible) {
            return result;
        }

        return this.items.equals(state.items);
    }

    @Override
    public final int hashCode() {
        int prime = 31;
        // Example: enabled true and visible false gives (1*31+0)*31 = 961. With an empty list,
        // whose hash is 1, the final hash is 962.
        int result = ((this.enabled ? 1 : 0) * prime + (this.visible ? 1 : 0)) * prime;
        return this.items.hashCode() + result;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + this.enabled + StringFog.decrypt("", "") + this.visible + StringFog.decrypt("", "") + this.items + "}";
    }
}
