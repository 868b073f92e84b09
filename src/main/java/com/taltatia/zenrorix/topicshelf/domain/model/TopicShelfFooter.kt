/*
 * A stateless parcelable shelf item with an empty id and zero column span; its parcel form is a
 * single marker int.
 */
package com.taltatia.zenrorix.topicshelf.domain.model

import android.os.Parcel
import android.os.Parcelable

class TopicShelfFooter() : Parcelable, TopicShelfItem {
    override val id: String = ""

    override val columnSpan: Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicShelfFooter?> = object : Parcelable.Creator<TopicShelfFooter?> {
            override fun createFromParcel(parcel: Parcel): TopicShelfFooter? {
                // A non-zero marker gives a fresh footer and zero gives null, so the creator is
                // typed for nullable footers.
                return if (parcel.readInt() != 0) TopicShelfFooter() else null
            }

            override fun newArray(size: Int): Array<TopicShelfFooter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
