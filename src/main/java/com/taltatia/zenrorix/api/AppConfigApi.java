package com.taltatia.zenrorix.api;

import com.taltatia.zenrorix.api.loyalty_cards.LoyaltyProgramsListApiReponse;
import com.taltatia.zenrorix.api.publisher.response.SeasonalityApiResponse;

import io.reactivex.Single;

/**
 * Remote app configuration. Each call returns a Single that emits one parsed response or an error.
 */
public interface AppConfigApi {

    /**
     * @return the list of all loyalty programs
     */
    Single<LoyaltyProgramsListApiReponse> getAllLoyaltyPrograms();

    /**
     * @return the seasonality configuration
     */
    Single<SeasonalityApiResponse> getSeasonality();
}
