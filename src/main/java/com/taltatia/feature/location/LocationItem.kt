package com.taltatia.feature.location

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.location4.Location2 as UserLocation

/**
 * The rows of the location picker: section headers and the locations to choose from.
 */
sealed class LocationItem {

    /**
     * The title of a section of the list.
     */
    data class Header(@StringRes val titleRes: Int) : LocationItem()

    sealed class Location2 : LocationItem() {

        /**
         * A location the user can pick, shown with its name and a second line.
         */
        sealed class NamedLocation(open val name: String, open val subtitle: String?) : Location2() {

            /**
             * A location known with its coordinates: the current or a recent one.
             */
            data class LocationItemModel(
                val id: String,
                val city: String,
                val address: UserLocation.Address2,
                val source: UserLocation.SourcedLocation.Source?,
                val latitude: Double,
                val longitude: Double,
                val zipCode: String?,
                val countryCode: String,
                @DrawableRes val drawableResId: Int?,
            ) : NamedLocation(id, address.cityLine) {
                @get:DrawableRes
                val iconRes: Int? get() = drawableResId
            }

            /**
             * A search result, resolved to coordinates only when it is picked; [start] and [end]
             * mark the part of [name] that matches the query, [selectText] is what resolves it.
             */
            data class NamedLocationItem(
                override val name: String,
                override val subtitle: String?,
                val start: Int?,
                val end: Int?,
                val precise: Boolean,
                val selectText: String,
            ) : NamedLocation(name, subtitle)
        }
    }
}
