/*
 * Builds a Retrofit client for the content endpoints and exposes suspend calls that return the
 * network models. The constructor reads the content API base URL and attaches the authenticated
 * OkHttp client. It adds a JSON converter whose Embedded and Links types use custom deserializers,
 * then creates the ContentApiRemoteService proxy once. Each public method forwards to that proxy;
 * methods taking several ids first join them into one comma-separated query value.
 */
package com.taltatia.api.content.data

import com.taltatia.api.content.data.model.BrochureNetworkModel
import com.taltatia.api.content.data.model.BrochurePageNetworkModel
import com.taltatia.api.content.data.model.BrochurePagePreviewNetworkModel
import com.taltatia.api.content.data.model.OfferNetworkModel
import com.taltatia.api.content.data.model.PublisherNetworkModel
import com.taltatia.api.content.data.model.StoreNetworkModel
import com.taltatia.api.content.domain.model.BrochureIdWithPage
import com.taltatia.api.model.hal.Embedded
import com.taltatia.api.model.hal.Links
import com.taltatia.api.model.hal.Page
import com.taltatia.api.serializer.EmbeddedDeserializer
import com.taltatia.api.serializer.LinksDeserializer
import com.taltatia.data.serializer.json.JsonSerializerBuilder
import com.taltatia.network.client.AuthenticatedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit

class ContentApi(
    authenticatedOkHttpClient: AuthenticatedOkHttpClient,
    apiConfigProvider: ApiConfigProvider,
    jsonSerializerBuilder: JsonSerializerBuilder,
) {

    /**
     * Built eagerly during construction, so contentApiUrl is read once and a later change in the
     * configuration is not picked up by this instance.
     */
    private val service: ContentApiRemoteService = run {
        // The map tells EmbeddedDeserializer which model class belongs to each embedded key; for
        // example, entries under content:brochures go with BrochureNetworkModel.
        val contentApiSerializer = jsonSerializerBuilder
            .withTypeAdapter(
                Embedded::class.java,
                EmbeddedDeserializer<Any>(
                    hashMapOf(
                        "content:publishers" to PublisherNetworkModel::class.java,
                        "content:brochures" to BrochureNetworkModel::class.java,
                        "content:stores" to StoreNetworkModel::class.java,
                        "contents" to OfferNetworkModel::class.java
                    )
                )
            ).withTypeAdapter(
                Links::class.java, LinksDeserializer()
            ).create()

        // Retrofit requires the base URL to end with a slash, since the relative paths declared in
        // ContentApiRemoteService are resolved against it.
        Retrofit.Builder()
            .baseUrl(apiConfigProvider.apiConfiguration.contentApiUrl)
            .client(authenticatedOkHttpClient)
            .addConverterFactory(contentApiSerializer.retrofitConverterFactory)
            .addCallAdapterFactory(CoroutineCallAdapterFactory.invoke())
            .build()
            .create(ContentApiRemoteService::class.java)
    }

    suspend fun getBrochure(id: Long): BrochureNetworkModel {
        return service.getBrochure(id)
    }

    suspend fun getBrochures(ids: List<Long>): Page<BrochureNetworkModel> {
        // For ids 3, 7 and 12 the query value is "3,7,12"; the list is not split, so
        // MAX_BROCHURE_IDS_PER_CALL is not applied here.
        val joinToString = ids.joinToString(",")
        return service.getBrochures(joinToString)
    }

    suspend fun getBrochuresForStore(storeId: Long): Page<BrochureNetworkModel> {
        return service.getBrochuresForStore(storeId)
    }

    suspend fun getOffer(id: String): OfferNetworkModel {
        return service.getOffer(id)
    }

    suspend fun getPublisher(publisherId: Long): PublisherNetworkModel {
        return service.getPublisher(publisherId)
    }

    suspend fun getPublishers(publisherIds: List<Long>): Page<PublisherNetworkModel> {
        return service.getPublishers(publisherIds.joinToString(","))
    }

    suspend fun getStore(storeId: Long): StoreNetworkModel {
        return service.getStore(storeId)
    }

    suspend fun getBrochurePage(brochureId: Long, page: Int): BrochurePageNetworkModel {
        return service.getBrochurePage(brochureId, page)
    }

    suspend fun getBrochurePages(id: Long): List<BrochurePageNetworkModel> {
        return service.getBrochurePages(id)
    }

    suspend fun getBrochurePagePreviews(brochureIdPagePairs: List<BrochureIdWithPage>): List<BrochurePagePreviewNetworkModel> {
        // Each pair becomes brochureId:page, so brochure 5 page 2 and brochure 9 page 1 give
        // "5:2,9:1".
        val brochureIdPagePairsString = brochureIdPagePairs.joinToString(",") { pair ->
            "${pair.brochureId}:${pair.page}"
        }
        return service.getBrochurePagePreviews(brochureIdPagePairsString)
    }

    /**
     * count is sent as the size query parameter, and this default of 200 is the one that callers
     * of ContentApi get.
     */
    suspend fun getSolveRio(id: Long, count: Int = 200): Page<OfferNetworkModel> {
        return service.getSolveRio(id, count)
    }

    /**
     * The URL is passed to Retrofit as given: a relative one is resolved against contentApiUrl,
     * and an absolute one replaces it.
     */
    suspend fun followSolveRio(url: String): Page<OfferNetworkModel> {
        return service.followSolveRio(url)
    }

    /**
     * Nothing in this class checks these limits before joining ids into a request.
     */
    companion object {
        const val MAX_BROCHURE_IDS_PER_CALL = 120
        const val MAX_BROCHURE_ID_WITH_PAGE_PER_CALL = 80
        const val MAX_PUBLISHER_IDS_PER_CALL = 120
    }
}
