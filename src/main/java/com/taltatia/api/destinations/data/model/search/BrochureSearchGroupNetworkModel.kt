/*
 * Describes one result group by its count, an optional id, label and priority, and a required type
 * string. The group's result entries arrive inside a private embedded map keyed by name, and
 * callers reach them only through the derived property below.
 */
package com.taltatia.api.destinations.data.model.search

import com.taltatia.api.destinations.data.model.envelope.ContentWrapperNetworkModel
import app.serialization.SerializedName

internal data class BrochureSearchGroupNetworkModel(
    @SerializedName("count")
    val count: Int,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("priority")
    val priority: Double?,
    @SerializedName("type")
    val type: String,
    @SerializedName("_embedded")
    private val embeddedData: Map<String, List<ContentWrapperNetworkModel<BrochureSearchResultContentNetworkModel>>>
) {

    /**
     * Looks the entry up again on every access, and the `!!` throws a NullPointerException if the
     * map has no "brochureSearchReferences" key.
     */
    val brochureSearchReferences get() = embeddedData["brochureSearchReferences"]!!
}
