/*
 * Hosts the essential tips tour, starting it by preloading the tour animation and then adding a
 * TutorialPageFragment at page 0 that is told whether to use the fallback image. The toolbar's
 * navigation button and the system back button both end the tour through finishTour, which records
 * a back click and then closes the activity. When the activity is recreated, it does not add the
 * fragment a second time.
 */
package com.taltatia.feature.tour.tutorialscreen.essentialtips

import common.StringRes
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.base.BaseActivity
import app.base.setNavigationAction
import tutorial.AppThemeOption
import app.resources.ViewIds
import kotlinx.coroutines.launch
import onboarding.tour.OnboardingTourTracker
import onboarding.tour.TourAnimationPreloader
import org.koin.core.component.inject
import app.logging.Logger

class EssentialTipsActivity : BaseActivity() {

    private val tourManager: TourAnimationPreloader by inject()
    private val tracker: OnboardingTourTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(AppThemeOption.essentialTipsLayout)

        setupToolbar()
            .setNavigationAction {
                finishTour()
            }

        // The callback is enabled and tied to this activity's lifecycle, so every back press is
        // recorded as a back click before the activity closes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishTour()
            }
        })

        supportActionBar?.setTitle(StringRes.essentialTipsLabel)
        // After recreation the fragment manager restores the fragment that was added earlier, so
        // adding it again here would put a second page on top.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                // The commit runs only after the preload returns, and waits until the activity is
                // started again if state was saved in the meantime.
                try {
                    // The fallback image is used when the tour animation could not be preloaded
                    val useFallback = !tourManager.preloadTourAnimation(false)
                    withStarted {
                        supportFragmentManager
                            .beginTransaction()
                            .add(ViewIds.fragmentContainer, TutorialPageFragment.newInstance(0, useFallback))
                            .commit()
                    }
                } catch (e: IllegalStateException) {
                    // If the preload or the commit throws IllegalStateException, the error is
                    // logged and no tour page is shown.
                    Logger.log("Too late to show tour, activity dies already!")
                }
            }

        }
    }

    /**
     * Finishing this way sets no result, unlike the fragment's end of tour, which sets RESULT_OK.
     */
    private fun finishTour() {
        tracker.trackBackClick()
        finish()
    }
}
