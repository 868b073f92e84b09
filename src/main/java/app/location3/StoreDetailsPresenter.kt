/*
 * Drives the store-details bottom sheet on the map screen from each MapViewState. render fills the
 * store header, picks one of three brochure displays, and opens or hides the sheet depending on
 * whether a store or cluster is selected. onReady has to run before render, because it creates the
 * lateinit brochure adapter that showBrochures uses, and it also sets up the grid, the peek height
 * and the sheet callback. Every user action leaves this class only as a MapUiEvent passed to
 * sendEvent.
 */
package app.location3

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import app.impression.ImpressionSection
import app.impression.ImpressionTracker
import app.map.state.MapUiEvent
import app.map.state.MapViewState
import app.map.state.StoreBrochureState
import app.map.state.StoreState
import app.mvi.BaseView
import app.resources.CheckedListener
import resources.ResourceProvider
import app.resources.StringRes
import app.state.ApplicationStateProvider
import app.storefinder.ui.StorefinderViewHolder
import app.storefinder2.ResultListAdapter
import app.tracking.ScreenTrackingBottomSheetCallback
import app.ui.AddressMapLink
import app.ui.GridSpacingItemDecoration
import app.ui.setDebouncedClickListener
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.navigation.Navigator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.runBlocking
import locale.LocaleProvider

class StoreDetailsPresenter(
    private val navController: Navigator,
    private val screenTrackingManager: ApplicationStateProvider,
    private val impressionTracker: ImpressionTracker,
    private val resourceProvider: ResourceProvider,
) : BaseView<MapUiEvent, MapViewState, StorefinderViewHolder>() {

    /**
     * Assigned only in setupBrochuresAdapter, which onReady calls; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var brochuresAdapter: ResultListAdapter

    /**
     * Read from the view kit on first access, which happens in onReady, and then cached for the
     * presenter's lifetime.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<NestedScrollView> by lazy {
        createBottomSheetBehavior()
    }

    private fun createBottomSheetBehavior(): BottomSheetBehavior<NestedScrollView> {
        return requireViewKit().bottomSheetBehavior
    }

    /**
     * Shows the brochure grid and the information icon and hides the empty and loading views. The
     * icon listener is replaced on every call, so it always sends the list from the latest render.
     */
    private fun showBrochures(storeBrochureStates: List<StoreBrochureState>) {
        brochuresAdapter.submitList(storeBrochureStates)

        requireViewKit() {
            noBrochuresGroup.isGone = true
            loadingText.isInvisible = true

            brochureRecycler.isVisible = true
            informationCenterIcon.isVisible = true

            informationCenterIcon.setDebouncedClickListener {
                sendEvent(MapUiEvent.InformationCenterPressed(storeBrochureStates))
            }

            // The visible content of the nested scroll view changed, so it is asked to measure
            // again.
            scrollView.requestLayout()
        }
    }

    /**
     * The grid is made invisible rather than gone, so it keeps its layout space. The information
     * icon is removed, so it cannot send an outdated brochure list.
     */
    private fun showNoBrochures() {
        requireViewKit() {
            loadingText.isGone = true
            brochureRecycler.isInvisible = true

            noBrochuresGroup.isVisible = true

            scrollView.requestLayout()

            informationCenterIcon.isGone = true
        }
    }

    private fun showStore(store: StoreState) {
        requireViewKit() {
            storeDetailsGroup.isVisible = true

            noBrochuresGroup.isGone = true
            aggregatedStoresContainer.isGone = true

            publisherTitle.text = store.title

            addressLine.text = store.addressLine
            AddressMapLink.showAddressOnMap(addressLine, store.addressLine)

            openingHoursLine.text = store.regularOpeningHours

            // The title and the line appear only when the special hours are neither null nor
            // blank. The text is assigned either way.
            specialOpeningHoursTitle.isVisible =
                !store.specialOpeningHours.isNullOrBlank()
            specialOpeningHoursLine.isVisible =
                !store.specialOpeningHours.isNullOrBlank()
            specialOpeningHoursLine.text = store.specialOpeningHours

            // A null or empty phone falls back to the resource string, but a blank one such as " "
            // is kept because only isNotEmpty is checked. runBlocking holds the calling thread
            // until getString returns.
            phoneLine.text = store.phone?.takeIf { it.isNotEmpty() }
                ?: runBlocking { resourceProvider.getString(StringRes.PHONE_FALLBACK) }

            distanceText.text = store.distance
            additionalInformation.isVisible = store.additionalInformation.isNotEmpty()
            additionalInformation.text = store.additionalInformation

            favoriteButton.isVisible = true
            favoriteButton.setFavorable(store.favorable)
            favoriteButton.setFavorableName(store.title)
            favoriteButton.setSource(ImpressionSection.StoreDetailsHeadline)
            favoriteButton.restartObservation()
            // The listener is replaced on each render, so it reports the store currently shown.
            reportWrongDataIcon.setDebouncedClickListener { view ->
                sendEvent(MapUiEvent.ReportStorePressed(store))
            }
            with(openIndicationText) {
                isVisible = store.openStatus != null
                if (store.openStatus != null) {
                    // Uppercasing with the English locale keeps the result the same whatever the
                    // device locale is. The text and the colour both come from the same
                    // openStatus.
                    text = runBlocking { resourceProvider.getString(store.openStatus.textResId) }.uppercase(LocaleProvider.instance.english)
                    setTextColor(resourceProvider.getColor(store.openStatus.colorResId))
                }
            }
        }
    }

    /**
     * Used when brochures are null. It leaves the loading text untouched, and noBrochuresGroup has
     * already been hidden by showStore.
     */
    private fun hideBrochureContent() {
        requireViewKit() {
            brochureRecycler.isGone = true
            informationCenterIcon.isGone = true
        }
    }

    private fun setupBrochuresAdapter() {
        brochuresAdapter = ResultListAdapter(
            onProductClick = { brochuresItem, imageView, position ->
                onBrochureClick(brochuresItem, imageView, position)
            },
            onProductIgnore = { brochure ->
                onBrochureIgnored(brochure)
            },
            impressionTracker = impressionTracker,
        )
    }

    private fun onBrochureClick(
        brochuresItem: StoreBrochureState,
        imageView: TaltatiaImageView,
        @Suppress("UNUSED_PARAMETER") position: Int,
    ) {
        // The image view is registered as a shared element before BrochurePressed is sent. If no
        // image has loaded, an empty URL is passed.
        navController.addSharedElement(imageView)

        brochuresItem.also { brochure ->
            sendEvent(
                MapUiEvent.BrochurePressed(
                    brochure,
                    imageView.lastLoadedImageUrl.orEmpty(),
                ),
            )
        }
    }

    /**
     * Ignored brochures produce no event.
     */
    private fun onBrochureIgnored(brochure: StoreBrochureState) = Unit

    override suspend fun render(state: MapViewState) {
        // If no store is open, the store and brochure views keep whatever they showed last.
        // Otherwise null brochures hide the grid, an empty list shows the empty state, and any
        // other list fills the grid.
        state.openedStore?.let { store ->
            showStore(store)

            when {
                state.storeBrochures == null -> {
                    hideBrochureContent()
                }

                state.storeBrochures.isEmpty() -> {
                    showNoBrochures()
                }

                else -> {
                    showBrochures(state.storeBrochures)
                }
            }
        }

        // The sheet only moves from hidden to collapsed or from visible to hidden. An expanded
        // sheet therefore stays expanded while a store or cluster is still selected.
        val shouldShowBottomSheet = state.openedStore != null || state.openedCluster != null

        if (shouldShowBottomSheet && bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if (!shouldShowBottomSheet && bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        requireViewKit().scrollView.requestLayout()
    }

    override fun onReady() {
        setupBrochuresAdapter()

        // The minimum height matches the peek height set below, so the collapsed sheet is half the
        // screen tall.
        requireViewKit().bottomSheetContainer.minimumHeight = requireViewKit().halfScreenHeight

        // Blocks until the column count is read, because the grid layout needs it right away.
        val columnCount = runBlocking { resourceProvider.getInteger(CheckedListener.COLUMN_COUNT) }
        requireViewKit().brochureRecycler.apply {
            layoutManager =
                GridLayoutManager(requireActivity(), columnCount)
            addItemDecoration(GridSpacingItemDecoration(requireActivity()))
            adapter = brochuresAdapter
        }

        bottomSheetBehavior.peekHeight = requireViewKit().halfScreenHeight
        // The sheet starts hidden until render finds an opened store or cluster.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        bottomSheetBehavior.addBottomSheetCallback(
            object : ScreenTrackingBottomSheetCallback(
                pageId = "store_details",
                bottomSheetBehavior = bottomSheetBehavior,
                screenTrackingManager = screenTrackingManager,
                lifecycle = requireActivity().lifecycle,
                0,
            ) {
                // Sliding does nothing; map padding changes only when the state settles.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)
                    // BackPressed is sent whenever the sheet reaches hidden, including when render
                    // hides it itself.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        sendEvent(MapUiEvent.BackPressed)
                    }
                    (
                        when (newState) {
                            // The map's bottom padding follows the sheet. With halfScreenHeight
                            // 900, collapsed gives padding 900, expanded gives the sheet's
                            // measured height, and hidden gives 0. Dragging and settling leave the
                            // padding unchanged.
                            BottomSheetBehavior.STATE_EXPANDED -> bottomSheet.measuredHeight
                            BottomSheetBehavior.STATE_COLLAPSED -> requireViewKit().halfScreenHeight
                            BottomSheetBehavior.STATE_HIDDEN -> 0
                            else -> null
                        }
                    )?.let { bottomSheetHeight ->
                        requireViewKit().map?.setPadding(0, 0, 0, bottomSheetHeight)
                    }
                }
            },
        )
    }
}
