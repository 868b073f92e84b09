/*
 * A destination with no parameters, held as one shared object. Its key has only the
 * "moreaboutsearch" route. Parceling round-trips one placeholder int, so reading always returns
 * that same instance.
 */
package app.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.taltatia.navigation.LaunchParams

object MoreAboutSearchParams : LaunchParams() {

    override fun key(): String {
        return buildUrl("moreaboutsearch", emptyMap())
    }

    override fun describeContents(): Int = 0

    /**
     * Writes one marker int that createFromParcel reads back and discards, so the write and the
     * read must stay paired.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
    override fun toString(): String = "MoreAboutSearchParams"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoreAboutSearchParams) return false
        return true
    }
    /**
     * A fixed value is enough because equals accepts any MoreAboutSearchParams.
     */
    override fun hashCode(): Int = 2073299497

    @JvmField val CREATOR: Parcelable.Creator<MoreAboutSearchParams> =
        MoreAboutSearchParamsCreator()

    class MoreAboutSearchParamsCreator : Parcelable.Creator<MoreAboutSearchParams> {
        override fun createFromParcel(parcel: Parcel): MoreAboutSearchParams {
            parcel.readInt()
            return MoreAboutSearchParams
        }
        override fun newArray(size: Int): Array<out MoreAboutSearchParams?> {
            return arrayOfNulls(size)
        }
    }
}
