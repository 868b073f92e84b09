/*
 * Bundles latitude, longitude, a sort string and a UserState into one request value.
 */
package com.taltatia.zenrorix.api.destinations.shelf.request

import com.taltatia.zenrorix.api.destinations.shelf.model.UserState

data class ShelfRequest(
    val lat: Double,
    val lng: Double,
    val sort: String,
    val userState: UserState
)
