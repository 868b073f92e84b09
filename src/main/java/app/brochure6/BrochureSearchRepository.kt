package app.brochure6

import api.BrochureRepository
import app.brochure9.ModeSwitchViewModel
import app.language4.AppConfig
import com.taltatia.common.cache.CacheManager
import domain.GetUserLocationUseCase
import kotlin.time.Duration.Companion.minutes
import oh.e_2
import oh.g_2
import oh.k_2
import oh.l_2
import qh.b

internal class BrochureSearchRepository(
    cacheManager: CacheManager,
    private val appConfig: AppConfig,
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val destinationsApi: BrochureRepository
) {

    private val brochureCache: k_2<BrochureSearchRequest, List<ModeSwitchViewModel>>

    init {
        cacheManager.addListener { brochureCache.a() }

        // The search radius is read from appConfig each time a request is loaded and is not part
        // of the key.
        brochureCache = l_2.a(
            e_2.c { request: BrochureSearchRequest ->
                when (request.requestType) {
                    // Normal requests go to searchBrochures and ShoppingPlanner requests to
                    // searchStores.
                    RequestType.Normal -> {
                        destinationsApi.searchBrochures(
                            request.queryString,
                            request.latitude,
                            request.longitude,
                            appConfig.searchRadius()
                        )
                    }
                    RequestType.ShoppingPlanner -> {
                        destinationsApi.searchStores(
                            request.queryString,
                            request.latitude,
                            request.longitude,
                            appConfig.searchRadius()
                        )
                    }
                }
            }
        )
            .a(
                g_2.a<BrochureSearchRequest, List<ModeSwitchViewModel>>()
                    .d(15L)
                    .b(2.minutes)
                    .a()
            )
            .build()
    }

    /**
     * A failure in the location lookup or in the loaded search comes back as a failed Result, not
     * as a thrown exception.
     */
    suspend fun searchBrochures(query: String): Result<List<ModeSwitchViewModel>> = runCatching {
        val location = getLastUserLocationUseCase.getUserLocation()
        val request = BrochureSearchRequest(
            queryString = query,
            requestType = RequestType.Normal,
            latitude = location.latitude,
            longitude = location.longitude
        )
        brochureCache.b(request)
    }

    suspend fun searchShoppingPlanner(query: String): Result<List<ModeSwitchViewModel>> = runCatching {
        val location = getLastUserLocationUseCase.getUserLocation()
        val request = BrochureSearchRequest(
            queryString = query,
            requestType = RequestType.ShoppingPlanner,
            latitude = location.latitude,
            longitude = location.longitude
        )
        brochureCache.b(request)
    }

    /**
     * All four fields form the cache key through data-class equality, so the same query from a
     * slightly different location or of another request type is looked up separately.
     */
    private data class BrochureSearchRequest(
        val queryString: String,
        val requestType: RequestType,
        val latitude: Double,
        val longitude: Double
    )

    private enum class RequestType {
        Normal, ShoppingPlanner
    }
}
