package com.seltevel.tools;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest
{
    @Test
    public void gameActivityStarts()
    {
        UnityPlayerActivity a = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        assertEquals(a, UnityPlayer.currentActivity);
        assertEquals("Candy Locks Hair Salon", a.getString(com.seltevel.app.candylockshairsalon.free.R.string.app_name));
    }
}
