package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.ab_test.FeatureFlag
import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.api.destinations.data.model.shelf.UserState
import com.taltatia.common.installation.session.SessionManager
import com.taltatia.settings.AppSettings

/**
 * Builds the shelf's user state from feature flags, the session count and the stored rate-us
 * interaction.
 */
class GetUserStateUseCase(
    private val featureFlagResolver: FeatureFlagResolver,
    private val appSettings: AppSettings,
    private val sessionManager: SessionManager
) {
    fun run() = UserState(
        isShelfTopicEnabled = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.ShelfTopic),
        sessionCount = sessionManager.getSessionCount(),
        lastDisplayedNotesSessionNumber = appSettings.preferences.lastInteractedWithRateUsSession,
        lastDisplayedNotesNumberSessionWasPositive = appSettings.preferences.lastRateUsInteractionWasYes,
        isShelfRateUsEnabled = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.RateUsTile),
        isCashbackEnabled = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.Cashback),
        isBlogCarouselEnabled = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.BlogCarousel),
        isDorneTecCarouselEnabled = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.DorneTecCarousel)
    )
}
