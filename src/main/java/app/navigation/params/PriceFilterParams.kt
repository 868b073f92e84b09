/*
 * Carries price bounds and a visibility filter to a price-filter destination. key turns each
 * optional bound into a text query parameter. The parcel stores each bound as a presence flag,
 * followed by the value when it is present, and writes the filter last by its enum name. The
 * creator must read the fields in exactly the order writeToParcel writes them.
 */
package app.navigation.params

import android.os.Parcel
import android.os.Parcelable
import app.search5.VisibilityFilter
import com.taltatia.navigation.LaunchParams

class PriceFilterParams(
    val min: Double?,
    val max: Double?,
    val userSelectedMin: Double?,
    val userSelectedMax: Double?,
    val contentFilter: VisibilityFilter
) : LaunchParams() {

    override fun key(): String {
        // A null bound still becomes a parameter, because Kotlin's toString on null gives "null".
        // For example, min=null and max=25.0 yield min="null" and max="25.0".
        return buildUrl(
            "priceFilter",
            mapOf(
                "min" to min.toString(),
                "max" to max.toString(),
                "userSelectedMin" to userSelectedMin.toString(),
                "userSelectedMax" to userSelectedMax.toString(),
                "contentFilter" to contentFilter.name
            )
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 means null with no double after it, and flag 1 is followed by the value.
        if (min == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(min) }
        if (max == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(max) }
        if (userSelectedMin == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(userSelectedMin) }
        if (userSelectedMax == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(userSelectedMax) }
        dest.writeString(contentFilter.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PriceFilterParams> =
            PriceFilterParamsCreator()
    }

    class PriceFilterParamsCreator : Parcelable.Creator<PriceFilterParams> {
        override fun createFromParcel(parcel: Parcel): PriceFilterParams {
            return PriceFilterParams(
                min = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                max = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                userSelectedMin = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                userSelectedMax = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                contentFilter = VisibilityFilter.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<out PriceFilterParams?> = arrayOfNulls(size)
    }
}
