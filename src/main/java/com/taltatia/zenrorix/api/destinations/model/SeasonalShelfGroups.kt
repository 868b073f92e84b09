/*
 * Describes one shelf group with its count, label, type, optional id and priority, and embedded
 * entries.
 */
package com.taltatia.zenrorix.api.destinations.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads embeddedData from the "_embedded" JSON key.
 */
data class SeasonalShelfGroups(
    val count: Int,
    val id: Long?,
    val label: String,
    val priority: Double?,
    val type: String,
    @SerializedName("_embedded")
    val embeddedData: SeasonalShelfEmbeded,
)
