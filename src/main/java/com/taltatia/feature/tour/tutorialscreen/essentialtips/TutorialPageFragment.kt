/*
 * Shows the tour's pages inside one tour screen view and reports page changes as screen-tracking
 * events. The activity creates the fragment through newInstance, and the fallback flag in its
 * arguments tells the view whether to use the fallback image. Each page change reported by the
 * view goes to selectPage, which replaces component with that page's screen data and pushes it to
 * screenTracker. When the last page is reached, the fragment sets RESULT_OK and finishes the host
 * activity.
 */
package com.taltatia.feature.tour.tutorialscreen.essentialtips

import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.tour.databinding.TourTutorialBinding as TutorialPageBinding
import tour.pages.TourPages
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.compose.KoinFragment
import com.taltatia.feature.tour.tutorialscreen.TourTutorialScreen

class TutorialPageFragment : KoinFragment(), ComposeScreen {

    companion object Factory {

        private val defaultStyle: ComposeScreen.InjectionParameters = ComposeScreen.InjectionParameters.Full

        fun newInstance(position: Int, fallBackImage: Boolean): TutorialPageFragment {
            return TutorialPageFragment().apply {
                arguments = bundleOf("object" to position, "fallback" to fallBackImage)
            }
        }
    }

    /**
     * The flag is read once, on first access, and is false if the arguments or the key are
     * missing.
     */
    private val fallbackFlag: Boolean by lazy {
        arguments?.getBoolean("fallback") ?: false
    }

    /**
     * This is a fixed key until the first page change replaces it, and only this class can set it.
     */
    override var component: PreferenceKey = PreferenceKey("feature_activation_search", defaultStyle)
        private set

    private var binding: TutorialPageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val fragBinding = TutorialPageBinding.inflate(inflater, container, false)
        fragBinding.tourScreen.apply {
            this.setScreens(
                this@TutorialPageFragment,
                fallbackFlag,
                defaultStyle,
            )
            // Setting RESULT_OK tells the caller of the host activity that the tour was completed,
            // which a back press does not do.
            this.endReachedListener = {
                requireActivity().setResult(RESULT_OK)
                requireActivity().finish()
            }
            this.changePageTrackerListener = {
                selectPage(it)
            }
        }

        binding = fragBinding

        return fragBinding.root
    }

    private fun selectPage(position: Int) {
        val newConfig = TourPages.pagesFor(position, ComposeScreen.InjectionParameters.Full).screenData
        // If the same page is reported twice, for example page 2 and then page 2 again, only one
        // screen event is pushed.
        if(component.screenName == newConfig.screenName) {
            return
        }
        component = newConfig

        screenTracker.pushScreen(component)
    }


}
