package com.taltatia.zenrorix.api.categories.response.v2

import com.taltatia.zenrorix.api.categories.response.model.v2.CategoryNetworkModelV2
import h.c.c.C.c

/**
 * The categories property is annotated "sectors"; keep that string when renaming the property.
 */
data class CategoriesApiResponseV2(
    @field:c("sectors")
    val categories: List<CategoryNetworkModelV2>
)
