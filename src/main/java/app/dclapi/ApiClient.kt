package app.dclapi

import app.apiconfig.ApiSettingsSource
import app.brochure9.DclId
import app.headers2.DelegatingOkHttpClient
import app.serialization.GsonHelper
import dclapi.DclApi
import dclapi.DclPricesResponse
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The DCL service over HTTP, on the DCL API URL of the current configuration.
 */
class ApiClient(
    private val okHttpClient: DelegatingOkHttpClient,
    private val apiSettingsSource: ApiSettingsSource,
    private val gsonHelper: GsonHelper,
) : DclApi {

    private interface DclService {
        @GET("v1/dcl/{dclId}/prices")
        suspend fun fetchPrices(
            @Path("dclId") dclId: String,
            @Query("lat") latitude: Double,
            @Query("lng") longitude: Double,
        ): DclPricesResponse
    }

    // Built on first use, so the base URL is the one configured at that time.
    private val service: DclService by lazy {
        Retrofit.Builder()
            .addConverterFactory(gsonHelper.adapterFactory)
            .baseUrl(apiSettingsSource.getConfiguration().dclApiUrl)
            .client(okHttpClient)
            .build()
            .create(DclService::class.java)
    }

    override suspend fun fetchPrices(dclId: DclId, latitude: Double, longitude: Double): DclPricesResponse =
        service.fetchPrices(dclId.stringId, latitude, longitude)
}
