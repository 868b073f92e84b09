/*
 * A stateless shelf item whose parcel form is one marker int, which is read back and dropped on
 * restore, so every restore returns a new default instance.
 */
package app.shelf.item

import android.os.Parcel
import android.os.Parcelable

class PlaceholderItem : ShelfItem {

    override val id: String = ""

    override val version: Int
        get() = count

    private val count: Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No state to write; only a marker value.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PlaceholderItem> {
        override fun createFromParcel(parcel: Parcel): PlaceholderItem {
            // Reads the marker written by writeToParcel so that the parcel position stays in step
            // with the write.
            parcel.readInt()
            return PlaceholderItem()
        }

        override fun newArray(size: Int): Array<PlaceholderItem?> {
            return arrayOfNulls(size)
        }
    }
}
