/*
 * Declares one call that returns themed landing page settings as a Single.
 */
package com.taltatia.zenrorix.api.themed;

import io.reactivex.Single;

/**
 * LandingPage backend API
 */
public interface ThemedLandingPageApi {

    Single<ThemedLandingPageResponse> getThemedLandingPageConfig(String themeId);
}
