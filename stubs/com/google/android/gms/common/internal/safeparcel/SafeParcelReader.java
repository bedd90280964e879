// Stand-in for Google Play services' SafeParcelReader (play-services-basement): reads what SafeParcelWriter wrote.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelReader
{
    private SafeParcelReader() {}

    /** Reads an object's length; returns the position where its fields end. */
    public static int validateObjectHeader(Parcel parcel)
    {
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }

    public static <T> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator)
    {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
