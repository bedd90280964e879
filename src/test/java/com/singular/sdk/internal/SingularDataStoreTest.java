/*
 * Checks that SingularDataStore.get takes over the values already stored in a SharedPreferences
 * file of the same name and then empties that file. Reads, writes, remove and contains then all
 * act on the store itself.
 */
package com.singular.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.seltevel.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingularDataStoreTest
{
    @Test
    public void takesOverLegacyPreferencesThenReadsItsOwnWrites()
    {
        Context context = Host.app();
        // commit writes the values synchronously, so they are in place before get runs.
        context.getSharedPreferences("singular-pref-session", Context.MODE_PRIVATE).edit()
                .putString("device_id", "d-1").putLong("install_time", 1700000000000L).putBoolean("opted_in", true).commit();
        SingularDataStore store = SingularDataStore.get(context, "singular-pref-session");
        assertEquals("d-1", store.getString("device_id", null));
        assertEquals(1700000000000L, store.getLong("install_time", 0));
        assertTrue(store.getBoolean("opted_in", false));
        // The preferences file is empty afterwards, which shows the values were moved rather than
        // copied.
        assertTrue(context.getSharedPreferences("singular-pref-session", Context.MODE_PRIVATE).getAll().isEmpty());

        store.putInt("session_count", 3);
        store.putString("device_id", "d-2");
        assertEquals(3, store.getInt("session_count", 0));
        assertEquals("d-2", store.getString("device_id", null));
        // Removing device_id leaves session_count in place.
        store.remove("device_id");
        assertFalse(store.contains("device_id"));
        assertNull(store.getString("device_id", null));
        assertTrue(store.contains("session_count"));
    }
}
