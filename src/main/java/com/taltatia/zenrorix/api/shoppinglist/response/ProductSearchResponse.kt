/*
 * Maps the JSON "products" array of strings onto productList.
 */
package com.taltatia.zenrorix.api.shoppinglist.response

import com.google.gson.annotations.SerializedName

data class ProductSearchResponse(
        @SerializedName("products")
        val productList: List<String>
)
