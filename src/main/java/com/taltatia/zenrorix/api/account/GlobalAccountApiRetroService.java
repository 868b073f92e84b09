package com.taltatia.zenrorix.api.account;

import com.taltatia.zenrorix.api.account.request.DatasetApiRequest;
import com.taltatia.zenrorix.api.account.response.TaltatiaAccountResponse;
import com.taltatia.zenrorix.api.account.response.DatasetApiResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

import p.N.a;
import p.N.e;
import p.N.h_2;
import p.N.l_2;
import p.N.p_2;

/**
 * Retrofit Service definition for the GlobalAccountApi
 */
public interface GlobalAccountApiRetroService {

    /**
     * Gets a Taltatia account id for the given user
     */
    @NonNull
    @e("/v1/deliveryChannel/{deliveryChannel}/installation/{installationId}/account")
    Single<TaltatiaAccountResponse> getTaltatiaAccountId(
            @NonNull @p_2("deliveryChannel") String deliveryChannel,
            @NonNull @p_2("installationId") String installationId);

    /**
     * Gets a dataset for the given dataset name, delivery channel and installation id.
     */
    @NonNull
    @e("/v1/deliveryChannel/{deliveryChannel}/installation/{installationId}/dataset/{dataset}")
    Single<DatasetApiResponse> getDataset(
            @NonNull @p_2("deliveryChannel") String deliveryChannel,
            @NonNull @p_2("installationId") String installationId,
            @NonNull @p_2("dataset") String dataset);

    /**
     * Updates a dataset for the given dataset name, delivery channel and installation id.
     */
    @NonNull
    @l_2("/v1/deliveryChannel/{deliveryChannel}/installation/{installationId}/dataset/{dataset}")
    Completable updateDataset(
            @NonNull @p_2("deliveryChannel") String deliveryChannel,
            @NonNull @p_2("installationId") String installationId,
            @NonNull @p_2("dataset") String dataset,
            @a DatasetApiRequest body,
            @NonNull @h_2("Content-Type") String contentType);
}
