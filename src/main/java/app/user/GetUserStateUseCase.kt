package app.user

import app.userstate.UserState
import com.taltatia.ab_test.FeatureFlag
import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.settings.PreferencesSettings
import identity.CountedLabel

/**
 * Builds the shelf's user state from the feature flags, the session count and the stored rate-us
 * interaction. The story carousel has no flag of its own: the shelf always shows one it is given,
 * so the state says it takes one. Referral and the boost factor, without flags of their own, are
 * off, and the content ranking keeps its default variant.
 */
class GetUserStateUseCase(
    private val featureFlagResolver: FeatureFlagResolver,
    private val preferencesSettings: PreferencesSettings,
    private val sessionIdProvider: CountedLabel,
) {
    fun getUserState(): UserState = UserState(
        topicShelfFlag = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.ShelfTopic),
        currentSession = sessionIdProvider.count,
        rateUsLastInteractionSession = preferencesSettings.lastInteractedWithRateUsSession,
        rateUsLastInteractionWasYes = preferencesSettings.lastRateUsInteractionWasYes,
        rateUsFlag = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.RateUsTile),
        cashbackOffersV2Flag = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.Cashback),
        blogCarouselFlag = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.BlogCarousel),
        dorneTecCarouselFlag = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.DorneTecCarousel),
        referralFlag = false,
        storyCarouselFlag = true,
        contentRankingVariant = "",
        automatedBoostFactorFlag = false,
    )
}
