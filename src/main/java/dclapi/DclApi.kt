package dclapi

import app.brochure9.DclId
import dclmodel.DclPriceDto

/**
 * The DCL (smart link) service: the prices of a campaign id at the user's coordinates, best
 * first.
 */
interface DclApi {
    suspend fun fetchPrices(dclId: DclId, latitude: Double, longitude: Double): DclPricesResponse
}

/** The answer of the DCL service. */
data class DclPricesResponse(
    val prices: List<DclPriceDto> = emptyList(),
)
