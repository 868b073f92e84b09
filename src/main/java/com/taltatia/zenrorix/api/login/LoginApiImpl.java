/*
 * Implements LoginApi by building one Retrofit client in the constructor and forwarding every
 * login call to the LoginRetroService proxy it creates. The returned Completable sends the HTTP
 * request only once it is subscribed.
 */
package com.taltatia.zenrorix.api.login;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import io.reactivex.Completable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginApiImpl implements LoginApi {

    private final LoginRetroService service;

    LoginApiImpl(HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        // Retrofit requires this base URL to end with "/", and the service's relative path
        // v1/login/... is resolved against it.
        retrofitBuilder.baseUrl(baseUrlProvider.getUserTrackingBaseUrl());
        retrofitBuilder.client(httpClientBuilder.build());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        service = retrofitBuilder.build().create(LoginRetroService.class);
    }

    @Override
    public Completable loginSocial(String social,
                                  String cognitoOpenIdToken,
                                  String googleToken,
                                  String installationId) {
        return service.loginSocial(social, cognitoOpenIdToken, googleToken, installationId);
    }
}
