/*
 * Holds one drawer row's state, namely whether it is clickable, whether its icon is tinted and
 * which entry it shows, and makes it Parcelable by hand.
 */
package com.taltatia.zenrorix.navigation_drawer

import android.os.Parcel
import android.os.Parcelable

data class SideNavigationItemViewModel(
    val enabled: Boolean = true,
    val highLight: Boolean = false,
    val sideNavigationEntry: SideNavigationEntry
) : Parcelable {
    class Creator : Parcelable.Creator<SideNavigationItemViewModel> {
        override fun createFromParcel(parcel: Parcel): SideNavigationItemViewModel {
            // Reads in the order writeToParcel writes: two ints, where any nonzero value means
            // true, then the entry name.
            return SideNavigationItemViewModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                SideNavigationEntry.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SideNavigationItemViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SideNavigationItemViewModel> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (enabled) 1 else 0)
            writeInt(if (highLight) 1 else 0)
            // Stored by name, so reading throws if that constant no longer exists.
            writeString(sideNavigationEntry.name)
        }
    }
}
