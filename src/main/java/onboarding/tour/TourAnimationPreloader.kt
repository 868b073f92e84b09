/*
 * Decides whether to warm up a tour animation through the injected preloadAnimation callback, and
 * which one, returning that callback's result. It also passes cache clearing through to the
 * injected callback.
 */
package onboarding.tour

import app.language4.ApplicationInfo
import de.zenrorix.android.R
import tour.pages.TourPages
import app.screen2.ComposeScreen

/**
 * Handles preloading of the tour animation.
 */
class TourAnimationPreloader(
    private val isAnimationsDisabled: () -> Boolean,
    private val applicationInfo: ApplicationInfo,
    private val preloadAnimation: suspend (Int) -> Boolean,
    private val clearLottieCache: () -> Unit,
) {

    fun clearCache() {
        clearLottieCache()
    }

    suspend fun preloadTourAnimation(preloadWelcomePage: Boolean): Boolean {

        // Returns false only when animations are disabled and the tour feature is off; with
        // animations disabled but the tour on, preloading still goes ahead.
        if (isAnimationsDisabled()) {
            if (!applicationInfo.features.isTourEnabled) {
                return false
            }
        }

        if (preloadWelcomePage) {
            // Uses the animation that the welcome screen plays (TourFragment's activation view).
            return preloadAnimation(R.raw.feature_activation_video)
        }

        return preloadAnimation(
            TourPages.pagesFor(0, ComposeScreen.InjectionParameters.Full).screenModel.animationResourceId,
        )
    }
}
