/*
 * Holds a Gson-parsed response whose JSON "sectors" array becomes the categories list.
 */
package com.taltatia.zenrorix.api.categories.response.v2

import com.taltatia.zenrorix.api.categories.response.model.v2.CategoryNetworkModelV2
import com.google.gson.annotations.SerializedName

data class CategoriesApiResponseV2(
    @field:SerializedName("sectors")
    val categories: List<CategoryNetworkModelV2>
)
