// Stand-in for Google Play services' creator of ThrottlingSelector: reads its fields as writeToParcel wrote them.
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class zzf implements Parcelable.Creator<ThrottlingSelector>
{
    @Override
    public ThrottlingSelector createFromParcel(Parcel parcel)
    {
        String tag = null;
        int minSerial = -1;
        int maxSerial = -1;
        String packageName = null;
        String processName = null;
        String moduleName = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end)
        {
            switch (parcel.readInt())
            {
                case 1: tag = parcel.readString(); break;
                case 2: minSerial = parcel.readInt(); break;
                case 3: maxSerial = parcel.readInt(); break;
                case 4: packageName = parcel.readString(); break;
                case 5: processName = parcel.readString(); break;
                case 6: moduleName = parcel.readString(); break;
                // Other field ids throw here; the library's creators skip fields they do not know.
                default: throw new IllegalStateException("unknown field");
            }
        }
        return new ThrottlingSelector(tag, minSerial, maxSerial, packageName, processName, moduleName);
    }

    @Override
    public ThrottlingSelector[] newArray(int size)
    {
        return new ThrottlingSelector[size];
    }
}
