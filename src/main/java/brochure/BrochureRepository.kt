/*
 * Wraps the brochure endpoints so callers pass domain values and get domain models back. The
 * constructor registers deserializers for embedded content and builds one Retrofit client from the
 * configured content URL, which every method shares. Coordinates go through one locale-fixed
 * formatter and id lists are comma-joined. Responses are mapped through the toStore, toPage,
 * toPreview or toLocation extensions, and appMarket is passed to the store conversions that take
 * it.
 */
package brochure

import api.json.EmbeddedDeserializer
import api.json.LinksDeserializer
import app.apiconfig.ApiSettingsSource
import content.BrochurePageKey
import app.brochure2.ListingSource
import app.brochure2.PublisherDto
import app.brochure2.BrochureDto
import app.brochure2.toStore
import app.brochure2.toLocation
import app.brochure2.toPage
import app.brochure2.toPreview
import app.brochure9.BrochureLegacyId
import app.brochure9.BrochurePage
import app.brochure9.Store
import app.headers2.DelegatingOkHttpClient
import app.language4.Language
import app.search.dto.ElementList
import app.search.dto.Links
import app.serialization.GsonHelperBuilder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import locale.LocaleProvider
import retrofit2.Retrofit

class BrochureRepository(
    authenticatedOkHttpClient: DelegatingOkHttpClient,
    apiConfigProvider: ApiSettingsSource,
    jsonSerializerBuilder: GsonHelperBuilder,
    private val appMarket: Language,
) {
    /**
     * Always writes six decimal places with a dot, whatever the device locale. For example, 52.5
     * becomes "52.500000" and 13.4050001 becomes "13.405000".
     */
    private val decimalFormat =
        DecimalFormat("##0.000000", DecimalFormatSymbols.getInstance(LocaleProvider.getEnglish()))

    private val api: BrochureApi

    init {
        // Embedded content keys and the DTO types they are read into
        val deserializerTypes = mapOf(
            "content:publishers" to PublisherDto::class.java,
            "content:stores" to ListingSource::class.java,
            "content:brochures" to BrochureDto::class.java,
        )

        // Both adapters are registered before build(), because the converter factory below is
        // taken from the built serializer.
        val jsonSerializer = jsonSerializerBuilder
            .registerTypeAdapter(ElementList::class.java, EmbeddedDeserializer<Any>(deserializerTypes))
            .registerTypeAdapter(Links::class.java, LinksDeserializer())
            .build()

        // The base URL is read only once here, so later calls keep the configuration seen at
        // construction.
        api = Retrofit.Builder()
            .baseUrl(apiConfigProvider.getConfiguration().contentApiUrl)
            .client(authenticatedOkHttpClient)
            .addConverterFactory(jsonSerializer.adapterFactory)
            .build()
            .create(BrochureApi::class.java)
    }

    /**
     * The ids are sent as one value: stringIds a and b become "a,b". The device is fixed to
     * android.
     */
    suspend fun getBrochuresByIds(
        brochureIds: List<BrochureLegacyId>,
        lat: Double,
        lng: Double
    ) = api.getBrochuresByIds(
        lat = decimalFormat.format(lat),
        lng = decimalFormat.format(lng),
        device = "android",
        brochureIds = brochureIds.joinToString(",") { it.stringId }
    ).getItems().map { it.toLocation() }

    suspend fun getBrochurePage(
        brochureId: String,
        page: Int
    ): BrochurePage = api.getBrochurePage(brochureId, page).toPage()

    /**
     * Each key becomes brochureId:page, so the keys (x, 3) and (y, 1) become "x:3,y:1".
     */
    suspend fun getBrochurePagesByPairs(brochureIdPagePairs: List<BrochurePageKey>) = api.getBrochurePagesByPairs(
        brochureIdPagePairs = brochureIdPagePairs.joinToString(",") { "${it.brochureId}:${it.page}" }
    ).map { it.toPreview() }

    suspend fun getBrochurePages(brochureId: String) =
        api.getBrochurePages(brochureId).map { it.toPage() }

    suspend fun getStore(id: String): Store = api.getStore(id).toStore(appMarket)

    suspend fun getStoresByLocation(
        maxLat: Double,
        maxLng: Double,
        minLat: Double,
        minLng: Double,
        publisherId: String?,
        limit: Int
    ): List<Store> {
        // Center of the bounding box
        val centerLatitude = minLat + (maxLat - minLat) / 2
        val centerLongitude = minLng + (maxLng - minLng) / 2
        // The search is centred on the box midpoint: minLat 52.0 and maxLat 53.0 give 52.5, sent
        // as "52.500000". Stores without a publisher are dropped before toStore runs.
        return api.searchStoresByLocation(
            lat = decimalFormat.format(centerLatitude),
            lng = decimalFormat.format(centerLongitude),
            maxLat = decimalFormat.format(maxLat),
            maxLng = decimalFormat.format(maxLng),
            minLat = decimalFormat.format(minLat),
            minLng = decimalFormat.format(minLng),
            publisherIds = publisherId,
            limit = limit
        ).getItems().filter { it.publisher != null }
            .map { it.toStore(appMarket) }
    }

    /**
     * Every store returned is converted with appMarket. None are filtered out, unlike the location
     * search above.
     */
    suspend fun getStoresForBrochure(
        brochureId: String,
        lat: Double,
        lng: Double
    ) = api.getStoresForBrochure(
        brochureId = brochureId,
        lat = decimalFormat.format(lat),
        lng = decimalFormat.format(lng)
    ).getItems().map { it.toStore(appMarket) }

    /**
     * Coordinates go out as raw doubles, not through decimalFormat. If the embedded block or its
     * publisher list is missing, the result is an empty list.
     */
    suspend fun getPublisherSuggestions(
        name: String,
        lat: Double,
        lng: Double
    ) = api.suggestPublishers(name, lat, lng).embedded?.publishers
        ?.map { it.toStore() }
        ?: listOf()

    companion object
}
