/*
 * Declares the Retrofit endpoints that read an installation's account id and read or write a named
 * dataset, each keyed by delivery channel and installation id in the path.
 */
package com.taltatia.api.global_account.data

import com.taltatia.api.global_account.data.model.TaltatiaAccountIdNetworkModel
import com.taltatia.api.global_account.data.model.DatasetNetworkModel
import com.taltatia.api.global_account.data.model.DatasetRequestNetworkModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface GlobalAccountApiRetroService {

    @GET("/v1/deliveryChannel/{deliveryChannel}/installation/{installationId}/account")
    suspend fun getTaltatiaAccountId(
        @Path("deliveryChannel") deliveryChannel: String,
        @Path("installationId") installationId: String
    ): TaltatiaAccountIdNetworkModel

    @GET("/v1/deliveryChannel/{deliveryChannel}/installation/{installationId}/dataset/{dataset}")
    suspend fun getDataset(
        @Path("deliveryChannel") deliveryChannel: String,
        @Path("installationId") installationId: String,
        @Path("dataset") datasetName: String
    ): DatasetNetworkModel

    /**
     * Same path as getDataset; the converter encodes the body, and Content-Type comes from the
     * caller's argument.
     */
    @POST("/v1/deliveryChannel/{deliveryChannel}/installation/{installationId}/dataset/{dataset}")
    suspend fun updateDataset(
        @Path("deliveryChannel") deliveryChannel: String,
        @Path("installationId") installationId: String,
        @Path("dataset") datasetName: String,
        @Body() datasetNetworkModel: DatasetRequestNetworkModel,
        @Header("Content-Type") mimeType: String
    )

}
