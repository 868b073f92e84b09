/*
 * Parent content reference made of an id, a page and a type; the empty companion can host
 * extension functions.
 */
package app.catalog.dto

import app.serialization.SerializedName

data class ParentContentDto(
    @SerializedName("id") var id: String,
    @SerializedName("page") var page: PageDto,
    @SerializedName("type") var type: String
) {
    companion object
}
