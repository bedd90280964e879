// Stand-in for Google Play services' ThrottlingLimits, the limits of a throttling policy (nothing here sets any: it
// holds no fields), parcelled with SafeParcelWriter.
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ThrottlingLimits extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<ThrottlingLimits> CREATOR = new Parcelable.Creator<ThrottlingLimits>()
    {
        @Override
        public ThrottlingLimits createFromParcel(Parcel parcel)
        {
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new ThrottlingLimits();
        }

        @Override
        public ThrottlingLimits[] newArray(int size)
        {
            return new ThrottlingLimits[size];
        }
    };

    @Override
    public boolean equals(Object object)
    {
        return object instanceof ThrottlingLimits;
    }

    @Override
    public int hashCode()
    {
        return 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
