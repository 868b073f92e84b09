/*
 * Retrofit contract for fetching the account of one installation on one delivery channel.
 */
package app.delivery

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface DeliveryChannelApi {
    /**
     * Both path values go into the URL, and every request carries the internal-ids header.
     */
    @GET("/v1/deliveryChannel/{deliveryChannel}/installation/{installationId}/account")
    @Headers("X-Internal-Keep-Internal-Ids: Yes")
    suspend fun fetchAccount(
        @Path("deliveryChannel") deliveryChannel: String,
        @Path("installationId") installationId: String,
    ): DeliveryChannelAccount
}
