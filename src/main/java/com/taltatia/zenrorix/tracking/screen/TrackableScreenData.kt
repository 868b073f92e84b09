/*
 * Holds one screen's tracking identity (a name, three flags, a random id and optional enter and
 * exit attribute maps) and carries it across Android Parcels. writeToParcel and Creator must keep
 * the same field order: name, three flags, id, then each map.
 */
package com.taltatia.zenrorix.tracking.screen

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * Each construction without an explicit screenId gets a fresh UUID; since screenId and both maps
 * are vars in the constructor, changing them changes equals and hashCode.
 */
data class TrackableScreenData(val screenName: String,
                               val hasStableScreenIds: Boolean = false,
                               val trackPreviousScreenOnEnter: Boolean = false,
                               val trackPreviousScreenOnExit: Boolean = false,
                               var screenId: String = UUID.randomUUID().toString(),
                               var customEnterAttributes: Map<String, String>? = null,
                               var customExitAttributes: Map<String, String>? = null) : Parcelable {

    /**
     * Reset the screenId to a new random UUID.
     * Passing TrackableScreenData by reference, and not by shallow copy, will ensure all the references have the same screen ID when tracking events.
     */
    fun resetId(): TrackableScreenData {
        // Mutates this instance rather than copying, so earlier copy() results keep the old id.
        screenId = UUID.randomUUID().toString()

        return this
    }

    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screenName)
        // Booleans go in as 1 or 0 because the Creator reads any non-zero int as true.
        dest.writeInt((if(hasStableScreenIds) 1 else 0))
        dest.writeInt((if(trackPreviousScreenOnEnter) 1 else 0))
        dest.writeInt((if(trackPreviousScreenOnExit) 1 else 0))
        dest.writeString(screenId)

        // A null map writes a single 0; a present map writes 1, its size, then key and value
        // pairs, so mapOf("a" to "b") writes 1, 1, "a", "b".
        customEnterAttributes?.let {
            dest.writeInt(1)

            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } ?: dest.writeInt(0)

        customExitAttributes?.let {
            dest.writeInt(1)

            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } ?: dest.writeInt(0)


    }

    companion object {
        /**
         * Creator needed for the [Parcelable] implementation
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TrackableScreenData> = Creator()
    }

    class Creator: Parcelable.Creator<TrackableScreenData> {
        /**
         * The cast is unchecked because readString returns nullable strings while the map type is
         * non-null.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): TrackableScreenData? = TrackableScreenData(
            source.readString()!!,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString()!!,
            if(source.readInt() != 0) {
                (0 until source.readInt()).associate { source.readString() to source.readString() } as Map<String, String>
            } else null,
            if(source.readInt() != 0) {
                (0 until source.readInt()).associate { source.readString() to source.readString() } as Map<String, String>
            } else null
        )

        /**
         * Returns an array with every slot null.
         */
        override fun newArray(size: Int): Array<TrackableScreenData?> = arrayOfNulls(size)
    }
}
