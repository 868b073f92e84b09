package app.catalog.dto

import E4.j_2

/**
 * A single price has equal min and max. A null currencyCode becomes EUR during mapping.
 */
data class DealDto(
    @j_2("currencyCode")
    val currencyCode: String?,
    @j_2("max")
    val max: Double,
    @j_2("min")
    val min: Double,
    @j_2("priceByBaseUnit")
    val priceByBaseUnit: String,
    @j_2("type")
    val type: String,
)
