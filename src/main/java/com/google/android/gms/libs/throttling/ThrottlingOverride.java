/*
 * Pairs a ThrottlingSelector, zza, with a ThrottlingLimits, zzb, as one parcelable value. equals
 * and hashCode compare both fields through Objects, so nulls are tolerated. Two overrides built
 * through the byte[] constructor are therefore equal. Serialization writes the selector as field 1
 * and the limits as field 2 within a single object header.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

public final class ThrottlingOverride extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ThrottlingOverride> CREATOR = new zzd();
    /**
     * These fields are mutable. zza is parcel field 1 and zzb is field 2; the ids must stay stable
     * for whatever reads the parcel.
     */
    private ThrottlingSelector zza;
    private ThrottlingLimits zzb;

    public static final class Builder {
        private final ThrottlingOverride zza = new ThrottlingOverride(null);

    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ThrottlingOverride) {
            ThrottlingOverride throttlingOverride = (ThrottlingOverride) object;
            // Both fields must match, and a null field matches only another null field.
            return Objects.equals(this.zza, throttlingOverride.zza) && Objects.equals(this.zzb, throttlingOverride.zzb);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.zza, this.zzb);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.zza, flags, false);
        // With writeNull false, a null limits object is left out of the parcel entirely.
        SafeParcelWriter.writeParcelable(parcel, 2, this.zzb, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    // Never used; always fails.
    private ThrottlingOverride() {
        throw null;
    }

    /**
     * The parameter is ignored, and the selector and limits remain null.
     */
    ThrottlingOverride(byte[] ignored) {
    }

    /**
     * Stores both references directly, with no validation.
     */
    ThrottlingOverride(ThrottlingSelector selector, ThrottlingLimits limits) {
        this.zza = selector;
        this.zzb = limits;
    }
}
