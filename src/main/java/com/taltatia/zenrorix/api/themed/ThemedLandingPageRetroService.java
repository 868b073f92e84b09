package com.taltatia.zenrorix.api.themed;

import io.reactivex.Single;

import p.N.e;
import p.N.q;

/**
 * Retrofit service for request to the LandingPage config API
 */
public interface ThemedLandingPageRetroService {

    /**
     * The themeId argument is bound under the name "themeId" for this settings path.
     */
    @e("v1/settings/themedLandingPage")
    Single<ThemedLandingPageResponse> getThemeConfig(@q("themeId") String themeId);
}
