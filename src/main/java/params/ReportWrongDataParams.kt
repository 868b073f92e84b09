/*
 * Navigation launch parameters carrying one store id, written to a Parcel as a single parcelable
 * and keyed by a reportStore URL built from the id's string form. The creator reads back exactly
 * the one field that writeToParcel writes.
 */
package params

import android.os.Parcel
import android.os.Parcelable
import com.taltatia.navigation.LaunchParams
import app.brochure9.StoreId

data class ReportWrongDataParams(val storeId: StoreId) : LaunchParams() {

    class ReportWrongDataParamsCreator : Parcelable.Creator<ReportWrongDataParams> {

        override fun createFromParcel(parcel: Parcel): ReportWrongDataParams {
            // The non-null assertion throws if the parcel yields null where the store id was
            // expected.
            @Suppress("DEPRECATION")
            return ReportWrongDataParams(parcel.readParcelable<StoreId>(ReportWrongDataParams::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<ReportWrongDataParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun key(): String {
        return LaunchParams.buildUrl(
            path = "reportStore/${storeId.stringId}",
            params = emptyMap()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(storeId, flags)
    }

    companion object {
        @JvmField @Suppress("CREATOR")
        val CREATOR: Parcelable.Creator<ReportWrongDataParams> = ReportWrongDataParamsCreator()
    }
}
