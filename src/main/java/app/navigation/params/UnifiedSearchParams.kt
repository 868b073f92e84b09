/*
 * Launches a search for a query. key builds an "opensearch/" route from the encoded query and adds
 * deep-link and save-to-history parameters. The parcel holds the three fields as a string, an int
 * and a nullable string, and the creator reads them in the same order. equals and hashCode both
 * cover all three fields.
 */
package app.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.taltatia.navigation.LaunchParams
import java.net.URLEncoder

class UnifiedSearchParams(
    val searchQuery: String,
    val saveToHistory: Boolean,
    val deeplinkPath: String? = null
) : LaunchParams() {

    override fun key(): String {
        // The query is form-encoded, e.g. "red shoes" gives "opensearch/red+shoes". Reserved
        // characters are percent-escaped.
        val route = "opensearch/" + URLEncoder.encode(searchQuery, "UTF-8")
        return buildUrl(
            route,
            mapOf(
                "deepLinkPath" to (deeplinkPath ?: ""),
                "saveSearch" to saveToHistory.toString()
            )
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchQuery)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (saveToHistory) 1 else 0)
        dest.writeString(deeplinkPath)
    }
    override fun toString(): String =
        "UnifiedSearchParams(searchQuery=$searchQuery, saveToHistory=$saveToHistory, deeplinkPath=$deeplinkPath)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnifiedSearchParams) return false
        if (searchQuery != other.searchQuery) return false
        if (saveToHistory != other.saveToHistory) return false
        if (deeplinkPath != other.deeplinkPath) return false
        return true
    }

    override fun hashCode(): Int {
        var result = searchQuery.hashCode()
        result = 31 * result + saveToHistory.hashCode()
        result = 31 * result + (deeplinkPath?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UnifiedSearchParams> =
            UnifiedSearchParamsCreator()
    }
    class UnifiedSearchParamsCreator : Parcelable.Creator<UnifiedSearchParams> {
        override fun createFromParcel(parcel: Parcel): UnifiedSearchParams =
            UnifiedSearchParams(parcel.readString()!!, parcel.readInt() != 0, parcel.readString())
        override fun newArray(size: Int): Array<out UnifiedSearchParams?> =
            arrayOfNulls(size)
    }
}
