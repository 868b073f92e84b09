/*
 * Source of seasonality configuration, delivered as an RxJava `Single`.
 */
package com.taltatia.zenrorix.repository.seasonality;

import com.taltatia.zenrorix.api.publisher.response.SeasonalityApiResponse;

import io.reactivex.Single;

public interface SeasonalityRepository {
    Single<SeasonalityApiResponse> getSeasonality();
}
