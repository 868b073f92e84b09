package com.taltatia.zenrorix.api.account;

import com.taltatia.zenrorix.api.account.request.DatasetApiRequest;
import com.taltatia.zenrorix.api.account.response.TaltatiaAccountResponse;
import com.taltatia.zenrorix.api.account.response.DatasetApiResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

/**
 * Remote account endpoints keyed by delivery channel and installation id. All arguments must be
 * non-null because each one is put into the request path.
 */
public interface GlobalAccountApi {

    /**
     * Gets a Taltatia account id for the given user
     */
    @NonNull
    Single<TaltatiaAccountResponse> getTaltatiaAccountId(@NonNull String deliveryChannel, @NonNull String installationId);

    /**
     * Gets the dataset for the given dataset name, delivery channel and installation id.
     */
    @NonNull
    Single<DatasetApiResponse> getDataset(@NonNull String deliveryChannel, @NonNull String installationId, @NonNull String dataset);

    /**
     * Updates a dataset for the given dataset name, delivery channel and installation id.
     */
    @NonNull
    Completable updateDataset(@NonNull String deliveryChannel, @NonNull String installationId, @NonNull String dataset, @NonNull DatasetApiRequest body);

}
