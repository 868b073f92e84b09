/*
 * Builds a cold flow on the injected dispatcher that emits loading, finds the user's location,
 * asks the fetcher for favorites within the configured distance and emits either the flattened
 * rows or an error. Each favorite is expanded by toStates into its own run of rows, and each
 * brochure in that run by toState. Rows keep the fetcher's order of favorites and, within a
 * favorite, the order of its brochures. The fetcher's result is a Kotlin Result, so the failure
 * branch is decided by fold rather than by catching.
 */
package favorites2

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.FavoriteItem.FavoriteBrochure
import app.brochure9.SearchTarget
import app.favorite.FavoriteBrochureWithOffers
import app.favorite.FavoriteShelfRequest
import app.favorite.FavoriteWithOffers
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrandBrochureState
import app.favorites.state.FavoriteState.FavoriteBrochureState
import app.favorites.state.FavoriteState.FavoriteBrochureWithOffersState
import app.favorites.state.FavoriteState.FavoriteHeaderState
import app.favorites.state.FavoriteState.FavoriteSearchMoreButtonState
import app.favorites.state.FavoriteState.FavoriteSearchOffersItemState
import app.favorites2.FavoritesWithOffersFetcher
import app.language4.AppConfig
import app.ui.base.Resource
import app.validity.ValidityFormatter
import datetime.DateUtils
import domain.GetUserLocationWithFallbackUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.time.ZoneId
import kotlin.coroutines.CoroutineContext

/**
 * Loads the user's favorites near the user's location and lays them out as the rows of the
 * favorites screen: a header per favorite, then its brochures (brand brochures, brochures with
 * their offers, plain brochures) and, for a search favorite, its offers with a more button.
 */
class GetFavoriteShelfContentUseCase(
    private val favoritesFetcher: FavoritesWithOffersFetcher,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val appConfig: AppConfig,
    private val validityFormatter: ValidityFormatter,
    private val dispatcher: CoroutineContext,
) {
    /**
     * Emits loading first, then the rows or the error. forceRefresh skips the cached favorites.
     */
    operator fun invoke(forceRefresh: Boolean = false): Flow<Resource<List<FavoriteState>>> = flow {
        // Loading goes out before the location lookup, so the screen shows progress while both the
        // location and the favorites are awaited.
        emit(Resource.LoadingResource())
        // An exception thrown here is outside the fold below, so it ends the flow with that
        // exception instead of an ErrorResource.
        val location = getUserLocationUseCase.getUserLocationWithFallback()
        val request = FavoriteShelfRequest(location.latitude, location.longitude, appConfig.maxDistanceKm)
        // A failure whose message is null reuses ERROR_TITLE as its message, so the error row
        // always has text.
        favoritesFetcher.loadFavorites(request, forceRefresh).fold(
            onSuccess = { favorites -> emit(Resource.LoadedResource(favorites.flatMap { it.toStates() })) },
            onFailure = { emit(Resource.ErrorResource(ERROR_TITLE, it.message ?: ERROR_TITLE, it)) },
        )
    }.flowOn(dispatcher)

    /**
     * The result is a header, then one row per brochure, plus two rows for search favorites. For
     * example, a search favorite with 3 brochures gives 6 rows, and a store favorite with no
     * brochures gives only its header, with showNoBrochuresText true.
     */
    private fun FavoriteWithOffers.toStates(): List<FavoriteState> = buildList {
        add(
            FavoriteHeaderState(
                favoriteId = id,
                title = title,
                locality = locality,
                showNoBrochuresText = brochures.isEmpty(),
                favoriteType = favoriteType,
                favoriteValue = favoriteValue,
                hasOffers = brochures.any { it.hasOffers },
            )
        )
        // Inside buildList, a plain this is the list being built, so the favorite is passed as
        // this@toStates so that each brochure row can carry its parent's id and type.
        brochures.forEach { add(it.toState(this@toStates)) }
        // Only search favorites carry offers of their own, shown below their brochures.
        if (favoriteType == SearchTarget.SEARCH) {
            add(FavoriteSearchOffersItemState(id, searchOffers, favoriteValue, favoriteType))
            add(FavoriteSearchMoreButtonState(favoriteId = id, entityName = title, lat = lat, lng = lng))
        }
    }

    /**
     * The unqualified fields such as favoriteType, hideHeader, lat, lng, page and retailerName are
     * read from this brochure wrapper, not from the parent favorite. Only favoriteId and, for
     * plain brochures, the parent type and value come from favorite.
     */
    private fun FavoriteBrochureWithOffers.toState(favorite: FavoriteWithOffers): FavoriteState {
        val item: FavoriteBrochure = brochure
        val validFrom = DateUtils.parseLocalDateTime(item.validFrom)
        val validUntil = DateUtils.parseLocalDateTime(item.validUntil)
        val validity = validityFormatter.formatValidityDates(validFrom, validUntil)
        // The local validity times are read in the device's current zone, so the same brochure
        // gives different epoch millis on devices set to different zones.
        val validityFrom = validFrom.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val validityUntil = validUntil.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The comparison is exact and case-sensitive, so only the type string "dynamic" marks a
        // brochure as dynamic.
        val isDynamic = item.type == DYNAMIC_BROCHURE
        return when {
            // The brand check comes first, so a brand brochure that also has offers becomes a
            // brand row and its offers are not passed on.
            item.isBrandBrochure -> FavoriteBrandBrochureState(
                brochureId = item.brochureId, favoriteId = favorite.id, placement = AdPlacement.favorites,
                publisherName = item.publisher.name, title = item.title, previewImage = item.image,
                validity = validity, validityFrom = validityFrom, validityUntil = validityUntil,
                badge = item.badge, isDynamic = isDynamic, format = AdFormat.BrochureCardCover,
                publisherId = item.publisher.id, featureName = ScreenName.Favorites,
                hideValidityText = item.hideValidityDate, externalTracking = item.externalTracking,
                favoriteType = favoriteType, favoriteValue = favoriteValue, hideHeader = hideHeader,
                lat = lat, lng = lng, page = page, pageCount = item.pageCount,
                publisherType = item.publisher.type, retailerName = retailerName,
            )

            // Only this branch hands the offers to the row. Brochures without offers fall through
            // to the plain state.
            hasOffers -> FavoriteBrochureWithOffersState(
                brochureId = item.brochureId, favoriteId = favorite.id, placement = AdPlacement.favorites,
                publisherName = item.publisher.name, title = item.title, previewImage = item.image,
                validity = validity, validityFrom = validityFrom, validityUntil = validityUntil,
                badge = item.badge, isDynamic = isDynamic, format = AdFormat.BrochureCardCover,
                publisherId = item.publisher.id, featureName = ScreenName.Favorites,
                hideValidityText = item.hideValidityDate, externalTracking = item.externalTracking,
                favoriteType = favoriteType, favoriteValue = favoriteValue, hideHeader = hideHeader,
                lat = lat, lng = lng, page = page, pageCount = item.pageCount,
                offers = offers, publisherType = item.publisher.type,
            )

            else -> FavoriteBrochureState(
                brochureId = item.brochureId, favoriteId = favorite.id, placement = AdPlacement.favorites,
                publisherName = item.publisher.name, title = item.title, previewImage = item.image,
                validity = validity, validityFrom = validityFrom, validityUntil = validityUntil,
                badge = item.badge, isDynamic = isDynamic, format = AdFormat.BrochureCardCover,
                publisherId = item.publisher.id, featureName = ScreenName.Favorites,
                hideValidityText = item.hideValidityDate, externalTracking = item.externalTracking,
                favoriteType = favoriteType, favoriteValue = favoriteValue, hideHeader = hideHeader,
                lat = lat, lng = lng, page = page, pageCount = item.pageCount,
                publisherType = item.publisher.type,
                parentFavoriteType = favorite.favoriteType, parentFavoriteValue = favorite.favoriteValue,
            )
        }
    }

    private companion object {
        const val DYNAMIC_BROCHURE = "dynamic"
        /**
         * This is used both as the error title and as the fallback error message.
         */
        const val ERROR_TITLE = "Could not load favorites"
    }
}
