/*
 * Serves the loyalty-program list and the seasonality configuration by forwarding each call to one
 * AppConfigRetroService instance created in the constructor. No operators are added, so results
 * and errors reach subscribers as the service emits them.
 */
package com.taltatia.zenrorix.api;

import android.content.Context;

import com.taltatia.common.network.TaltatiaHttpClientBuilder;
import com.taltatia.zenrorix.api.loyalty_cards.LoyaltyProgramsListApiReponse;
import com.taltatia.zenrorix.api.publisher.response.SeasonalityApiResponse;

import fr.taltatia.android.R;

import h.c.c.l_2;

import io.reactivex.Single;

import p.G;
import p.L.a.h_2;
import p.M.a.a;

public final class AppConfigApiImpl implements AppConfigApi {

    private final AppConfigRetroService service;

    /**
     * Configures the builder with a value from l_2, the static_web_base_url string resource, the
     * client from httpClientBuilder and h_2.a(), then casts the service it creates.
     */
    public AppConfigApiImpl(final Context context,
                            final TaltatiaHttpClientBuilder httpClientBuilder) {
        final G.b builder = new G.b();
        builder.a(a.a(new l_2().a()));
        builder.a(context.getString(R.string.static_web_base_url));
        builder.a(httpClientBuilder.build());
        builder.a(h_2.a());
        service = (AppConfigRetroService) builder.a().a(AppConfigRetroService.class);
    }

    // AppConfigApi implementation

    @Override
    public Single<LoyaltyProgramsListApiReponse> getAllLoyaltyPrograms() {
        return service.getAllLoyaltyPrograms();
    }

    @Override
    public Single<SeasonalityApiResponse> getSeasonality() {
        return service.getSeasonality();
    }
}
