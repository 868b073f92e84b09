/*
 * Models a Gson-parsed response whose "_embedded" object maps keys to brochure lists.
 */
package com.taltatia.zenrorix.api.restapi.response

import com.taltatia.zenrorix.api.restapi.model.BrochureRestNetworkModel
import com.google.gson.annotations.SerializedName

data class BrochuresApiResponse(
        @SerializedName("_embedded")
        val embedded: Map<String, List<BrochureRestNetworkModel>>
) {
    /**
     * Throws NullPointerException when the "brochures" key is absent.
     */
    val brochures: List<BrochureRestNetworkModel>
        get() = embedded["brochures"]!!
}
