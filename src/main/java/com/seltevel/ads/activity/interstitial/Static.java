/*
 * An abstract type for static interstitial screens that adds nothing to AdActivityBase.
 */
package com.seltevel.ads.activity.interstitial;

import com.seltevel.ads.activity.AdActivityBase;

public abstract class Static extends AdActivityBase
{
}
