/*
 * Base for the fragments that the brochure viewer shows as pager pages. The companion factories
 * pick a concrete subclass and fill its argument Bundle, always adding the pager position under
 * "_BV_VIEWPAGER_POSITION". Subclasses override the enter, leave, swipe and next-brochure hooks,
 * which do nothing by default, and the rotation, swipe and back flags. exit() hands the recorded
 * back-navigation source to the hosting BrochureActivity as its result.
 */
package app.brochure.viewer2

import android.os.Bundle
import app.brochure.model.MultiPushData
import app.brochure.model.PageTransition
import app.brochure.model.SimilarBrochure
import app.brochure9.AdPlacement
import app.brochure9.baseUrl
import app.lastpage.LastPageVariant
import app.lastpage.isFullLastPageDisplay
import app.lastpage.isNotControl
import app.navigation.NavigationSource
import app.navigation.params.BrochureSource
import app.navigation.params.serialize
import app.tracking.event.ActionType
import app.ui.compose.KoinInjectFragment
import analytics.ScreenName
import analytics.krakenString
import com.taltatia.zenrorix.quamebex.BrochureActivity
import brochure.BrochureReference

abstract class BrochureBaseFragment : KoinInjectFragment() {

    /**
     * Read by exit() as the activity result; it stays null unless a subclass assigns it.
     */
    protected var lastBackButtonClicked: NavigationSource? = null
    open val isRotated: Boolean
        get() = false
    open val isSwipeAllowed: Boolean
        get() = true
    open val isBackAllowed: Boolean
        get() = true

    companion object {

        fun createFromBundle(viewPagerPosition: Int, bundle: Bundle): BrochureBaseFragment {
            // A missing "isDynamic" flag counts as false, which gives the plain QuameBexFragment.
            val fragment: BrochureBaseFragment = when (bundle.getBoolean("isDynamic", false)) {
                false -> QuameBexFragment()
                true -> QuameBexHostFragment()
            }

            // The entries are copied into a fresh Bundle, so the caller's bundle never gets the
            // position key.
            val fragmentArguments = Bundle()
            fragmentArguments.putAll(bundle)
            fragmentArguments.putInt("_BV_VIEWPAGER_POSITION", viewPagerPosition)
            fragment.arguments = fragmentArguments
            return fragment
        }

        fun createForSimilarBrochure(
            viewPagerPosition: Int,
            similarBrochure: SimilarBrochure,
            page: Int?,
            multiPushData: MultiPushData?,
            latitude: Double,
            longitude: Double,
            infiniteScrollType: LastPageVariant,
            swipedWithInfiniteScroll: Boolean
        ): BrochureBaseFragment {
            // Here a selected similar brochure gets the host fragment; the choice does not read
            // "isDynamic".
            val fragment: BrochureBaseFragment = when (similarBrochure.selected) {
                true -> QuameBexHostFragment()
                false -> QuameBexFragment()
            }
            val bundle = Bundle()
            bundle.putString("previewUrl", similarBrochure.details.baseUrl)
            bundle.putString("new_id", similarBrochure.owner)

            if (page != null) {
                bundle.putInt("page", page)
            }
            bundle.putString(
                "source_element",
                when (infiniteScrollType.isNotControl() && swipedWithInfiniteScroll) {
                    true -> "infinite_scroll"
                    false -> "brochure"
                },
            )
            bundle.putString(
                "source_feature",
                when {
                    multiPushData != null -> ScreenName.QuameBexPushNotification.krakenString()
                    infiniteScrollType.isFullLastPageDisplay() -> ScreenName.QuameBexLastPage.krakenString()
                    else -> ScreenName.QuameBex.krakenString()
                },
            )
            bundle.putString("pageType", "QuameBexNext")

            bundle.putString("publisherId", similarBrochure.getTrackingId())
            bundle.putString("source_placement", similarBrochure.trackingInfo.simpleString)
            bundle.putString("placementOrigin", similarBrochure.trackingInfo.simpleString)
            bundle.putString("adFormatOrigin", similarBrochure.getEvent().name)

            bundle.putString("cameFrom", BrochureSource.OtherBrochure.serialize())
            // Only put when present, so readers of "multiPushData" see a missing key rather than
            // null.
            if (multiPushData != null) {
                bundle.putParcelable("multiPushData", multiPushData)
            }

            // Same key as createFromBundle, so both factories give the pager position in the same
            // form.
            bundle.putInt("_BV_VIEWPAGER_POSITION", viewPagerPosition)

            bundle.putDouble("extraLatitude", latitude)
            bundle.putDouble("extraLongitude", longitude)

            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast fails if the host is not a
     * BrochureActivity.
     */
    fun exit() {
        (requireActivity() as BrochureActivity).finishWithResult(lastBackButtonClicked)
    }

    abstract fun bindContent()

    /**
     * Default does nothing; subclasses override it to react when their page becomes the current
     * brochure.
     */
    open fun onBrochureEnter(
        rotate: Boolean = false,
        action: ActionType = ActionType.Click,
        lastBackButtonClicked: NavigationSource? = null,
        placement: AdPlacement? = null,
        element: String? = null,
    ) {
    }

    open fun onBrochureLeave(action: ActionType = ActionType.Click) = Unit

    open fun onSwipeStateChanged(swipeState: PageTransition) {
    }

    open fun onNextBrochure(nextBrochure: BrochureReference) {
    }
}
