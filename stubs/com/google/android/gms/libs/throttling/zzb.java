// Stand-in for Google Play services' creator of GmsThrottlingConfig: reads its fields as writeToParcel wrote them.
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class zzb implements Parcelable.Creator<GmsThrottlingConfig>
{
    @Override
    public GmsThrottlingConfig createFromParcel(Parcel parcel)
    {
        ThrottlingPolicy primary = null;
        ThrottlingPolicy secondary = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end)
        {
            switch (parcel.readInt())
            {
                case 1: primary = SafeParcelReader.createParcelable(parcel, ThrottlingPolicy.CREATOR); break;
                case 2: secondary = SafeParcelReader.createParcelable(parcel, ThrottlingPolicy.CREATOR); break;
                // Other field ids throw here; the library's creators skip fields they do not know.
                default: throw new IllegalStateException("unknown field");
            }
        }
        return new GmsThrottlingConfig(primary, secondary);
    }

    @Override
    public GmsThrottlingConfig[] newArray(int size)
    {
        return new GmsThrottlingConfig[size];
    }
}
