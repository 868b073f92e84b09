/*
 * A LaunchParams that carries no data: writeToParcel writes nothing, and CREATOR rebuilds it
 * through the Parcel constructor, which reads nothing and delegates to the no-argument
 * constructor, so writing and reading stay in step.
 */
package com.taltatia.navigation

import android.os.Parcel
import android.os.Parcelable

class EmptyLaunchParams(): LaunchParams() {

    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    companion object CREATOR : Parcelable.Creator<EmptyLaunchParams> {
        override fun createFromParcel(parcel: Parcel): EmptyLaunchParams {
            return EmptyLaunchParams(parcel)
        }

        override fun newArray(size: Int): Array<EmptyLaunchParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun key(): String = ""

}
