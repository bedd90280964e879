/*
 * Describes a selector made of four strings and two ints as a parcelable value compared on all six
 * fields. The default path sets both ints to -1 and leaves every string null. writeToParcel emits
 * zza, zzb, zzc, zzd, zze and zzf as field ids 1 through 6 in that order. Strings pass through
 * Objects.equals and Objects.hash, so null entries are allowed.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

public final class ThrottlingSelector extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ThrottlingSelector> CREATOR = new zzf();
    /**
     * These two are final and set only by constructors; the default path sets both to -1.
     */
    private final int zzb;
    private final int zzc;
    /**
     * These strings are mutable, and all four are null after the byte[] constructor.
     */
    private String zza;
    private String zzd;
    private String zze;
    private String zzf;

    public static final class Builder {
        private final ThrottlingSelector zza = new ThrottlingSelector(null);

    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ThrottlingSelector) {
            ThrottlingSelector throttlingSelector = (ThrottlingSelector) object;
            // Boxing the ints and then calling Objects.equals gives the same result as a direct ==
            // comparison. Every string must match, with null matching only null.
            return Objects.equals(this.zza, throttlingSelector.zza) && Objects.equals(Integer.valueOf(this.zzb), Integer.valueOf(throttlingSelector.zzb)) && Objects.equals(Integer.valueOf(this.zzc), Integer.valueOf(throttlingSelector.zzc)) && Objects.equals(this.zzd, throttlingSelector.zzd) && Objects.equals(this.zze, throttlingSelector.zze) && Objects.equals(this.zzf, throttlingSelector.zzf);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.zza, Integer.valueOf(this.zzb), Integer.valueOf(this.zzc), this.zzd, this.zze, this.zzf);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null string is omitted. A default selector therefore writes only
        // fields 2 and 3, each holding -1.
        SafeParcelWriter.writeString(parcel, 1, this.zza, false);
        SafeParcelWriter.writeInt(parcel, 2, this.zzb);
        SafeParcelWriter.writeInt(parcel, 3, this.zzc);
        SafeParcelWriter.writeString(parcel, 4, this.zzd, false);
        SafeParcelWriter.writeString(parcel, 5, this.zze, false);
        SafeParcelWriter.writeString(parcel, 6, this.zzf, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private ThrottlingSelector() {
        this.zzb = -1;
        this.zzc = -1;
    }

    ThrottlingSelector(byte[] ignored) {
        // Delegating to the private constructor is what sets the -1 defaults; the ignored argument
        // only chooses the overload.
        this();
    }

    /**
     * All six values are stored unchecked. Nothing here enforces an order between the two ints or
     * requires the strings to be non-null.
     */
    ThrottlingSelector(String tag, int minSerial, int maxSerial, String packageName, String processName, String moduleName) {
        this.zza = tag;
        this.zzb = minSerial;
        this.zzc = maxSerial;
        this.zzd = packageName;
        this.zze = processName;
        this.zzf = moduleName;
    }
}
