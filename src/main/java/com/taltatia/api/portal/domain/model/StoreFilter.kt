/*
 * Store filter that pairs a StoreFilterType with a string id; generated equality compares both
 * fields.
 */
package com.taltatia.api.portal.domain.model

data class StoreFilter(
    val type: StoreFilterType,
    val id: String,
)
