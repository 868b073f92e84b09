/*
 * Declares the two endpoint paths, loyaltyPrograms.json and seasonality.json, through annotation
 * e. AppConfigApiImpl gets its implementation from a builder and forwards each call here
 * unchanged.
 */
package com.taltatia.zenrorix.api;

import com.taltatia.zenrorix.api.loyalty_cards.LoyaltyProgramsListApiReponse;
import com.taltatia.zenrorix.api.publisher.response.SeasonalityApiResponse;

import io.reactivex.Single;

import p.N.e;

public interface AppConfigRetroService {

    /**
     * @return a list with all loyalty programs.
     */
    @e("/mobile-loyalty-programs/loyaltyPrograms.json")
    Single<LoyaltyProgramsListApiReponse> getAllLoyaltyPrograms();

    /**
     * @return the seasonality configuration.
     */
    @e("/mobile-configuration-files/seasonality.json")
    Single<SeasonalityApiResponse> getSeasonality();
}
