/*
 * Selects one of two privacy screens by enum type. key maps the type to a fixed route. The parcel
 * holds only the type's constant name, which the creator turns back into the type with valueOf.
 */
package app.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.taltatia.navigation.LaunchParams

class PrivacyOptionsParams(val type: PrivacyOptionType) : LaunchParams() {

    override fun key(): String {
        // The when covers every PrivacyOptionType constant, so adding a constant fails to compile
        // until it gets a route here.
        val route = when (type) {
            PrivacyOptionType.MoreMenu -> {
                "privacy/more"
            }
            PrivacyOptionType.Personalize -> {
                "privacy/personalize"
            }
        }
        return buildUrl(route, emptyMap())
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(type.name) }
    override fun toString(): String = "PrivacyOptionsParams(type=$type)"
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            (other is PrivacyOptionsParams) -> type == other.type
            else -> false
        }
    }
    /**
     * Equality depends on type alone, so hashing only type keeps equal instances hashing alike.
     */
    override fun hashCode(): Int = type.hashCode()

    enum class PrivacyOptionType { MoreMenu, Personalize }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PrivacyOptionsParams> =
            PrivacyOptionsParamsCreator()
    }
    class PrivacyOptionsParamsCreator : Parcelable.Creator<PrivacyOptionsParams> {
        /**
         * Both !! and valueOf throw if the name is missing or unknown.
         */
        override fun createFromParcel(parcel: Parcel): PrivacyOptionsParams =
            PrivacyOptionsParams(PrivacyOptionType.valueOf(parcel.readString()!!))
        override fun newArray(size: Int): Array<out PrivacyOptionsParams?> =
            arrayOfNulls(size)
    }
}
