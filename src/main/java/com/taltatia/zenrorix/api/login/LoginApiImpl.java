package com.taltatia.zenrorix.api.login;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import io.reactivex.Completable;

import p.G;
import p.L.a.h_2;
import p.M.a.a;

/**
 * Passes straight through to LoginRetroService, with no caching or error mapping.
 */
public class LoginApiImpl implements LoginApi {

    private final LoginRetroService service;

    LoginApiImpl(HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
        G.b retrofitBuilder = new G.b();
        retrofitBuilder.a(a.b());
        // Login requests go to the user tracking base URL, not the portal API URL used for mall
        // details.
        retrofitBuilder.a(baseUrlProvider.getUserTrackingBaseUrl());
        retrofitBuilder.a(httpClientBuilder.build());
        retrofitBuilder.a(h_2.a());
        // The service is built once per instance, so a change to the base URL only takes effect in
        // a new LoginApiImpl.
        service = retrofitBuilder.a().a(LoginRetroService.class);
    }

    @Override
    public Completable loginSocial(String social,
                                  String cognitoOpenIdToken,
                                  String googleToken,
                                  String installationId) {
        return service.loginSocial(social, cognitoOpenIdToken, googleToken, installationId);
    }
}
