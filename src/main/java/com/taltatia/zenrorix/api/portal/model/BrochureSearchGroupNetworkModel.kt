/*
 * Labels one group of brochure search results and reads its result list out of the JSON _embedded
 * object.
 */
package com.taltatia.zenrorix.api.portal.model

import com.google.gson.annotations.SerializedName

data class BrochureSearchGroupNetworkModel(
        val count: Int,
        val id: Long?,
        val label: String,
        val priority: Double?,
        val type: String,
        @SerializedName("_embedded")
        private val embeddedData: Map<String, List<BrochureSearchResultNetworkModel>>
) {
        /**
         * Throws NullPointerException when _embedded has no brochureSearchReferences key.
         */
        val brochureSearchReferences
                get() = embeddedData["brochureSearchReferences"]!!
}
