/*
 * Immutable value holding a publisher's numeric id, name and type string.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

data class Publisher(
    val id: Long,
    val name: String,
    val type: String
)
