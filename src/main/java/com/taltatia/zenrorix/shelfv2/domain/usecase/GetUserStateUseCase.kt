/*
 * Builds a UserState snapshot for the shelf from three sources: feature flags from the resolver,
 * the session count from the session manager, and the last rate-us interaction stored in app
 * preferences. Every value is read fresh on each call, and nothing is cached between calls.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.ab_test.FeatureFlag
import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.api.destinations.data.model.shelf.UserState
import com.taltatia.common.installation.session.SessionManager
import com.taltatia.settings.AppSettings

class GetUserStateUseCase(
    private val featureFlagResolver: FeatureFlagResolver,
    private val appSettings: AppSettings,
    private val sessionManager: SessionManager
) {
    /**
     * Five flags are resolved, one per FeatureFlag. The rate-us data pairs the session of the last
     * interaction with whether that interaction was a yes.
     */
    fun run() = UserState(
        topicShelfFlag = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.ShelfTopic),
        currentSession = sessionManager.sessionCount,
        rateUsLastInteractionSession = appSettings.preferences.lastInteractedWithRateUsSession,
        rateUsLastInteractionWasYes = appSettings.preferences.lastRateUsInteractionWasYes,
        rateUsFlag = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.RateUsTile),
        cashbackOffersV2Flag = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.Cashback),
        blogCarouselFlag = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.BlogCarousel),
        dorneTecCarouselFlag = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.DorneTecCarousel)
    )
}
