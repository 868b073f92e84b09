/*
 * Holds a type string, a publisher id and a Double weight, all of them required and non-null.
 */
package com.taltatia.zenrorix.api.v2.model

data class Type(val type: String,
                val publisherId: Long,
                val weight: Double)
