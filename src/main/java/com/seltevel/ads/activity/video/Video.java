/*
 * Declares an abstract video ad activity that adds no members to AdActivityBase.
 */
package com.seltevel.ads.activity.video;

import com.seltevel.ads.activity.AdActivityBase;

public abstract class Video extends AdActivityBase
{
}
