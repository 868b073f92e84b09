/*
 * Registers the onboarding tour's dependencies with Koin as a side effect of constructing this
 * class, and contributes no navigation routes. Every entry except the view model is a factory, so
 * each lookup builds a fresh instance. The animation preloader gets behaviour as lambdas rather
 * than a context: one checks whether system animations are off, one loads a raw Lottie resource
 * and suspends until it reports success or failure, and one clears Lottie's cache.
 */
package app.tour

import app.settings.TrackingOptOut
import app.usecase.TrackOnboardingCompletedUseCase
import app.ui.isAnimationsDisabled
import com.airbnb.lottie.LottieCompositionFactory
import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.logging.Logger
import onboarding.tour.OnboardingTourTracker
import onboarding.tour.TourAnimationPreloader
import session.ScreenLifecycleTracker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class TourModule : NavigationRoutesProvider {

    /**
     * Runs on every construction, so each new TourModule loads this module again.
     */
    init {
        loadKoinModules(module {

            factory { OnboardingTourTracker(get()) }
            factory { TrackOnboardingCompletedUseCase(get(), get()) }

            factory {
                // Resolved once when the factory runs; the lambdas below all capture this same
                // context.
                val context = androidContext()
                TourAnimationPreloader(
                    isAnimationsDisabled = { context.isAnimationsDisabled() },
                    applicationInfo = get(),
                    preloadAnimation = { resId ->
                        // Resumes with whether the raw-resource animation could be loaded.
                        suspendCancellableCoroutine { continuation ->
                            LottieCompositionFactory.fromRawRes(context, resId)
                                .addListener { composition ->
                                    if (continuation.isActive) {
                                        // Reached only while the awaiting coroutine is still
                                        // active, so a cancelled preload neither logs nor resumes,
                                        // and a second callback cannot resume a second time, which
                                        // would throw.
                                        Logger.info("Lottie animation for TourScreens loaded successfully.")
                                        continuation.resume(true)
                                    }
                                }
                                .addFailureListener { throwable ->
                                    if (continuation.isActive) {
                                        // A failure resumes with false instead of throwing, so the
                                        // caller only ever sees a boolean outcome.
                                        Logger.error(throwable, "Lottie animation for TourScreens failed to load. Reason: $throwable").log()
                                        continuation.resume(false)
                                    }
                                }
                        }
                    },
                    clearLottieCache = { LottieCompositionFactory.clearCache(context) }
                )
            }

            factory { TrackingOptOut(get()) }
            factory { ScreenLifecycleTracker(get()) }

            viewModel { TourViewModel() }
        })
    }

    /**
     * Empty, since this provider exists only to register dependencies.
     */
    override fun getRoutes(): List<NavigationEntry> = emptyList()
}
