/*
 * Builds a Retrofit client once at construction and forwards each theme config request to it,
 * returning the parsed response as an RxJava Single.
 */
package com.taltatia.zenrorix.api.themed;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.network.HttpClientBuilder;

import io.reactivex.Single;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@ApplicationScope
public final class ThemedLandingPageApiImpl implements ThemedLandingPageApi {

    private final ThemedLandingPageRetroService service;

    public ThemedLandingPageApiImpl(HttpClientBuilder httpClientBuilder,
            String destinationsApiUrl) {

        // Gson turns JSON bodies into response objects and the RxJava2 adapter lets the service
        // return Single; Retrofit rejects a base URL whose path does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(destinationsApiUrl)
                .client(httpClientBuilder.build()).build();

        service = retrofit.create(ThemedLandingPageRetroService.class);
    }

    @Override
    public Single<ThemedLandingPageResponse> getThemedLandingPageConfig(String themeId) {
        return service.getThemeConfig(themeId);

    }
}
