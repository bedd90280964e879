/*
 * Wraps one evaluated value with three state flags and offers coercions. asNumber returns only
 * Integer, Long or Double values. asBoolean applies truth rules by type. toString formats strings
 * differently from all other values.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ResultValue
{
    public final Object value;
    /**
     * All three flags are mutable and start false; FlaggedResultFactory sets flagged after a value
     * is resolved.
     */
    public boolean cached, flagged, failed;

    public ResultValue( Object obj )
    {
        value = obj;
    }

    /**
     * Only the three boxed types pass through unchanged; a Float, Short or BigDecimal value
     * returns null, not a converted number.
     */
    public final Number asNumber()
    {
        if( value instanceof Integer )
        {
            return (Integer) value;
        }

        if( value instanceof Long )
        {
            return (Long) value;
        }

        if( value instanceof Double )
        {
            return (Double) value;
        }

        return null;
    }

    /**
     * Truth rules: null is false; numbers are true when non-zero, so 0.0 is false and -1L is true;
     * strings are true when non-empty; any other object is true.
     */
    public final boolean asBoolean()
    {
        if( value == null )
        {
            return false;
        }
        else if( value instanceof Boolean )
        {
            return (Boolean) value;
        }
        else if( value instanceof Integer )
        {
            // The value is compared to zero after unboxing, so Integer 0 gives false and Integer 5
            // gives true.
            return (Integer) value != 0;
        }
        else if( value instanceof Long )
        {
            return (Long) value != 0;
        }
        else if( value instanceof Double )
        {
            return (Double) value != 0;
        }
        else if( value instanceof String )
        {
            return !TextUtils.isEmpty( (String) value );
        }
        else
        {
            return true;
        }
    }

    @Override
    public final String toString()
    {
        // Strings are formatted with a prefix through StringFormatter; any other value, null
        // included, is concatenated, so null gives "null" and 3 gives "3".
        return value instanceof String ? StringFormatter.format( "NQ==\n", "F3NONGUEM0Q=\n", new StringBuilder().append( StringFog.decrypt( "", "" ) ).append( value ) ) : "" + value;
    }
}
