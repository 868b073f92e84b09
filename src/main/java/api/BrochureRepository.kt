/*
 * Wraps ShoppingApi calls for brochures, offers, favorites, search, shelves and app configuration,
 * turning each response into domain models through mapper extensions. Each public suspend method
 * makes a single request, except fetchAllSolveRio, which loops over pages. Nothing is kept between
 * calls beyond the injected service and priceFormatter. Wrapped response entries are unpacked the
 * same way throughout: entries without content are dropped, and each entry's externalTracking is
 * converted and handed to the mapper along with the content. Price-bearing models receive
 * priceFormatter so prices are formatted during mapping, and two private helpers pull tag ids and
 * experiment data out of search and offer metadata.
 */
package api

import api.results.BrochureOffersResult
import api.results.OfferSearchPage
import api.results.TopicShelfResult
import app.brochure.search2.toGroup
import app.brochure.search2.toSuggestedPublisher
import app.brochure.search2.toValue
import app.brochure4.toAppUpdate
import app.brochure4.toBrochureDetail
import app.brochure4.toBrochureDetailFromContent
import app.brochure4.toDomain
import app.brochure4.toOffer
import app.brochure4.toOfferModel
import app.brochure4.toOfferWithPublicationTime
import app.brochure4.toModel
import app.brochure9.AdPlacement
import app.brochure9.AppUpdateInfo
import app.brochure9.Brochure
import app.brochure9.BrochurePreview
import app.brochure9.Category
import app.brochure9.Experiment
import app.brochure9.ExperimentTestId
import app.brochure9.ExperimentVariantId
import app.brochure9.Favorite
import app.brochure9.FavoriteItem.FavoriteBrochure
import app.brochure9.FavoriteId
import app.brochure9.FavoriteItem
import app.brochure9.FavoriteItem.FavoriteOffer
import app.brochure9.Favoritable
import app.brochure9.Offer
import app.brochure9.Publisher
import app.brochure9.BrochureGroupSearchResult as SearchGroup
import app.brochure9.SearchSuggestion
import app.brochure9.SearchTarget
import app.brochure9.SuggestedProduct
import app.brochure9.parseSearchTarget
import app.brochures2.toCard
import app.brochures2.toDomain
import app.catalog.dto.UnifiedSearchBodyDto
import app.catalog.dto.toFilterBody
import app.catalog.dto.toSortBody
import app.catalog.dto.toUnifiedSearchResult
import app.vallevan.ShelfRequestDto
import app.vallevan.toDomain
import app.vallevan.toShelfItems
import app.vallevan.toDto
import app.vallevan.toUserState
import app.infocenter.dto.InformationCenterRequestDto
import app.pricing.mapper.AddFavoriteRequestDto
import app.pricing.mapper.FavoriteResponseDto
import app.pricing.mapper.formatPrice
import app.pricing.mapper.toFavorite
import app.pricing.mapper.toFavoriteModel
import app.search.dto.ExperimentDto
import app.search.dto.SearchResponse
import app.search.dto.TagType
import app.search.dto.findLink
import app.search5.SearchFilter
import app.search5.SortInput
import app.search5.UnifiedSearchContent
import app.sector.toCategory
import app.tracking.model.ExternalTracking
import app.userstate.UserState
import com.taltatia.model.formatting.PriceFormatter

/**
 * Holds only the injected service and formatter, both read-only, and no method changes repository
 * state. The internal constructor limits creation to code in the same module.
 */
class BrochureRepository internal constructor(
    private val service: ShoppingApi,
    private val priceFormatter: PriceFormatter,
) {

    /**
     * Returns one Publisher per entry of the response's publishers list, in response order.
     * deviceType and inboundInstallInterests are forwarded unchanged.
     */
    suspend fun fetchInstallInterests(
        latitude: Double,
        longitude: Double,
        deviceType: String,
        inboundInstallInterests: String,
    ): List<Publisher> {
        return service.getSyteLor(latitude, longitude, deviceType, inboundInstallInterests)
            .publishers
            .map { it.toSuggestedPublisher() }
    }

    /**
     * Same shape as fetchInstallInterests but without a device type. Each suggested product is
     * mapped through toValue, in response order.
     */
    suspend fun fetchInstallBrochures(
        latitude: Double,
        longitude: Double,
        inboundInstallInterests: String,
    ): List<SuggestedProduct> {
        return service.getSuggestedProducts(latitude, longitude, inboundInstallInterests)
            .products
            .map { it.toValue() }
    }

    suspend fun fetchTopicResults(
        topicId: String,
        latitude: Double,
        longitude: Double,
        maxDistance: Double,
    ): TopicShelfResult {
        // The topic details are mapped with ExternalTracking.empty, so the topic itself carries no
        // tracking data. The shelf contents are turned into items with prices formatted by
        // priceFormatter.
        val response = service.getTopicShelf(topicId, latitude, longitude, maxDistance)
        return TopicShelfResult(
            topic = response.details.toDomain(ExternalTracking.empty),
            items = response.contents.toShelfItems(priceFormatter),
        )
    }

    suspend fun deleteFavorite(id: String) {
        service.deleteFavorite(id)
    }

    /**
     * Sends a request containing exactly one favorite, then returns the first favorite of the
     * response converted to a model. If the response lists no favorites, first() throws
     * NoSuchElementException.
     */
    suspend fun createFavorite(
        latitude: Double,
        longitude: Double,
        locality: String,
        favorite: Favoritable,
    ) = service.addFavorite(
        AddFavoriteRequestDto(
            lat = latitude,
            lng = longitude,
            locality = locality,
            favorites = listOf(favorite.toFavorite())
        )
    ).favorites
        .map { it.toFavoriteModel() }
        .first()

    /**
     * appStartCount is forwarded as is, and the response becomes an AppUpdateInfo through
     * toAppUpdate.
     */
    suspend fun fetchConfig(appStartCount: Int): AppUpdateInfo =
        service.getAppUpdate(appStartCount).toAppUpdate()

    /** Fetches all offers for a brochure by following the "next" link in the response. */
    suspend fun fetchAllSolveRio(brochureId: String): List<Offer> {
        val result = mutableListOf<Offer>()
        // The first request carries no page argument, so the loop asks for page 1 next. With three
        // pages in total the calls are: no page, then page 1, then page 2. The third response
        // lacks a next link, so the loop ends.
        var response = service.getSolveRio(brochureId, limit = 200)
        var page = 1
        do {
            result += response.getContents().mapNotNull {
                it.content?.toOfferModel(priceFormatter, it.externalTracking.toDomain())
            }
            // Only the presence of a link named next is checked. Its target is not followed; the
            // next page number comes from the local counter instead.
            val hasNext = response.links?.findLink("next") != null
            if (hasNext) {
                response = service.getSolveRio(brochureId, limit = 200, page = page)
                page++
            }
        } while (hasNext)
        // Duplicates by offerId are removed, keeping the first occurrence and the order in which
        // pages arrived.
        return result.distinctBy { it.offerContext.offerId }
    }

    /** Fetches brochure viewer metadata for the given placement. */
    suspend fun fetchBrochureDetails(
        brochureId: String,
        placement: AdPlacement,
    ): Brochure.BrochureDetail {
        // The placement is sent in its simpleString form.
        val content = service.getQuameBexMetadata(
            brochureId,
            placement.simpleString
        )
        // A response without content fails here with a NullPointerException from the non-null
        // assertion, rather than returning null.
        return content.content!!.toBrochureDetail(content.externalTracking.toDomain())
    }

    /** Fetches brochures by their IDs (batch). */
    suspend fun fetchBrochuresByIds(ids: List<String>): List<Brochure.SimpleBrochure> {
        // Ids go out as one comma-separated value, so a list of a and b becomes a,b. A missing
        // embedded block yields an empty list. Entries without content are skipped, so the result
        // can be shorter than ids.
        val joinedIds = ids.joinToString(",")
        return service.getBrochuresByIds(joinedIds)
            .embedded?.contents.orEmpty().mapNotNull {
                it.content?.toBrochureDetailFromContent(it.externalTracking.toDomain())
            }
    }

    suspend fun fetchStoreBrochures(storeId: String): List<Brochure.SimpleBrochure> {
        // Unpacks the response exactly like fetchBrochuresByIds: a missing embedded block means an
        // empty list, and entries without content are dropped.
        return service.getStoreBrochures(storeId)
            .embedded?.contents.orEmpty()
            .mapNotNull { it.content?.toBrochureDetailFromContent(it.externalTracking.toDomain()) }
    }

    /**
     * Store search and brochure search both return groups mapped by toGroup. This one queries the
     * shopping planner endpoint.
     */
    suspend fun searchStores(
        query: String,
        latitude: Double,
        longitude: Double,
        maxDistance: Double,
    ): List<SearchGroup> =
        service.searchShoppingPlannerBrochures(query, latitude, longitude, maxDistance)
            .groups
            .map { it.toGroup() }

    /**
     * Unlike searchStores, this passes a fixed true as the fifth argument to the service.
     */
    suspend fun searchBrochures(
        query: String,
        latitude: Double,
        longitude: Double,
        maxDistance: Double,
    ): List<SearchGroup> =
        service.searchBrochures(query, latitude, longitude, maxDistance, true)
            .groups
            .map { it.toGroup() }

    /**
     * Each shelf item becomes a Category, in response order.
     */
    suspend fun fetchDeviceBrochures(
        deviceId: String,
        latitude: Double,
        longitude: Double,
        maxDistance: Double,
    ): List<Category> =
        service.getSectorShelf(deviceId, latitude, longitude, maxDistance)
            .items
            .map { it.toCategory() }

    /**
     * Reads the favorites section of the shelf by key. Every favorite is kept even when none of
     * its contents are brochures; in that case its content is an empty list.
     */
    suspend fun fetchFavoriteBrochures(
        limitSearchBrochure: Int,
        latitude: Double,
        longitude: Double,
        maxDistance: Double,
    ): List<Favorite<FavoriteBrochure>> =
        service.getFavoriteShelf(limitSearchBrochure, latitude, longitude, maxDistance)
            .getByKey("favorites")
            .map { fav ->
                val type = fav.type.parseSearchTarget()
                // Items that are neither brochures nor offers become null and are removed by
                // mapNotNull. The filterIsInstance below then keeps only FavoriteBrochure, so
                // offer items never end up in the result.
                Favorite(
                    id = FavoriteId(fav.id),
                    title = fav.text,
                    locality = fav.locality,
                    lat = fav.lat,
                    lng = fav.lng,
                    favoriteType = type,
                    favoriteValue = fav.value,
                    content = fav.contents.mapNotNull {
                        when (val item = it.formatPrice(priceFormatter)) {
                            is FavoriteItem.FavoriteBrochure -> item

                            is FavoriteItem.FavoriteOffer -> item

                            else -> null
                        }
                    }
                        .filterIsInstance<FavoriteBrochure>()
                )
            }

    suspend fun fetchFavoriteOffers(
        favoriteId: String,
        limitSearchOffer: Int,
        limitPublisherOffer: Int,
        latitude: Double,
        longitude: Double,
    ): List<Favorite<FavoriteOffer>> =
        service.getFavoriteItems(favoriteId, limitSearchOffer, limitPublisherOffer, latitude, longitude)
            .getByKey("favorites")
            .map { fav ->
                val type = fav.type.parseSearchTarget()
                // Built the same way as in fetchFavoriteBrochures. Only the endpoint and the final
                // filter differ: here the filter keeps FavoriteOffer items and drops brochure
                // items, and a favorite with no offers keeps an empty content list.
                Favorite(
                    id = FavoriteId(fav.id),
                    title = fav.text,
                    locality = fav.locality,
                    lat = fav.lat,
                    lng = fav.lng,
                    favoriteType = type,
                    favoriteValue = fav.value,
                    content = fav.contents.mapNotNull {
                        when (val item = it.formatPrice(priceFormatter)) {
                            is FavoriteItem.FavoriteBrochure -> item

                            is FavoriteItem.FavoriteOffer -> item

                            else -> null
                        }
                    }
                        .filterIsInstance<FavoriteOffer>()
                )
            }

    /**
     * Wraps the ids in a request body, then converts the response through its map() call.
     */
    suspend fun fetchContentsByIds(contentIds: List<String>) =
        service.getInformationCenterDetails(
            InformationCenterRequestDto(contentIds = contentIds)
        ).map()

    /**
     * The service takes latitude and longitude before the brochure id. DEFAULT_PLATFORM is always
     * appended.
     */
    suspend fun fetchBrochureInfo(
        brochureId: String,
        latitude: Double,
        longitude: Double,
    ) = service.getLastPage(latitude, longitude, brochureId, DEFAULT_PLATFORM)
        .toDomain()

    /** Fetches a single offer by its id. */
    suspend fun fetchBrochure(
        id: String,
    ) = service.getOffer(id).let {
        // Returns null when the response has no content, rather than throwing as
        // fetchBrochureDetails does.
        it.content?.toOfferModel(priceFormatter, it.externalTracking.toDomain())
    }

    /** Fetches the current offer shelf for a given location. */
    suspend fun fetchNearbyBrochures(
        latitude: Double,
        longitude: Double,
    ) = service.getOfferShelf(latitude, longitude)
        .getContents()
        .mapNotNull { it.content?.toOfferModel(priceFormatter, it.externalTracking.toDomain()) }

    /** Searches for offers matching the given query. */
    suspend fun searchOffers(
        query: String,
        latitude: Double,
        longitude: Double,
        fieldQuery: String,
        pageSize: Int?,
        page: Int,
        sorting: String?,
    ): OfferSearchPage = service.searchOffers(query, latitude, longitude, fieldQuery, "offer", pageSize, page, sorting).let { response ->
        OfferSearchPage(
            tagIds = extractTagIds(response),
            totalCount = response.getTotalElements(),
            content = response.getContents().mapNotNull {
                // Each content is first turned into an offer carrying its publication time, then
                // into a model. Entries without content are dropped, so content can be shorter
                // than the page while totalCount still reports the response's total.
                it.content?.toOfferWithPublicationTime()
                    ?.toOfferModel(priceFormatter, it.externalTracking.toDomain())
            },
            suggestions = response.getSuggestions().map {
                // Suggestions are copied field for field into domain SearchSuggestion objects.
                SearchSuggestion(text = it.text, type = it.type, value = it.value)
            },
            hasEntities = response.hasEntities(),
        )
    }

    /** Fetches offers for a brochure, with optional offset and size. */
    suspend fun fetchSolveRio(
        brochureId: String,
        offset: Int? = null,
        size: Int? = null,
    ): BrochureOffersResult = service.getPersonalisedOffers(brochureId, offset, size).let { response ->
        BrochureOffersResult(
            experiment = extractExperiment(response.metadata?.experimentDtoInformation),
            offers = response.getContents().mapNotNull {
                // Offers here go through toModel rather than toOfferModel. The experiment is null
                // when the metadata or its experiment information is absent.
                it.content?.toModel(priceFormatter, it.externalTracking.toDomain())
            },
        )
    }

    /** Fetches brochure previews related to a brochure at a given location. */
    suspend fun fetchBrochureStores(
        brochureId: String,
        latitude: Double,
        longitude: Double,
    ): List<BrochurePreview> =
        service.getDaldaBexBrochures(latitude, longitude, brochureId)
            .publisherBrochures
            ?.mapNotNull { it.content?.toCard(it.contentFormatSource, it.externalTracking.toDomain(), AdPlacement.unknownPlacement) }
            ?: emptyList()

    /** Fetches offers of a brochure, keeping only that brochure as each offer's container. */
    suspend fun fetchBrochureCatalog(
        brochureId: String,
        size: Int,
    ): BrochureOffersResult = service.getDaldaBexOffers(brochureId, size).let { response ->
        BrochureOffersResult(
            experiment = extractExperiment(response.metadata?.experimentDtoInformation),
            offers = response.getContents().mapNotNull { wrapper ->
                val content = wrapper.content ?: return@mapNotNull null
                // Only include the parent content that belongs to this brochure
                val parentContainer = content.containers.find { it.brochureId == brochureId }
                    ?: return@mapNotNull null
                // The copy keeps only the container matched above, which is the first whose
                // brochureId equals the requested one. For example, an offer listed in brochures A
                // and B and fetched for B comes back with only B's container. An offer listed in
                // neither is dropped.
                val offer = content.toOffer().copy(containers = listOf(parentContainer))
                offer.toOfferModel(priceFormatter, wrapper.externalTracking.toDomain())
            },
        )
    }

    /** Fetches related brochures for a given brochure at a given location. */
    suspend fun fetchBrochureDetailsAt(
        brochureId: String,
        latitude: Double,
        longitude: Double,
        placement: AdPlacement,
    ) = service.getRelatedBrochures(latitude, longitude, brochureId, DEFAULT_PLATFORM, placement.simpleString).toDomain()

    /** Searches using the unified search endpoint. */
    suspend fun searchWithFilters(
        latitude: Double,
        longitude: Double,
        query: String,
        filters: List<SearchFilter>,
        sorts: List<SortInput>,
    ): UnifiedSearchContent = service.searchUnified(
        UnifiedSearchBodyDto(
            lat = latitude,
            lng = longitude,
            query = query,
            filters = filters.map { it.toFilterBody() },
            sorts = sorts.map { it.toSortBody() },
        )
    ).toUnifiedSearchResult(priceFormatter)

    /** Fetches a shelf of offers sorted by [sortingQuery] for a given location and user state. */
    suspend fun fetchSortedOffers(
        sortingQuery: String,
        latitude: Double,
        longitude: Double,
        userState: UserState,
    ) = service.getShelf(
        ShelfRequestDto(
            lat = latitude,
            lng = longitude,
            sort = sortingQuery,
            userState = userState.toUserState(),
        ),
        size = 200,
        page = 0,
    ).getContents().mapNotNull { it.toDto() }

    /** Searches offers and returns a page with tag ids and total count. */
    suspend fun searchOffersPage(
        query: String,
        lat: Double,
        lng: Double,
        fieldQuery: String,
        pageSize: Int?,
        page: Int? = 0,
        sorting: String? = null,
    ): OfferSearchPage = service.searchShoppingPlannerOffers(query, lat, lng, fieldQuery, "offer", pageSize, page, sorting).let { response ->
        OfferSearchPage(
            tagIds = extractTagIds(response),
            totalCount = response.getTotalElements(),
            content = response.getContents().mapNotNull {
                // Unpacks content like searchOffers, but via the shopping planner endpoint. This
                // page never carries suggestions, always reports hasEntities as false, and page
                // defaults to 0 when omitted.
                it.content?.toOfferWithPublicationTime()
                    ?.toOfferModel(priceFormatter, it.externalTracking.toDomain())
            },
            suggestions = emptyList(),
            hasEntities = false,
        )
    }

    // region:: private helpers

    private fun extractTagIds(response: SearchResponse<*>): List<String> =
        response.metadata
            ?.recognizedEntities
            ?.filter { it.type == TagType.TAG.toString() }
            ?.map { it.value }
            ?: emptyList()

    /**
     * Returns null when no experiment information was sent, which happens whenever the response
     * metadata is missing.
     */
    private fun extractExperiment(info: ExperimentDto?): Experiment? =
        info?.let {
            // Only the id, type, variant and provider come from the response. testName reuses the
            // experiment id, and a missing variationName becomes an empty string. participated,
            // phase and cycle are fixed at true, 1 and 1.
            Experiment(
                testId = ExperimentTestId(it.experimentId),
                testName = it.experimentId,
                testType = it.experimentType,
                enrolledVariantName = it.variationName.orEmpty(),
                enrolledVariantId = ExperimentVariantId(it.variationId),
                participated = true,
                providerName = it.provider,
                phase = 1,
                cycle = 1,
            )
        }

    // endregion

    private companion object {
        /**
         * Platform value sent with the last-page and related-brochures requests.
         */
        const val DEFAULT_PLATFORM = "android"
    }
}
