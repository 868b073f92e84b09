package app.brochure9

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class ShoppingListItemId internal constructor(val stringId: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stringId)
    }

    /**
     * Throws NumberFormatException unless stringId parses as a Long; "12" gives 12L, "12a" throws.
     */
    fun asLong(): Long = stringId.toLong()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShoppingListItemId> {
            override fun createFromParcel(parcel: Parcel): ShoppingListItemId {
                return ShoppingListItemId(parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<ShoppingListItemId>(size)
        }
    }
}
