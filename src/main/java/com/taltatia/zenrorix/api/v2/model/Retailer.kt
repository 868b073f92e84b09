/*
 * Immutable pairing of a Long id with a name, and data-class equality compares both.
 */
package com.taltatia.zenrorix.api.v2.model

data class Retailer(val id: Long,
                    val name: String
)
