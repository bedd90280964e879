/*
 * Checks that the throttling config types survive a Parcel round trip: copy writes a value and
 * reads it back through its CREATOR, and equals compares the result with the original. Swapping
 * the two policies of a GmsThrottlingConfig must give an unequal config, so equals depends on
 * their order.
 */
package com.google.android.gms.libs.throttling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import com.google.android.gms.common.api.SourceUserContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThrottlingConfigTest
{
    private static <T> T copy(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator)
    {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise createFromParcel would read from the end of what was
        // just written.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void parcelledConfigsComeBackEqual()
    {
        ThrottlingSelector selector = new ThrottlingSelector("ads", 1, 9, "com.seltevel.app", null, "module");
        ThrottlingOverride override = new ThrottlingOverride(selector, new ThrottlingLimits());
        ThrottlingPolicy primary = new ThrottlingPolicy(true, null, new ThrottlingOverride[]{override}, 2500);
        GmsThrottlingConfig config = new GmsThrottlingConfig(primary, new ThrottlingPolicy(null));
        assertEquals(config, copy(config, GmsThrottlingConfig.CREATOR));
        assertNotEquals(config, new GmsThrottlingConfig(new ThrottlingPolicy(null), primary));
        assertEquals(new SourceUserContext(42), copy(new SourceUserContext(42), SourceUserContext.CREATOR));
    }
}
