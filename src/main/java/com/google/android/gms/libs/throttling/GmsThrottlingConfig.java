/*
 * Holds two ThrottlingPolicy references, zza and zzb, as a parcelable pair that is compared by
 * value. equals and hashCode go through Objects.equals and Objects.hash, so either slot may be
 * null without failing. writeToParcel emits zza as field 1 and then zzb as field 2. Instances come
 * from the two-argument constructor or from the byte[] one, which leaves both slots null.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

public final class GmsThrottlingConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GmsThrottlingConfig> CREATOR = new zzb();
    /**
     * These fields are not final. zza travels as parcel field 1 and zzb as field 2.
     */
    private ThrottlingPolicy zza;
    private ThrottlingPolicy zzb;

    public static final class Builder {
        private final GmsThrottlingConfig zza = new GmsThrottlingConfig(null);

    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GmsThrottlingConfig) {
            GmsThrottlingConfig gmsThrottlingConfig = (GmsThrottlingConfig) object;
            // Objects.equals counts two nulls as equal, so any two configs made through the byte[]
            // constructor compare equal.
            return Objects.equals(this.zza, gmsThrottlingConfig.zza) && Objects.equals(this.zzb, gmsThrottlingConfig.zzb);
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
        // Because writeNull is false, a null policy is skipped here rather than written as an
        // explicit null field.
        SafeParcelWriter.writeParcelable(parcel, 1, this.zza, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.zzb, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    // Never used; always fails.
    private GmsThrottlingConfig() {
        throw null;
    }

    /**
     * The argument is never read and only selects this overload; both policy fields stay null.
     */
    GmsThrottlingConfig(byte[] ignored) {
    }

    /**
     * The references are stored as given, without copying or null checks.
     */
    GmsThrottlingConfig(ThrottlingPolicy primaryPolicy, ThrottlingPolicy secondaryPolicy) {
        this.zza = primaryPolicy;
        this.zzb = secondaryPolicy;
    }
}
