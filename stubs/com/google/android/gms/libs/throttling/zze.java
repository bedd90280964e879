// Stand-in for Google Play services' creator of ThrottlingPolicy: reads its fields as writeToParcel wrote them.
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class zze implements Parcelable.Creator<ThrottlingPolicy>
{
    @Override
    public ThrottlingPolicy createFromParcel(Parcel parcel)
    {
        boolean enabled = false;
        ThrottlingLimits limits = null;
        ThrottlingOverride[] overrides = null;
        int delayMillis = 10000;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end)
        {
            switch (parcel.readInt())
            {
                case 1: enabled = parcel.readInt() != 0; break;
                case 2: limits = SafeParcelReader.createParcelable(parcel, ThrottlingLimits.CREATOR); break;
                case 3: overrides = parcel.createTypedArray(ThrottlingOverride.CREATOR); break;
                case 4: delayMillis = parcel.readInt(); break;
                // Other field ids throw here; the library's creators skip fields they do not know.
                default: throw new IllegalStateException("unknown field");
            }
        }
        return new ThrottlingPolicy(enabled, limits, overrides, delayMillis);
    }

    @Override
    public ThrottlingPolicy[] newArray(int size)
    {
        return new ThrottlingPolicy[size];
    }
}
