/*
 * ResultBase variant whose resolve marks the produced ResultValue as flagged, and whose text form
 * adds a fixed prefix to the base text when a value is present.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FlaggedResultFactory extends ResultBase
{
    public FlaggedResultFactory( ResultSource resultSource )
    {
        super( resultSource );
    }

    @Override
    public final String toString()
    {
        // With a null value, only a fixed string is returned and the base text is skipped.
        return value != null ? StringFog.decrypt( "", "" ) + super.toString() : StringFog.decrypt( "", "" );
    }

    @Override
    public final ResultValue resolve( Environment state, ActivityTracker2 tracker )
    {
        // The base result is changed in place and returned, so the object the caller gets is the
        // same one super produced.
        final ResultValue onEmpty = super.resolve( state, tracker );
        onEmpty.flagged = true;
        return onEmpty;
    }
}
