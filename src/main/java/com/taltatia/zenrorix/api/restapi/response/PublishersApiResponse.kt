/*
 * Models a Gson-parsed response whose "_embedded" object maps keys to publisher lists.
 */
package com.taltatia.zenrorix.api.restapi.response

import com.taltatia.api.content.model.PublisherNetworkModel
import com.google.gson.annotations.SerializedName

data class PublishersApiResponse(
        @SerializedName("_embedded")
        val embedded: Map<String, List<PublisherNetworkModel>>
) {
    /**
     * Throws NullPointerException when the "publishers" key is absent.
     */
    val publishers: List<PublisherNetworkModel>
        get() = embedded["publishers"]!!
}
