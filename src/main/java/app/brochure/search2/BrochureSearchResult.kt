package app.brochure.search2

import app.serialization.SerializedName

/**
 * The answer of the brochure search endpoints: the result groups in response order.
 */
internal data class BrochureSearchResult(
    @SerializedName("groups")
    val groups: List<BrochureSearchGroupDto>
)
