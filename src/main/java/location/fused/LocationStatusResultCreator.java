/*
 * Rebuilds a LocationStatusResult from a parcel by walking the field headers up to the object's
 * recorded end.
 */
package location.fused;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import safeparcel.ParcelReader;

public final class LocationStatusResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        // Stays null if no field 1 is present, so the result can wrap a null Status.
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // only field 1 (the status) is read, anything else is skipped
            if (ParcelReader.getFieldId(header) != 1) {
                ParcelReader.skipField(parcel, header);
                continue;
            }
            // If field 1 appears more than once, the last value read wins.
            status = ParcelReader.createParcelable(parcel, header, Status.CREATOR);
        }
        // Checked against the end position recorded before the loop, after every field has been
        // read or skipped.
        ParcelReader.ensureAtEnd(parcel, end);
        return new LocationStatusResult(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationStatusResult[size];
    }
}
