/*
 * Bundles a boolean, a ThrottlingLimits, an array of ThrottlingOverride and an int into one
 * parcelable value. equals and hashCode cover all four fields and compare the array by content,
 * not identity. The byte[] constructor delegates to the private no-argument one, which gives
 * false, 10000, and null limits and overrides. writeToParcel emits the fields as ids 1 to 4:
 * boolean, limits, array, int.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.Objects;

public final class ThrottlingPolicy extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ThrottlingPolicy> CREATOR = new zze();
    private final int zzd;
    private final boolean zza;
    private ThrottlingLimits zzb;
    /**
     * This array is parcel field 3 and takes part in equality element by element.
     */
    private ThrottlingOverride[] zzc;

    public static final class Builder {
        private final ThrottlingPolicy zza = new ThrottlingPolicy(null);

    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ThrottlingPolicy) {
            ThrottlingPolicy throttlingPolicy = (ThrottlingPolicy) object;
            // Arrays.equals makes two policies holding distinct arrays with equal overrides
            // compare equal. A null array equals only another null array.
            return Objects.equals(Boolean.valueOf(this.zza), Boolean.valueOf(throttlingPolicy.zza)) && Objects.equals(this.zzb, throttlingPolicy.zzb) && Arrays.equals(this.zzc, throttlingPolicy.zzc) && Objects.equals(Integer.valueOf(this.zzd), Integer.valueOf(throttlingPolicy.zzd));
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashing Arrays.hashCode of the array keeps hashCode consistent with the content-based
        // equals; passing the array itself would hash by identity and break hash-based lookups.
        return Objects.hash(Boolean.valueOf(this.zza), this.zzb, Integer.valueOf(Arrays.hashCode(this.zzc)), Integer.valueOf(this.zzd));
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.zza);
        SafeParcelWriter.writeParcelable(parcel, 2, this.zzb, flags, false);
        // With writeNull false, a null overrides array is omitted. A default instance therefore
        // writes only field 1 as false and field 4 as 10000.
        SafeParcelWriter.writeTypedArray(parcel, 3, this.zzc, flags, false);
        SafeParcelWriter.writeInt(parcel, 4, this.zzd);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private ThrottlingPolicy() {
        this.zza = false;
        // 10000 applies only on the default path. The four-argument constructor accepts any int,
        // including zero or negative values.
        this.zzd = 10000;
    }

    ThrottlingPolicy(byte[] ignored) {
        this();
    }

    ThrottlingPolicy(boolean enabled, ThrottlingLimits throttlingLimits, ThrottlingOverride[] overrides, int delayMillis) {
        this.zza = enabled;
        this.zzb = throttlingLimits;
        this.zzc = overrides;
        this.zzd = delayMillis;
    }
}
