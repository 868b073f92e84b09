/*
 * Holds the scanner's flash, autofocus and camera choice and writes them to a Parcel as three
 * ints, so the state can be saved and restored.
 */
package com.taltatia.zenrorix.loyaltycards.scanner

import android.os.Parcel
import android.os.Parcelable

data class StateModel(val isFlash: Boolean = false, val isAutoFocus: Boolean = false, val cameraId: Int = 0) :
    Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, and any nonzero int reads back
     * as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isFlash) parcel.writeInt(1) else parcel.writeInt(0)
        if (isAutoFocus) parcel.writeInt(1) else parcel.writeInt(0)
        parcel.writeInt(cameraId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StateModel> {
        override fun createFromParcel(parcel: Parcel): StateModel = StateModel(parcel)

        override fun newArray(size: Int): Array<StateModel?> = arrayOfNulls(size)
    }
}
