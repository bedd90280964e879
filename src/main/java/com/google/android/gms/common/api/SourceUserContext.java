/*
 * Wraps one long serial as a parcelable value object. Equality, the hash and the text form all
 * derive from that single field, and writeToParcel sends it as field 1 inside a safe-parcel object
 * header.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SourceUserContext extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SourceUserContext> CREATOR = new zze();
    /**
     * This is the only state, and it is final, so two instances holding the same serial are
     * interchangeable.
     */
    private final long userSerial;

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SourceUserContext)) {
            return false;
        }
        SourceUserContext sourceUserContext = (SourceUserContext) object;
        return this.userSerial == sourceUserContext.userSerial;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Long.hashCode(this.userSerial);
    }

    @Override // java.lang.Object
    public final String toString() {
        long serial = this.userSerial;
        int length = String.valueOf(serial).length();
        // The capacity is the digit count plus 19, the length of "SourceUserContext(" (18) plus
        // ")" (1). For example, serial 42 gives 21, exactly the length of "SourceUserContext(42)".
        // A minus sign is counted because String.valueOf includes it.
        StringBuilder sb = new StringBuilder(length + 19);
        sb.append("SourceUserContext(");
        sb.append(serial);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is what finishObjectHeader needs to close the object, so every
        // field write must sit between these two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, getUserSerial());
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public SourceUserContext(long userSerial) {
        this.userSerial = userSerial;
    }

    public long getUserSerial() {
        return this.userSerial;
    }
}
