/*
 * Fetches the loyalty program list from the static web host without authentication. The
 * constructor builds one Retrofit service for the configured static web base URL, using the shared
 * JSON serializer's converter. getLoyaltyPrograms then hands each call to that service.
 */
package com.taltatia.api.staticweb.data

import com.taltatia.api.staticweb.data.model.LoyaltyProgramsListApiReponse
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.network.client.UnauthenticatedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider
import retrofit2.Retrofit

class AppConfigApi(
    unauthenticatedOkHttpClient: UnauthenticatedOkHttpClient,
    apiConfigProvider: ApiConfigProvider,
    jsonSerializer: JsonSerializer
) {
    // Retrofit builder: converter factory, base URL, client, build, create
    private val service: AppConfigRetroService =
        Retrofit.Builder()
            .addConverterFactory(jsonSerializer.retrofitConverterFactory)
            .baseUrl(apiConfigProvider.apiConfiguration.staticWebBaseUrl)
            .client(unauthenticatedOkHttpClient)
            .build()
            .create(AppConfigRetroService::class.java)

    /**
     * Suspends until the response is decoded; network, HTTP or parse failures reach the caller as
     * thrown exceptions.
     */
    internal suspend fun getLoyaltyPrograms(): LoyaltyProgramsListApiReponse {
        return service.getLoyaltyPrograms()
    }
}
