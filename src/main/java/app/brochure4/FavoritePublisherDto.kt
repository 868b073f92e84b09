package app.brochure4

import E4.j_2
import app.search.dto.HalResource

/**
 * All three fields are non-null; type stays a raw string.
 */
data class FavoritePublisherDto(
    @j_2("id")
    val id: String,
    @j_2("type")
    val type: String,
    @j_2("name")
    val name: String
) : HalResource()
