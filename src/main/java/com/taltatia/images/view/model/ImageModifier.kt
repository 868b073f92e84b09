/*
 * Wraps an integer set of image flags and writes it to a Parcel as a single int, which the Parcel
 * constructor reads back from the same position.
 */
package com.taltatia.images.view.model

import android.os.Parcel
import android.os.Parcelable

data class ImageModifier(val flags: Int) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the stored flags via this, since the flags parameter shadows the property.
        parcel.writeInt(this.flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageModifier> {
        override fun createFromParcel(parcel: Parcel): ImageModifier {
            return ImageModifier(parcel)
        }

        override fun newArray(size: Int): Array<ImageModifier?> {
            return arrayOfNulls(size)
        }
    }
}
