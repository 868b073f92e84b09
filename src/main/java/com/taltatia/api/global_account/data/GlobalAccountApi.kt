/*
 * Wraps a Retrofit client for the global-account endpoints so callers make plain suspend calls.
 * The constructor builds the Retrofit service once from the JSON converter, the configured base
 * URL and the authenticated cached client. Each public method forwards its arguments by name to
 * the matching service call, and updateDataset also supplies the JSON content type.
 */
package com.taltatia.api.global_account.data

import com.taltatia.api.global_account.data.model.TaltatiaAccountIdNetworkModel
import com.taltatia.api.global_account.data.model.DatasetNetworkModel
import com.taltatia.api.global_account.data.model.DatasetRequestNetworkModel
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.network.client.AuthenticatedCachedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider
import retrofit2.Retrofit

internal class GlobalAccountApi(
    authenticatedCachedOkHttpClient: AuthenticatedCachedOkHttpClient,
    apiConfigProvider: ApiConfigProvider,
    jsonSerializer: JsonSerializer
) {

    private val service: GlobalAccountApiRetroService

    companion object {
        private const val MIME_TYPE_JSON = "application/json"
    }

    init {
        // The base URL is read only here, at construction, so the built service keeps the value it
        // had then.
        service = Retrofit.Builder()
            .apply {
                addConverterFactory(jsonSerializer.retrofitConverterFactory)
                baseUrl(apiConfigProvider.apiConfiguration.globalAccountApiUrl)
                // Every request goes through this client instead of a default one, so it gets
                // whatever authentication and caching that client applies.
                callFactory(authenticatedCachedOkHttpClient)
            }
            .build()
            .create(GlobalAccountApiRetroService::class.java)
    }

    suspend fun getTaltatiaAccountId(
        deliveryChannel: String,
        installationId: String
    ): TaltatiaAccountIdNetworkModel {
        return service.getTaltatiaAccountId(
            deliveryChannel = deliveryChannel,
            installationId = installationId
        )
    }

    suspend fun getDataset(
        deliveryChannel: String,
        installationId: String,
        datasetName: String
    ): DatasetNetworkModel {
        return service.getDataset(
            deliveryChannel = deliveryChannel,
            installationId = installationId,
            datasetName = datasetName
        )
    }

    suspend fun updateDataset(
        deliveryChannel: String,
        installationId: String,
        datasetName: String,
        datasetNetworkModel: DatasetRequestNetworkModel
    ) {
        // Returns nothing and drops any response body, so only failures, raised as exceptions,
        // reach the caller.
        service.updateDataset(
            deliveryChannel = deliveryChannel,
            installationId = installationId,
            datasetName = datasetName,
            datasetNetworkModel = datasetNetworkModel,
            mimeType = MIME_TYPE_JSON
        )
    }

}
