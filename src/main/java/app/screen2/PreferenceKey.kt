/*
 * Identifies a screen for navigation and tracking and can travel through a Parcel. Each instance
 * gets a fresh UUID as screenId unless one is passed in.
 */
package app.screen2

import android.os.Parcel
import android.os.Parcelable
import app.common.UuidProvider

data class PreferenceKey(
    val screenName: String,
    var screenType: ComposeScreen.InjectionParameters = ComposeScreen.InjectionParameters.Full,
    val hasStableScreenIds: Boolean = false,
    val trackPreviousScreenOnExit: Boolean = false,
    var screenId: String = UuidProvider.generateUuid()
) : Parcelable {

    override fun toString(): String {
        return "TrackableScreenData(screenName=$screenName, screenType=$screenType, hasStableScreenIds=$hasStableScreenIds, trackPreviousScreenOnExit=$trackPreviousScreenOnExit, screenId=$screenId)"
    }

    /**
     * Replaces screenId on this same instance and returns it, so this object's equality and hash
     * change. Copies made earlier keep the old id.
     */
    fun withNewScreenId() = apply {
        screenId = UuidProvider.generateUuid()
    }

    override fun describeContents() = 0

    /**
     * Writes the fields in a fixed order that createFromParcel reads back in the same order. The
     * booleans travel as 1 or 0, and the screen type travels by its enum name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(screenName)
        writeString(screenType.name)
        writeInt(if (hasStableScreenIds) 1 else 0)
        writeInt(if (trackPreviousScreenOnExit) 1 else 0)
        writeString(screenId)
    }

    companion object {
        @JvmField
        val CREATOR = ScreenDataCreator()
    }

    class ScreenDataCreator : Parcelable.Creator<PreferenceKey> {
        /**
         * Expects a parcel written by writeToParcel. A null string throws through !!, and an
         * unknown type name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            PreferenceKey(
                readString()!!,
                ComposeScreen.InjectionParameters.valueOf(readString()!!),
                readInt() != 0,
                readInt() != 0,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<PreferenceKey?> {
            return arrayOfNulls(size)
        }
    }
}
