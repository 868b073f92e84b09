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

import m.A;

import p.G;
import p.L.a.h_2;
import p.M.a.a;

/**
 * Implementation of the [GlobalAccountApi]
 */
@ApplicationScope
public final class GlobalAccountApiImpl implements GlobalAccountApi {

    @NonNull
    private final GlobalAccountApiRetroService service;

    private static final String MIME_TYPE_JSON = "application/json";

    public GlobalAccountApiImpl(
            @NonNull final TaltatiaHttpClientBuilder httpClientBuilder,
            @NonNull final BaseUrlProvider baseUrlProvider,
            @NonNull final GlobalAccountHeadersInterceptor headersInterceptor) {
        final G.b builder = new G.b();
        builder.a(a.b());
        // The base URL comes from BaseUrlProvider, not from a string resource as in
        // AppConfigApiImpl.
        builder.a(baseUrlProvider.getGlobalAccountApiUrl());
        // headersInterceptor is added to this builder before the client is built from it. Every
        // request of this service therefore passes through it, while AppConfigApiImpl requests do
        // not.
        final A.a okhttpClientBuilder = httpClientBuilder.getOkhttpClientBuilder();
        okhttpClientBuilder.a(headersInterceptor);
        builder.a(new A(okhttpClientBuilder));
        builder.a(h_2.a());
        service = (GlobalAccountApiRetroService) builder.a().a(GlobalAccountApiRetroService.class);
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
        // Callers cannot choose the content type: MIME_TYPE_JSON is always passed for the
        // "Content-Type" parameter of the update call.
        return service.updateDataset(deliveryChannel, installationId, dataset, body, MIME_TYPE_JSON);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }

}
