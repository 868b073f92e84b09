/*
 * Describes one map marker for the store finder: a store, a mall, or a cluster that stands for the
 * markers in clusteredItems. It carries position, the user's position, display text, marker image
 * data and open status, and serves as both StoreInformation and ClusterItem. The position reaches
 * the cluster side through getLatLng, built from lat and lng.
 */
package com.taltatia.zenrorix.storefinder

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.storefinder.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import fr.taltatia.android.R

data class MarkerViewModel(
        val type: Type,
        override val typeId: Long,
        val lat: Double,
        val lng: Double,
        val userLat: Double,
        val userLng: Double,
        override val title: String,
        val additionalInformation: String,
        val markerUrl: String,
        val markerWidth: Int,
        val markerHeight: Int,
        val publisherName: String,
        override val regularOpeningHours: CharSequence? = null,
        override val specialOpeningHours: CharSequence? = null,
        val closingHours: CharSequence? = null,
        override val phone: String? = null,
        val distance: String,
        override val addressLine: String,
        val isHasOffers: Boolean,
        val openStatus: OpenStatus?,
        override val largeLogoUrl: String,
        val favorable: Favorable? = null,
        /**
         * Contains a list of markers that the current marker intends to represent.
         */
        val clusteredItems: List<MarkerViewModel>,
        val staticMapUrl: String? = null
) : StoreInformation, ClusterItem {

    /**
     * Joins the type name and typeId, so a STORE and a MALL with typeId 42 get different ids,
     * "STORE42" and "MALL42". It is computed once at construction.
     */
    val modelId = type.name + typeId.toString()

    /**
     * Builds a new LatLng from the marker's own lat/lng on each call; userLat and userLng play no
     * part.
     */
    override fun getLatLng() = LatLng(lat, lng)

    /**
     * Pairs a string resource with a color resource for each status; openStatus may be null, in
     * which case neither applies.
     */
    enum class OpenStatus(@StringRes val text: Int, @ColorRes val color: Int) {
        OPEN(R.string.store_status_open, com.taltatia.styles.R.color.accent),
        CLOSED(R.string.store_status_closed, com.taltatia.styles.R.color.watermelon)
    }

    enum class Type {
        STORE,
        MALL,
        /**
         * Represents a "cluster" marker. A cluster marker does not represent a real data entity, but
         * simply an aggregation of other markers (type = [STORE] / [MALL]).
         */
        CLUSTER
    }

}
