/*
 * Immutable value pairing a retailer's numeric id with its name.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

data class Retailer(
    val id: Long,
    val name: String,
)
