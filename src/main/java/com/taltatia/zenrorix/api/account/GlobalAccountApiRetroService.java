package com.taltatia.zenrorix.api.account;

import com.taltatia.zenrorix.api.account.request.DatasetApiRequest;
import com.taltatia.zenrorix.api.account.response.TaltatiaAccountResponse;
import com.taltatia.zenrorix.api.account.response.DatasetApiResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit Service definition for the GlobalAccountApi
 */
public interface GlobalAccountApiRetroService {

    /**
     * Gets a Taltatia account id for the given user
     */
    @NonNull
    @GET("/v1/deliveryChannel/{deliveryChannel}/installation/{installationId}/account")
    Single<TaltatiaAccountResponse> getTaltatiaAccountId(
            @NonNull @Path("deliveryChannel") String deliveryChannel,
            @NonNull @Path("installationId") String installationId);

    /**
     * Gets a dataset for the given dataset name, delivery channel and installation id.
     */
    @NonNull
    @GET("/v1/deliveryChannel/{deliveryChannel}/installation/{installationId}/dataset/{dataset}")
    Single<DatasetApiResponse> getDataset(
            @NonNull @Path("deliveryChannel") String deliveryChannel,
            @NonNull @Path("installationId") String installationId,
            @NonNull @Path("dataset") String dataset);

    /**
     * Updates a dataset for the given dataset name, delivery channel and installation id.
     */
    @NonNull
    @PUT("/v1/deliveryChannel/{deliveryChannel}/installation/{installationId}/dataset/{dataset}")
    Completable updateDataset(
            @NonNull @Path("deliveryChannel") String deliveryChannel,
            @NonNull @Path("installationId") String installationId,
            @NonNull @Path("dataset") String dataset,
            @Body DatasetApiRequest body,
            @NonNull @Header("Content-Type") String contentType);
}
