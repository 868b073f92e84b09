/*
 * Registers the destination-related dependencies with Koin as a side effect of constructing a
 * DestinationsModule. A qualified ShoppingApi factory builds a Gson helper with custom type
 * adapters, then a Retrofit client for the configured destinations base URL. Both repositories
 * resolve that qualified API. BrochureRepository is a single and keeps the first instance, while
 * TopicShelfRepository is a factory and gets a freshly built API each time.
 */
package destinations

import api.BrochureRepository
import api.ShoppingApi
import app.topicshelf.TopicShelfRepository
import app.apiconfig.ApiSettingsSource
import app.brochure4.OfferDto
import app.catalog.dto.ContentDto
import app.catalog.dto.ContentItemDeserializer
import app.catalog.dto.FilterDto
import app.catalog.dto.FilterDtoDeserializer
import app.vallevan.ContentResponseDto
import app.vallevan.ShelfContentDeserializer
import app.headers2.DelegatingOkHttpClient
import app.pricing.mapper.FavoriteContentDeserializer
import app.pricing.mapper.FavoriteContentResponseDto
import app.search.dto.ElementList
import app.search.dto.Links
import app.serialization.GsonHelperBuilder
import com.taltatia.model.formatting.PriceFormatter
import api.json.EmbeddedDeserializer
import api.json.LinksDeserializer
import api.json.ZonedDateTimeDeserializer
import java.time.ZonedDateTime
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

class DestinationsModule {

    init {
        // Registration runs on every construction, so a Koin application must already be started
        // before an instance is created.
        loadKoinModules(
                module {
                    // Retrofit API for the destinations endpoints, bound under its own qualifier
                    factory<ShoppingApi>(DESTINATIONS_API_QUALIFIER) {
                        // Both values are resolved inside the factory lambda, so each new
                        // ShoppingApi reads the configuration current at that moment.
                        val apiConfig = get<ApiSettingsSource>()
                        val httpClient = get<DelegatingOkHttpClient>()
                        // The ElementList adapter deserializes entries embedded under the
                        // "contents" key as OfferDto, and the FilterDto adapter gets its
                        // constructor argument from Koin.
                        val gson = GsonHelperBuilder()
                                .registerTypeAdapter(
                                        ElementList::class.java,
                                        EmbeddedDeserializer<OfferDto>(
                                                embeddableTypes = mapOf(
                                                        "contents" to OfferDto::class.java
                                                )
                                        )
                                )
                                .registerTypeAdapter(Links::class.java, LinksDeserializer())
                                .registerTypeAdapter(ContentResponseDto::class.java, ShelfContentDeserializer())
                                .registerTypeAdapter(FavoriteContentResponseDto::class.java, FavoriteContentDeserializer())
                                .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer())
                                .registerTypeAdapter(FilterDto::class.java, FilterDtoDeserializer(get()))
                                .registerTypeAdapter(ContentDto::class.java, ContentItemDeserializer())
                                .build()

                        // Requests go through the shared delegating OkHttp client, with
                        // destinationsApiUrl as the base URL.
                        Retrofit.Builder()
                                .addConverterFactory(gson.adapterFactory)
                                .baseUrl(apiConfig.getConfiguration().destinationsApiUrl)
                                .client(httpClient)
                                .build()
                                .create(ShoppingApi::class.java)
                    }

                    // As a single, the repository keeps the ShoppingApi built at its first
                    // resolution, so later configuration changes never reach it.
                    single<BrochureRepository> {
                        BrochureRepository(
                                service = get(DESTINATIONS_API_QUALIFIER),
                                priceFormatter = get<PriceFormatter>()
                        )
                    }

                    // Topic shelves (GET /v5/topicShelf) come from the same destinations API.
                    factory {
                        // Each resolution builds a new repository and, through the qualified
                        // lookup, a new ShoppingApi with its own Gson and Retrofit.
                        TopicShelfRepository(
                                api = get(DESTINATIONS_API_QUALIFIER),
                                priceFormatter = get(),
                                appConfig = get()
                        )
                    }
                }
        )
    }

    companion object {
        /**
         * Names the ShoppingApi binding, so the repositories above resolve this Retrofit instance
         * rather than an unqualified ShoppingApi.
         */
        private val DESTINATIONS_API_QUALIFIER = StringQualifier("destinations_api_retrofit")
    }
}
