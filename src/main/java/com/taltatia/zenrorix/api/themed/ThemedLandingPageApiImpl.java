package com.taltatia.zenrorix.api.themed;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.network.HttpClientBuilder;

import io.reactivex.Single;

import p.G;
import p.L.a.h_2;
import p.M.a.a;

@ApplicationScope
public final class ThemedLandingPageApiImpl implements ThemedLandingPageApi {

    /**
     * Built once in the constructor and shared by every request this instance makes.
     */
    private final ThemedLandingPageRetroService service;

    public ThemedLandingPageApiImpl(HttpClientBuilder httpClientBuilder,
            String destinationsApiUrl) {

        G retrofit = new G.b()
                .a(a.b())
                .a(h_2.a())
                .a(destinationsApiUrl)
                .a(httpClientBuilder.build()).a();

        service = retrofit.a(ThemedLandingPageRetroService.class);
    }

    @Override
    public Single<ThemedLandingPageResponse> getThemedLandingPageConfig(String themeId) {
        // Hands themeId to the service unchanged, with no caching or retry.
        return service.getThemeConfig(themeId);

    }
}
