/*
 * Registers Koin definitions for the destinations API as soon as this class is constructed: two
 * Retrofit services that share the same JSON converter setup and base URL but run on different
 * OkHttp clients, two expiring response caches, and one shared DestinationsApi built from all
 * four. Qualifiers tell the same-typed definitions apart. The injected property resolves lazily,
 * so it reads the DestinationsApi registered by the init block.
 */
package com.taltatia.api.destinations

import com.taltatia.api.destinations.data.DestinationsApi
import com.taltatia.api.destinations.data.DestinationsApiRetroService
import com.taltatia.api.destinations.data.model.OfferNetworkModel
import com.taltatia.api.destinations.data.model.categories.CategoriesApiResponseV2
import com.taltatia.api.destinations.data.model.shelf.ContentResponseModel
import com.taltatia.api.destinations.data.model.shelf.ShelfContentModelDeserializer
import com.taltatia.api.destinations.data.model.similarbrochures.SimilarBrochureResponseV2
import com.taltatia.api.model.hal.Embedded
import com.taltatia.api.model.hal.Links
import com.taltatia.api.serializer.EmbeddedDeserializer
import com.taltatia.api.serializer.LinksDeserializer
import com.taltatia.data.serializer.json.JsonSerializerBuilder
import com.taltatia.network.cache.ExpiringLruCache
import com.taltatia.network.cache.NetworkResponseCache
import com.taltatia.network.client.AuthenticatedCachedOkHttpClient
import com.taltatia.network.client.AuthenticatedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

internal class DestinationsApiModule : KoinComponent {
    /**
     * The lazy delegate does its lookup on first read, which comes after init has loaded the
     * module, and the single definition hands back the same instance on each read.
     */
    val destinationsApi: DestinationsApi by inject()

    init {
        // Definitions exist only once an instance of this class has been constructed, so nothing
        // can resolve DestinationsApi through Koin before that.
        loadKoinModules(
            module {
                // Retrofit service backed by the plain authenticated client
                factory(QUALIFIER_API_NO_CACHE) {
                    // As a factory, each resolution builds a new Retrofit and service and reads
                    // the base URL from the configuration at that moment. DestinationsApi is a
                    // single, so for it this runs once.
                    val apiConfig = get<ApiConfigProvider>()
                    val client = get<AuthenticatedOkHttpClient>()

                    // Embedded "contents" entries deserialize as the call's element type (else as OfferNetworkModel).
                    // Shelf content needs its own deserializer.
                    return@factory Retrofit.Builder()
                        .addConverterFactory(
                            JsonSerializerBuilder()
                                .withTypeAdapter(
                                    Embedded::class.java,
                                    EmbeddedDeserializer<OfferNetworkModel>(
                                        mapOf("contents" to OfferNetworkModel::class.java)
                                    )
                                )
                                .withTypeAdapter(Links::class.java, LinksDeserializer())
                                .withTypeAdapter(
                                    ContentResponseModel::class.java,
                                    ShelfContentModelDeserializer()
                                )
                                .create()
                                .retrofitConverterFactory
                        )
                        .baseUrl(apiConfig.apiConfiguration.destinationsApiUrl)
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(DestinationsApiRetroService::class.java)
                }

                // Retrofit service backed by the caching authenticated client
                factory(QUALIFIER_API_CACHE) {
                    val apiConfig = get<ApiConfigProvider>()
                    val client = get<AuthenticatedCachedOkHttpClient>()

                    // Matches the uncached service except for the client. Keep both converter
                    // setups in step, or the two services would parse the same JSON differently.
                    return@factory Retrofit.Builder()
                        .addConverterFactory(
                            JsonSerializerBuilder()
                                .withTypeAdapter(
                                    Embedded::class.java,
                                    EmbeddedDeserializer<OfferNetworkModel>(
                                        mapOf("contents" to OfferNetworkModel::class.java)
                                    )
                                )
                                .withTypeAdapter(Links::class.java, LinksDeserializer())
                                .withTypeAdapter(
                                    ContentResponseModel::class.java,
                                    ShelfContentModelDeserializer()
                                )
                                .create()
                                .retrofitConverterFactory
                        )
                        .baseUrl(apiConfig.apiConfiguration.destinationsApiUrl)
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(DestinationsApiRetroService::class.java)
                }

                // A single, so cached entries persist across calls instead of being lost with each
                // resolution. The arguments come to 15 and 2 minutes × 60,000 = 120,000 ms.
                single<NetworkResponseCache<String, SimilarBrochureResponseV2>>(QUALIFIER_CACHE_LAST_PAGE) {
                    ExpiringLruCache(
                        MAX_CACHE_SIZE,
                        TimeUnit.MINUTES.toMillis(CACHE_DURATION_MINUTES)
                    )
                }

                // This needs its own qualifier because Koin keys definitions by class, and generic
                // arguments are erased. Both caches are a plain NetworkResponseCache to Koin, so
                // without distinct qualifiers they would collide.
                single<NetworkResponseCache<String, CategoriesApiResponseV2>>(QUALIFIER_CATEGORIES) {
                    ExpiringLruCache(
                        MAX_CACHE_SIZE,
                        TimeUnit.MINUTES.toMillis(CACHE_DURATION_MINUTES)
                    )
                }

                single {
                    // Each get infers its type from the constructor parameter in that position,
                    // and the qualifier picks the instance. Reordering these arguments would pass
                    // the wrong cache or service.
                    DestinationsApi(
                        get(QUALIFIER_CACHE_LAST_PAGE),
                        get(QUALIFIER_CATEGORIES),
                        get(QUALIFIER_API_NO_CACHE),
                        get(QUALIFIER_API_CACHE)
                    )
                }
            }
        )
    }

    companion object {
        /**
         * Converted to milliseconds where the caches are created, and shared by both caches.
         */
        private const val CACHE_DURATION_MINUTES = 2L
        private const val MAX_CACHE_SIZE = 15

        /**
         * These strings are the Koin keys. Changing one in a single place breaks resolution of the
         * matching definition.
         */
        internal val QUALIFIER_API_CACHE = StringQualifier("destinations_api_retrofit_cache")
        internal val QUALIFIER_API_NO_CACHE = StringQualifier("destinations_api_retrofit")
        internal val QUALIFIER_CACHE_LAST_PAGE = StringQualifier("last_page_response_cache")
        internal val QUALIFIER_CATEGORIES = StringQualifier("categories_response_cache")
    }
}
