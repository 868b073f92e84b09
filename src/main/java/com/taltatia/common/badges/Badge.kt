package com.taltatia.common.badges

import android.os.Parcel
import android.os.Parcelable

/**
 * A badge drawn on a brochure card: where it sits ("tag_left", "hover_center",
 * "hover_right_top") and the url of its image.
 */
data class Badge(val position: String, val url: String) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Position first, then the url; createFromParcel reads them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(position)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = object : Parcelable.Creator<Badge> {
            override fun createFromParcel(source: Parcel): Badge =
                Badge(source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int): Array<Badge?> = arrayOfNulls(size)
        }
    }
}
