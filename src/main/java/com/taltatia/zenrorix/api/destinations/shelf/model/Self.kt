/*
 * Wraps a single href string as an immutable value with structural equality.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

data class Self(
    val href: String
)
