/*
 * Abstract video interstitial activity holding eight protected string fields for playback events.
 */
package com.seltevel.ads.activity.videointerstitial;

import com.seltevel.ads.activity.AdActivityBase;

public abstract class VideoInterstitial extends AdActivityBase
{
    /**
     * None is initialized, so each starts null.
     */
    protected String event_video_start, event_video_first_quartile, event_video_midpoint, event_video_third_quartile,
            event_video_completed, event_video_pause, event_video_mute, event_video_fullscreen;
}
