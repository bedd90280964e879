// Stand-in for Google Play services' base class of its Parcelables (play-services-basement): a Parcelable that
// SafeParcelWriter writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable
{
    @Override
    public int describeContents()
    {
        return 0;
    }
}
