package app.brochure.search2

import app.serialization.SerializedName

/**
 * The answer of /v1/suggestedProducts: the suggested products in response order.
 */
internal data class SuggestedProducts(
    @SerializedName("products")
    val products: List<QuameBexView>
)
