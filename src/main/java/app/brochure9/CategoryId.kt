package app.brochure9

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class CategoryId(val stringId: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stringId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryId> {
            override fun createFromParcel(parcel: Parcel): CategoryId {
                // The !! throws NullPointerException if the parcel holds null where writeToParcel
                // put stringId.
                return CategoryId(parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<CategoryId>(size)
        }
    }
}
