/*
 * Defines the closed set of rows in the location picker: the Nearby entry, named locations that
 * are either resolved coordinates or place predictions, and group headings. Each row takes its
 * string id from its text.
 */
package com.taltatia.zenrorix.location

import com.taltatia.zenrorix.ui.adapter.AdapterModel

sealed class LocationSelectionModel(override val id: String) : AdapterModel {

    override val columnSpan: Int
        get() = 0

    sealed class Location(override val id: String) : LocationSelectionModel(id) {
        object Nearby : Location("nearby")

        /**
         * The id is the name, so two Named items with the same name share an id.
         */
        sealed class Named(open val name: String, open val subText: String?) : Location(name) {
            data class Resolved(
                override val name: String,
                override val subText: String?,
                val latitude: Double,
                val longitude: Double,
                val address: String,
                val isTop5: Boolean = false
            ) : Named(name, subText)

            data class Place(
                override val name: String,
                override val subText: String?,
                val placeId: String,
                val spanStart: Int?,
                val spanEnd: Int?
            ) : Named(name, subText)
        }
    }

    data class LocationGroup(val label: String) : LocationSelectionModel(label)
}
