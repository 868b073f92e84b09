package app.topicshelf

import api.ShoppingApi
import app.content.ContentItemDto
import app.language4.AppConfig
import app.tracking.model.ExternalTracking
import app.vallevan.toDomain
import app.vallevan.toShelfItems
import com.taltatia.model.formatting.PriceFormatter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads one topic shelf (GET /v5/topicShelf) around a location, within the market's search radius.
 */
class TopicShelfRepository internal constructor(
    private val api: ShoppingApi,
    private val priceFormatter: PriceFormatter,
    private val appConfig: AppConfig,
) {

    /**
     * The shelf's details carry no tracking here; the caller adds the tracking of the tile that
     * opened it. Any failure of the call or of the mapping is returned, cancellation is rethrown.
     */
    suspend fun getTopicShelf(topicId: String, lat: Double, lng: Double): Result<ContentItemDto> =
        try {
            val response = api.getTopicShelf(topicId, lat, lng, appConfig.maxDistanceKm)
            Result.success(
                ContentItemDto(
                    details = response.details.toDomain(ExternalTracking.empty),
                    items = response.contents.toShelfItems(priceFormatter),
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
