package com.taltatia.zenrorix.api.themed;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for request to the LandingPage config API
 */
public interface ThemedLandingPageRetroService {

    /**
     * The themeId argument is bound under the name "themeId" for this settings path.
     */
    @GET("v1/settings/themedLandingPage")
    Single<ThemedLandingPageResponse> getThemeConfig(@Query("themeId") String themeId);
}
