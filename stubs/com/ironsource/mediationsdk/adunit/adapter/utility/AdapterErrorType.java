// Stand-in for the ironSource LevelPlay mediation SDK: the kinds of a custom network's load errors.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public enum AdapterErrorType
{
    ADAPTER_ERROR_TYPE_NO_FILL
}
