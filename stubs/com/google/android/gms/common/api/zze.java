// Stand-in for Google Play services' creator of SourceUserContext (play-services-basement): reads its fields as
// writeToParcel wrote them.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class zze implements Parcelable.Creator<SourceUserContext>
{
    @Override
    public SourceUserContext createFromParcel(Parcel parcel)
    {
        long userSerial = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end)
        {
            // Any other field id throws here, unlike the library's creators, which skip unknown
            // fields.
            if (parcel.readInt() != 1) throw new IllegalStateException("unknown field");
            userSerial = parcel.readLong();
        }
        return new SourceUserContext(userSerial);
    }

    @Override
    public SourceUserContext[] newArray(int size)
    {
        return new SourceUserContext[size];
    }
}
