/*
 * Wraps a tour pager with a page indicator and a next/finish button, and tracks how the user moved
 * between pages. Swipes seen by the pager's inner RecyclerView set navigationSource, and clicking
 * the button sets buttonClicked. The page-change callback reads both values to decide whether to
 * report a swipe interaction, then clears them for the next change. setScreens must run before
 * paging because it installs the adapter, binds the indicator and registers the callback.
 * unregisterPageCallback removes that callback again.
 */
package com.taltatia.feature.tour.tutorialscreen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.taltatia.feature.common.viewpagerindicator.CirclePageIndicator
import com.google.android.material.button.MaterialButton
import localization.StringRes
import onboarding.tour.TourPagerAdapter as OnboardingTourPagerAdapter
import onboarding.tour.OnboardingTourTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.screen2.ComposeScreen
import tour.R
import app.tracking.event.ActionType
import app.ui.setDebouncedClickListener

class TourTutorialScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    var endReachedListener: (() -> Unit)? = null
    /**
     * Holds the last swipe direction seen since the previous page change. It is null after
     * goToPreviousPage or after a change has been handled.
     */
    private var navigationSource: ActionType? = null
    /**
     * Marks the coming page change as button-driven so it is not reported as a swipe. It is reset
     * after every page change.
     */
    private var buttonClicked: Boolean = false
    var changePageTrackerListener: ((position: Int) -> Unit)? = null
    private val tourTutorialScreensTracking: OnboardingTourTracker by inject()


    private lateinit var tourScreens: ViewPager2
    private lateinit var tourScreenTutorialPageIndicator: CirclePageIndicator
    private lateinit var tourScreenButton: MaterialButton
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Order matters here: trackNavigation reads both flags before they are cleared at the end,
        // so each page change is reported at most once, with its own source.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setButtonText(position)
            trackNavigation()
            changePageTrackerListener?.invoke(position)
            buttonClicked = false
            navigationSource = null
        }
    }

    init {
        val view = View.inflate(context, R.layout.tour_tutorial_screen, this)
        tourScreens = view.findViewById<ViewPager2>(R.id.tourScreens)!!
        // Record the swipe direction so page changes can be tracked by their source
        tourScreens.children.firstOrNull { it is RecyclerView }
            ?.let {
                (it as RecyclerView).isNestedScrollingEnabled = false
                // The listener only records the direction. The interaction is reported later in
                // onPageSelected, and only if a page change actually happens.
                it.addOnItemTouchListener(
                    SwipeTouchListener { swipeDirection ->
                        navigationSource = when (swipeDirection) {
                            SwipeTouchListener.SwipeDirection.BACK -> ActionType.SwipeBack
                            SwipeTouchListener.SwipeDirection.NEXT -> ActionType.SwipeNext
                        }
                    }
                )
            }
        tourScreenTutorialPageIndicator = view.findViewById<CirclePageIndicator>(R.id.tourScreenTutorialPageIndicator)!!
        tourScreenButton = view.findViewById<MaterialButton>(R.id.tourScreenButton)!!
        tourScreenButton.id = R.id.tourScreenButton
        tourScreenButton.setDebouncedClickListener {
            buttonClicked = true
            tourTutorialScreensTracking.trackNextClick(tourScreens.currentItem)
            // Index 2 is treated as the last page. On page 0 a click moves to page 1, while on
            // page 2 it calls endReachedListener instead of advancing.
            if (tourScreens.currentItem != 2) {
                tourScreens.currentItem += 1
            } else {
                endReachedListener?.invoke()
            }
        }
    }

    private fun trackNavigation() {
        // Button-driven changes are already tracked by trackNextClick in the click handler, so
        // they are skipped here to avoid a second event.
        if (!buttonClicked) {
            navigationSource?.let {
                tourTutorialScreensTracking.trackInteraction(it)
            }
        }
    }

    private fun setButtonText(position: Int) {
        // Matches the click handler, so the last page (index 2) shows the finish label and every
        // other page shows next.
        tourScreenButton.text = if (position == 2) {
            resources.getString(StringRes.tour_button_finish)
        } else {
            resources.getString(StringRes.tour_button_next)
        }
    }

    /**
     * Tries to navigates back to the screen before in the [ViewPager2.getAdapter]
     * @return true if it was possible to navigate back, false otherwise
     */
    fun goToPreviousPage(): Boolean {
        // Clearing the source leaves the resulting page change untracked as a swipe, because it
        // comes from this call rather than a gesture.
        return if (tourScreens.currentItem != 0) {
            navigationSource = null
            tourScreens.currentItem = tourScreens.currentItem - 1
            true
        } else {
            false
        }
    }

    /**
     * Installs a new adapter on each call, then binds the indicator to the pager and registers
     * pageChangeCallback.
     */
    fun setScreens(
        fragment: Fragment,
        fallbackImage: Boolean,
        screenType: ComposeScreen.InjectionParameters
    ) {
        tourScreens.adapter = OnboardingTourPagerAdapter(
            fragment,
            fallbackImage,
            screenType
        )
        tourScreenTutorialPageIndicator.setViewPager(tourScreens)
        tourScreens.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Reverses the registration done in setScreens. After this, page changes no longer update the
     * button text or the tracking.
     */
    fun unregisterPageCallback() {
        tourScreens.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
