// Stand-in for the Unity game's activity: a plain full-screen view where the game would draw.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class UnityPlayerActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FrameLayout game = new FrameLayout(this);
        game.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        game.setContentDescription(getString(com.seltevel.app.candylockshairsalon.free.R.string.game_view_content_description));
        setContentView(game);
        UnityPlayer.currentActivity = this;
    }
}
