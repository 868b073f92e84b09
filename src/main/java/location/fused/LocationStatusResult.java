/*
 * Parcelable wrapper around a single Status, exposed through getStatus. It is written in the
 * field-numbered format that LocationStatusResultCreator reads back.
 */
package location.fused;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.j_2;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

public final class LocationStatusResult extends ParcelableBase implements j_2 {
    /**
     * Shared instance wrapping Status.f.
     */
    public static final LocationStatusResult DEFAULT = new LocationStatusResult(Status.f);
    public static final Parcelable.Creator<LocationStatusResult> CREATOR = new LocationStatusResultCreator();
    private final Status status;

    public LocationStatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the header position that finishObject needs, so the two calls must
        // bracket every field write.
        int headerPosition = ParcelWriter.beginObject(parcel);
        // the status is stored as field 1
        ParcelWriter.writeParcelable(parcel, 1, this.status, flags, false);
        ParcelWriter.finishObject(parcel, headerPosition);
    }
}
