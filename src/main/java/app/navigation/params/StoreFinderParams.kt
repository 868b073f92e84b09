/*
 * Turns an optional brochure, store, publisher list and source into a "stores" route with query
 * parameters. It also packs them into a parcel in a fixed order that StoreFinderParamsCreator
 * reads back the same way. When a store id is set, it becomes a path segment, and the other values
 * become parameters only when they are non-null. equals, hashCode and toString all cover the same
 * four fields, including the private source.
 */
package app.navigation.params

import android.os.Parcel
import android.os.Parcelable
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.brochure9.StoreId
import com.taltatia.navigation.LaunchParams

/**
 * Navigation parameters for opening the Store Finder/Store Locator
 */
class StoreFinderParams (
    val brochureId: BrochureId? = null,
    val storeId: StoreId? = null,
    val publisherIds: List<PublisherId>? = null,
    private val source: String? = null
) : LaunchParams() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is brochureId, storeId, the publisher list, then source. Any change here needs
        // the same change in createFromParcel.
        dest.writeParcelable(brochureId, flags)
        dest.writeParcelable(storeId, flags)
        // Flag 0 marks a null list. Flag 1 is followed by the size and then each element, so an
        // empty list stays distinct from null.
        if (publisherIds == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(publisherIds.size)
            publisherIds.forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeString(source)
    }
    override fun key(): String {
        // For example, a storeId whose stringId is "s1" gives "stores/s1", and with no storeId the
        // route is just "stores".
        val route = when (storeId) {
            null -> "stores"
            else -> "stores/${storeId.stringId}"
        }
        val params = mutableMapOf<String, String>().apply {
            brochureId?.let { put("brochureId", brochureId.stringId) }
            publisherIds?.let {
                // Ids are joined with commas, so "a" and "b" give "a,b". An empty list still adds
                // the key, with an empty value.
                put("publisherIds", publisherIds.joinToString(separator = ",") { it.stringId })
            }
            source?.let { put("source", source) }
        }
        return buildUrl(route, params)
    }

    override fun toString(): String {
        val brochureIdString = brochureId?.toString() ?: "null"
        val storeIdString = storeId?.toString() ?: "null"
        return "StoreFinderParams(brochureId=$brochureIdString, storeId=$storeIdString, publisherIds=$publisherIds, source=$source)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreFinderParams) return false
        if (brochureId != other.brochureId) return false
        if (storeId != other.storeId) return false
        if (publisherIds != other.publisherIds) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields that equals compares using a multiplier of 31, with 0 for each null.
        var result = brochureId?.hashCode() ?: 0
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + (publisherIds?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoreFinderParams> =
            StoreFinderParamsCreator()
    }

    class StoreFinderParamsCreator : Parcelable.Creator<StoreFinderParams> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): StoreFinderParams {
            return StoreFinderParams(
                brochureId = parcel.readParcelable<BrochureId>(StoreFinderParams::class.java.classLoader),
                storeId = parcel.readParcelable<StoreId>(StoreFinderParams::class.java.classLoader),
                publisherIds = when (parcel.readInt() == 0) {
                    true -> null
                    else -> {
                        val listSize = parcel.readInt()
                        // Elements are collected as nullable and cast to List<PublisherId> with no
                        // runtime check on each element.
                        ArrayList<PublisherId?>(listSize).apply {
                            repeat(listSize) {
                                add(parcel.readParcelable(StoreFinderParams::class.java.classLoader))
                            }
                        } as List<PublisherId>
                    }
                },
                source = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<out StoreFinderParams?> = arrayOfNulls(size)
    }
}
