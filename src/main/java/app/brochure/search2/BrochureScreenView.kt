package app.brochure.search2

import app.serialization.SerializedName

/**
 * The publisher of a brochure search hit; only its id is read.
 */
internal data class BrochureScreenView(
    @SerializedName("id")
    val id: String
)
