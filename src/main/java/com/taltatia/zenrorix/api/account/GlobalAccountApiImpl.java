/*
 * Talks to the global account service over HTTP. The constructor assembles a Retrofit instance
 * with Gson conversion, the global account base URL, an OkHttp client carrying
 * GlobalAccountHeadersInterceptor and the RxJava 2 call adapter, and each interface method then
 * forwards to the generated GlobalAccountApiRetroService. Reads come back as Single values and the
 * dataset update as a Completable. updateDataset is the only method that adds an argument of its
 * own, the JSON content type.
 */
package com.taltatia.zenrorix.api.account;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.TaltatiaHttpClientBuilder;
import com.taltatia.common.network.GlobalAccountHeadersInterceptor;
import com.taltatia.zenrorix.api.account.request.DatasetApiRequest;
import com.taltatia.zenrorix.api.account.response.TaltatiaAccountResponse;
import com.taltatia.zenrorix.api.account.response.DatasetApiResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of the [GlobalAccountApi]
 */
@ApplicationScope
public final class GlobalAccountApiImpl implements GlobalAccountApi {

    @NonNull
    private final GlobalAccountApiRetroService service;

    /**
     * Sent as the Content-Type header on dataset updates, because the Retrofit method for
     * updateDataset takes that header as an explicit parameter.
     */
    private static final String MIME_TYPE_JSON = "application/json";

    public GlobalAccountApiImpl(
            @NonNull final TaltatiaHttpClientBuilder httpClientBuilder,
            @NonNull final BaseUrlProvider baseUrlProvider,
            @NonNull final GlobalAccountHeadersInterceptor headersInterceptor) {
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.baseUrl(baseUrlProvider.getGlobalAccountApiUrl());
        final OkHttpClient.Builder okhttpClientBuilder = httpClientBuilder.getOkhttpClientBuilder();
        // Every request made through the client built on the next line passes through
        // headersInterceptor.
        okhttpClientBuilder.addInterceptor(headersInterceptor);
        builder.client(okhttpClientBuilder.build());
        // Without the RxJava 2 adapter, Retrofit could not return Single and Completable from the
        // service methods.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        service = (GlobalAccountApiRetroService) builder.build().create(GlobalAccountApiRetroService.class);
    }

    // GlobalAccountApi implementation

    @NonNull
    @Override
    public Single<TaltatiaAccountResponse> getTaltatiaAccountId(@NonNull String deliveryChannel, @NonNull String installationId) {
        return service.getTaltatiaAccountId(deliveryChannel, installationId);
    }

    @NonNull
    @Override
    public Single<DatasetApiResponse> getDataset(@NonNull String deliveryChannel, @NonNull String installationId, @NonNull String dataset) {
        return service.getDataset(deliveryChannel, installationId, dataset);
    }

    @NonNull
    @Override
    public Completable updateDataset(@NonNull String deliveryChannel, @NonNull String installationId, @NonNull String dataset, @NonNull DatasetApiRequest body) {
        return service.updateDataset(deliveryChannel, installationId, dataset, body, MIME_TYPE_JSON);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }

}
