/*
 * Builds a Retrofit client for DeliveryChannelApi once per instance and hands fetchAccount calls
 * straight to it.
 */
package app.delivery

import app.apiconfig.ApiSettingsSource
import app.headers2.DelegatingOkHttpClient
import app.serialization.GsonHelper
import retrofit2.Retrofit

class DeliveryChannelService(
    authenticatedOkHttpClient: DelegatingOkHttpClient,
    apiConfigProvider: ApiSettingsSource,
    jsonSerializer: GsonHelper,
) {
    /**
     * Built at construction from globalAccountApiUrl, which is read once, so a later change to the
     * settings does not reach this instance. Responses are parsed by the GsonHelper converter.
     */
    private val deliveryChannelApi: DeliveryChannelApi =
        Retrofit.Builder().addConverterFactory(jsonSerializer.adapterFactory)
            .baseUrl(apiConfigProvider.getConfiguration().globalAccountApiUrl)
            .client(authenticatedOkHttpClient).build()
            .create(DeliveryChannelApi::class.java)

    suspend fun fetchAccount(deliveryChannel: String, installationId: String) =
        deliveryChannelApi.fetchAccount(deliveryChannel, installationId)
}
