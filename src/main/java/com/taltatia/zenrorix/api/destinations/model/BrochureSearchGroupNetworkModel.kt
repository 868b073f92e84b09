/*
 * Search result group whose entries arrive nested in the "_embedded" JSON map.
 */
package com.taltatia.zenrorix.api.destinations.model

import com.google.gson.annotations.SerializedName
import com.taltatia.zenrorix.api.portal.model.BrochureSearchResultNetworkModel

data class BrochureSearchGroupNetworkModel(
    val count: Int,
    val id: Long?,
    val label: String?,
    val priority: Double?,
    val type: String,
    @SerializedName("_embedded") private val embeddedData: Map<String, List<BrochureSearchResultNetworkModel>>
) {

    /**
     * Looks up the "brochureSearchReferences" key on every access and throws NullPointerException
     * if that key is absent.
     */
    val brochureSearchReferences: List<BrochureSearchResultNetworkModel>
        get() = embeddedData["brochureSearchReferences"]!!
}
