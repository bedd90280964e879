// Stand-in for the LevelPlay (ironSource) mediation SDK's settings of a network, handed to each ad unit it creates.
package com.ironsource.mediationsdk.model;

public class NetworkSettings
{
}
