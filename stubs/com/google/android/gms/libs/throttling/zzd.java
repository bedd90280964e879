// Stand-in for Google Play services' creator of ThrottlingOverride: reads its fields as writeToParcel wrote them.
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class zzd implements Parcelable.Creator<ThrottlingOverride>
{
    @Override
    public ThrottlingOverride createFromParcel(Parcel parcel)
    {
        ThrottlingSelector selector = null;
        ThrottlingLimits limits = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end)
        {
            switch (parcel.readInt())
            {
                case 1: selector = SafeParcelReader.createParcelable(parcel, ThrottlingSelector.CREATOR); break;
                case 2: limits = SafeParcelReader.createParcelable(parcel, ThrottlingLimits.CREATOR); break;
                // Other field ids throw here; the library's creators skip fields they do not know.
                default: throw new IllegalStateException("unknown field");
            }
        }
        return new ThrottlingOverride(selector, limits);
    }

    @Override
    public ThrottlingOverride[] newArray(int size)
    {
        return new ThrottlingOverride[size];
    }
}
