// Stand-in for the ironSource LevelPlay mediation SDK: the data of an ad unit's request, handed to a custom network's ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdData
{
}
