/*
 * Gathers the storefinder layout's views into named properties so other code can reach them
 * without walking the binding. Most properties are plain references read from the binding at
 * construction. The half-screen height, bottom sheet behavior and report menu item are lazy, so
 * they are resolved only on first access. By then the binder has already inflated the toolbar
 * menu. The map reference starts as null and is set from outside.
 */
package app.storefinder.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewBindingHolder
import app.storefinder.R
import app.storefinder.databinding.StorefinderBinding
import com.taltatia.feature.favorites.FavoriteButton
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class StorefinderViewHolder(
    override val viewBinding: StorefinderBinding,
    val savedInstanceState: Bundle?
) : ViewBindingHolder<StorefinderBinding> {

    /**
     * Shortcuts to the nested bottom-sheet binding and its opening-hours binding, which most
     * properties below read from.
     */
    private val innerLayout = viewBinding.innerLayout
    private val openingHours = viewBinding.innerLayout.openingHours
    val halfScreenHeight: Int by lazy { computeHalfScreenHeight() }
    val aggregatedStoresRecycler: RecyclerView =
        innerLayout.fragmentBrochureStorefinderAggregatedStoresRecycler
    val bottomSheetBehavior: BottomSheetBehavior<NestedScrollView> by lazy {
        createBottomSheetBehavior()
    }
    val aggregatedStoresContainer: View =
        innerLayout.fragmentBrochureStorefinderAggregatedStoresContainer
    /**
     * storeDetails and storeDetailsGroup are the same Group, so changing the visibility through
     * either name affects both.
     */
    val storeDetails: Group = innerLayout.storeDetails
    val publisherTitle: TextView = innerLayout.fragmentBrochureStorefinderPublisherTitle
    val addressLine: TextView = innerLayout.fragmentBrochureStorefinderAddressLine
    val bottomSheetContainer: ConstraintLayout = innerLayout.storeFinderBottomSheetContainer
    val brochureRecycler: RecyclerView = innerLayout.fragmentBrochureStorefinderBrochurerecycler
    val scrollView: NestedScrollView = innerLayout.fragmentBrochureStorefinderScrollView
    val noBrochuresGroup: Group = innerLayout.noBrochures
    val storeDetailsGroup: Group = innerLayout.storeDetails
    val loadingText: TextView = innerLayout.fragmentBrochureStorefinderLoadingBrochuresTextView
    val phoneLine: TextView = innerLayout.fragmentBrochureStorefinderPhoneLine
    val reportWrongDataIcon: ImageView = innerLayout.fragmentBrochureStorefinderReportWrongDataIcon
    val distanceText: TextView = innerLayout.fragmentBrochureStorefinderDistanceText
    val additionalInformation: TextView = innerLayout.fragmentBrochureStorefinderAdditionalInformation
    val informationCenterIcon: ImageView = innerLayout.fragmentBrochureStorefinderInformationCenterIcon
    val openingHoursLine: TextView = openingHours.openingHoursLine
    val specialOpeningHoursTitle: TextView = openingHours.specialOpeningHoursTitle
    val specialOpeningHoursLine: TextView = openingHours.specialOpeningHoursLine
    val openIndicationText: TextView = openingHours.openIndicationText
    val favoriteButton: FavoriteButton = innerLayout.fragmentBrochureStorefinderFavoriteIcon
    val toolbar: Toolbar = viewBinding.toolbar
    val progressBar: ProgressBar = viewBinding.fragmentStorefinderProgressbar
    /**
     * Lazy because the toolbar menu holds report_menu_item only after storefinder_menu has been
     * inflated into it.
     */
    val menuItem: MenuItem by lazy { findReportMenuItem() }
    val mapView: MapView = viewBinding.fragmentStorefinderMapView
    /**
     * Null until outside code assigns it, so every reader has to handle the null case.
     */
    var map: c_2? = null

    private fun findReportMenuItem(): MenuItem {
        return toolbar.menu.findItem(R.id.report_menu_item)
    }

    /**
     * Multiplies the display height in pixels by 0.5 and truncates the result, so 1921 px gives
     * 960.5 and then 960.
     */
    private fun computeHalfScreenHeight(): Int {
        return viewBinding.root.context
            .resources.displayMetrics.heightPixels.times(HALF_SCREEN_HEIGHT).toInt()
    }

    private fun createBottomSheetBehavior(): BottomSheetBehavior<NestedScrollView> {
        // BottomSheetBehavior.from throws IllegalArgumentException unless this scroll view is a
        // CoordinatorLayout child with a BottomSheetBehavior attached. Because the property is
        // lazy, that check runs on first access rather than at construction. The view is the same
        // one exposed as scrollView.
        return BottomSheetBehavior.from(innerLayout.fragmentBrochureStorefinderScrollView)
    }

    companion object {
        /**
         * Fraction of the display height that computeHalfScreenHeight uses.
         */
        private const val HALF_SCREEN_HEIGHT = 0.50
    }
}
