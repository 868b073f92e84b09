/*
 * Identifies an item by numeric id and type string, both mutable.
 */
package com.taltatia.zenrorix.api.v2.model

data class Entity (
    var id: Long,
    var type: String
)
