// Stand-in for the ironSource LevelPlay mediation SDK: a custom network's settings, handed to its ad classes.
package com.ironsource.mediationsdk.model;

public class NetworkSettings
{
}
