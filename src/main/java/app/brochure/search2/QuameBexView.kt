package app.brochure.search2

import app.serialization.SerializedName

/**
 * One suggested product of /v1/suggestedProducts; only its id is read.
 */
class QuameBexView(
    @SerializedName("id")
    private val id: String
) {
    fun id(): String = id
}
