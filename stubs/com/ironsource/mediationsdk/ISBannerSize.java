// Stand-in for the LevelPlay (ironSource) mediation SDK's banner size, handed to a banner ad unit's loadAd.
package com.ironsource.mediationsdk;

public class ISBannerSize
{
}
