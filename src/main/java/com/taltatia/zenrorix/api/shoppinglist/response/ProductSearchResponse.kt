package com.taltatia.zenrorix.api.shoppinglist.response

import h.c.c.C.c

/**
 * Each product is a plain string, not a structured object.
 */
data class ProductSearchResponse(
        @c("products")
        val productList: List<String>
)
