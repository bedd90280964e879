package com.seltevel.ads.activity.videointerstitial;

import com.seltevel.ads.activity.AdActivityBase;

public abstract class VideoInterstitial extends AdActivityBase
{
}
