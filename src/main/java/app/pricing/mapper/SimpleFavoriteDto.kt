package app.pricing.mapper

/**
 * Both fields are non-nullable strings: a type and its value.
 */
data class SimpleFavoriteDto(
    @E4.j_2("type") val type: String,
    @E4.j_2("value") val value: String
)
