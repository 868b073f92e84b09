/*
 * Holds the decoded categories response, where the JSON key "sectors" maps to categories whose
 * brochures come wrapped in legacy content envelopes.
 */
package com.taltatia.api.destinations.data.model.categories

import com.taltatia.api.destinations.data.model.envelope.ContentWrapperLegacyNetworkModel
import app.serialization.SerializedName

data class CategoriesApiResponseV2(
    @SerializedName("sectors")
    val categories: List<CategoryNetworkModel<ContentWrapperLegacyNetworkModel<ContentBrochureCategoriesNetworkModel>>>
)
