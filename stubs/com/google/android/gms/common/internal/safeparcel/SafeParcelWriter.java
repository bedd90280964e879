// Stand-in for Google Play services' SafeParcelWriter (play-services-basement). Its own format: an object is an int
// length and then its fields, each an int field id and its value; a null value is left out unless writeNull asks
// for it. Each Parcelable's creator reads it back with SafeParcelReader.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter
{
    private SafeParcelWriter() {}

    public static int beginObjectHeader(Parcel parcel)
    {
        int start = parcel.dataPosition();
        parcel.writeInt(0);
        return start;
    }

    public static void finishObjectHeader(Parcel parcel, int start)
    {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        parcel.writeInt(end - start - 4);
        parcel.setDataPosition(end);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value)
    {
        parcel.writeInt(id);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeInt(Parcel parcel, int id, int value)
    {
        parcel.writeInt(id);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value)
    {
        parcel.writeInt(id);
        parcel.writeLong(value);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull)
    {
        if (value == null && !writeNull) return;
        parcel.writeInt(id);
        parcel.writeString(value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull)
    {
        if (value == null && !writeNull) return;
        parcel.writeInt(id);
        parcel.writeInt(value == null ? 0 : 1);
        if (value != null) value.writeToParcel(parcel, flags);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags, boolean writeNull)
    {
        if (values == null && !writeNull) return;
        parcel.writeInt(id);
        parcel.writeTypedArray(values, flags);
    }
}
