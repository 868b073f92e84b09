/*
 * Fetches seasonality data from `AppConfigApi` and keeps the last successful response in memory
 * for 15 minutes. Within that window, calls return the cached value. After it, calls return the
 * network `Single`, which logs failures to Firebase and refreshes the cache and expiry time when
 * it succeeds.
 */
package com.taltatia.zenrorix.repository.seasonality;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.zenrorix.api.AppConfigApi;
import com.taltatia.zenrorix.api.publisher.response.SeasonalityApiResponse;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;

import java.util.Collections;

import io.reactivex.Single;

/**
 * Repository that gets seasonality data and caches it for a limited time
 */

@ApplicationScope
public final class SeasonalityRepositoryImpl implements SeasonalityRepository {
    /**
     * 15 × 60 × 1000 = 900000 ms, which is 15 minutes.
     */
    public static final int CACHE_EXPIRY_TIME = 15 * 60 * 1000;

    public static final Companion Companion = new Companion();

    private final AppConfigApi appConfigApi;
    /**
     * Null until the first successful fetch. It is written inside the success callback on whatever
     * thread the API emits on.
     */
    private SeasonalityApiResponse seasonalityCache;
    private final FirebaseWrapper firebaseWrapper;
    private long cacheExpirationTimeForSeasonalityCache;

    public SeasonalityRepositoryImpl(
            AppConfigApi appConfigApi, FirebaseWrapper firebaseWrapper) {
        this.appConfigApi = appConfigApi;
        this.firebaseWrapper = firebaseWrapper;
    }

    @Override
    public Single<SeasonalityApiResponse> getSeasonality() {
        Single<SeasonalityApiResponse> observable;

        // The cache is checked when `getSeasonality()` is called, not when the result is
        // subscribed to. A `Single` held for later still uses the choice made at call time.
        if (seasonalityCache != null && cacheExpirationTimeForSeasonalityCache > System.currentTimeMillis()) {
            observable = Single.just(seasonalityCache);
        } else {
            // Nothing is fetched or cached until the returned `Single` is subscribed to. Each
            // subscription makes its own request.
            observable = appConfigApi.getSeasonality()
                    .doOnError(it -> firebaseWrapper.logCustomEvent(
                            "Seasonality json fail", Collections.singletonMap(
                                    "error", it.getLocalizedMessage())))
                    .doOnSuccess(it -> {
                        seasonalityCache = it;
                        // The expiry is measured from when the response arrives, not from when the
                        // request was made.
                        cacheExpirationTimeForSeasonalityCache = System.currentTimeMillis() + CACHE_EXPIRY_TIME;
                    });
        }

        return observable;
    }

    public static final class Companion {
        private Companion() {}
    }
}
