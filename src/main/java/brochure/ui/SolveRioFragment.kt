/*
 * Shows one brochure's offers in a RecyclerView, either as a horizontal strip (list mode) or as a
 * grid with a filter bar and a leading title row (grid mode). The mode, brochure id and engagement
 * id come from the arguments written by newInstance or from saved state. Results from
 * BrochureViewModel.filteredOffers go through showOffers into a delegate adapter, and an empty or
 * failed result starts a timer that hides the view and tells the parent fragment. Offer clicks go
 * both to the parent fragment and to the tracking processor, and shopping-list taps go to
 * viewModel.saveOffer. viewModel.brochureId is assigned only through registerLifecycleObserver,
 * which waits until the lifecycle reaches CREATED.
 */
package brochure.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import app.brochure.offer.BrochureOffer
import app.brochure.offer.SolveRioTitle
import app.brochure.offer.BrochureSmallOfferModel
import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.util.getParcelableCompat
import app.databinding.SolveRioBinding
import app.util.ResourceUtils
import app.model.item.NamedActivatableItem
import app.orientation.Orientation
import app.tracking.event.OfferClicked
import app.tracking.model.ExternalTracking
import app.tracking2.TrackingEventProcessor
import app.ui.base.Resource
import app.ui.dpToPx
import com.taltatia.zenrorix.ui.recyclerview.GridEqualSpacingItemDecoration as GridSpacingDecoration
import app.ui.postDelayed2 as runDelayed
import app.ui.spacing.ItemSpacingDecoration
import app.strings.ResourceStrings
import app.viewsettings.LayoutModeProvider
import app.category.filter.FilterCategoryItem
import app.impression.ImpressionTracker
import com.taltatia.model.formatting.PriceFormatter
import offers.adapter2.OfferCardAdapterDelegate
import analytics.ScreenName
import analytics.krakenString as toFeatureName
import brochure3.BrochureViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SolveRioFragment : Fragment(), KoinComponent {
    private val analyticsService: TrackingEventProcessor by inject()
    private val impressionTracker: ImpressionTracker by inject()
    private val formatter: PriceFormatter by inject()
    private val orientationProvider: LayoutModeProvider by inject()

    private val viewModel: BrochureViewModel by viewModel()

    /**
     * Falls back to ResourceStrings.primary whenever no BrochureId parcelable is found in
     * onCreate.
     */
    private var brochureId = ResourceStrings.primary
    private var isGridLayout = false
    private var engagementId: String? = null
    private var binding: SolveRioBinding? = null
    /**
     * Assigned in onViewCreated, so showOffers must not run before the view exists.
     */
    private lateinit var offersAdapter: ListAdapter<BrochureOffer, RecyclerView.ViewHolder>
    /**
     * Holds SolveRioTitle in grid mode and is empty in list mode, so the title row is prepended to
     * the offers only in grid mode.
     */
    private lateinit var titleItem: List<BrochureOffer>
    /**
     * Runs after every loaded result, whether or not it was empty, and is not run for loading or
     * error states.
     */
    private var onDataLoaded: (() -> Unit)? = null

    private val requireBinding: SolveRioBinding
        get() = requireNotNull(binding)

    private val orientation: Orientation
        get() = orientationProvider.getMode()

    /**
     * The parent fragment must implement this interface; the cast throws on first use if there is
     * no parent or it does not. NONE mode skips locking, so it is meant to be touched only from
     * the main thread.
     */
    private val offersListener: OnBrochureOfferSelectedListener by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment as OnBrochureOfferSelectedListener
    }
    private val hiddenListener: OnOffersFragmentHiddenListener by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment as OnOffersFragmentHiddenListener
    }

    /**
     * Calls registerLifecycleObserver again once CREATED is reached, and that call removes this
     * observer, so it fires only once per registration.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event.targetState >= Lifecycle.State.CREATED) {
            registerLifecycleObserver()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state takes precedence over the arguments, and the values saved in
        // onSaveInstanceState are read back from the same keys.
        val args = savedInstanceState ?: requireArguments()
        brochureId = args.getParcelableCompat("brochureId", BrochureId::class.java)?.stringId
            ?: ResourceStrings.primary
        engagementId = args.getString(BROCHURE_ENGAGEMENT_ID)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SolveRioBinding.inflate(inflater, container, false)

        // This reads the arguments first and uses saved state only when there are no arguments,
        // which is the reverse of the order in onCreate; it defaults to list mode.
        isGridLayout =
            (arguments ?: savedInstanceState)?.getBoolean(LAYOUT_GRID_MODE) ?: false

        if (!isGridLayout) {
            requireBinding.filterBar.isGone = true

            // A tablet gets 20 and a phone 10, and this is assigned only in list mode.
            viewModel.refreshDelay = (
                if (ResourceUtils.isTablet(resources)) {
                    20
                } else {
                    10
                }
            )
            titleItem = emptyList()
        } else {
            requireBinding.filterBar.apply {
                featureName = ScreenName.FavoritesFilterCarousel
                impressionTracker = this@SolveRioFragment.impressionTracker
                onFilterSelected = { category, isFilterEnabled ->
                    this@SolveRioFragment.onFilterSelected(category, isFilterEnabled)
                }
            }

            titleItem = listOf(SolveRioTitle)
        }
        return requireBinding.root
    }

    private fun onFilterSelected(category: NamedActivatableItem, isFilterEnabled: Boolean) {
        // Other NamedActivatableItem types are ignored; the category is copied with the new active
        // flag before it reaches the view model.
        if (category is FilterCategoryItem) {
            val updatedCategory = category.copy(isActive = isFilterEnabled)
            viewModel.selectFilter(updatedCategory)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not retained; requireBinding throws until onCreateView
        // runs again.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putBoolean(LAYOUT_GRID_MODE, isGridLayout)
            putParcelable("brochureId", BrochureId(brochureId))
            putString(BROCHURE_ENGAGEMENT_ID, engagementId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured once per view, so the click source and feature name keep this value until the
        // view is recreated.
        val isVerticalLayout = orientation == Orientation.Vertical

        val spanCount = resources.getInteger(R.integer.brochure_offers_grid_column_count)
        // In list mode the width is computed but not used, because itemWidth is passed as null
        // there.
        val columnWidth = calculateColumnWidth(resources, spanCount)

        offersAdapter = DelegateRecyclerViewAdapter(
            AdapterDelegateManager(
                BrochureAdapterDelegate(),
                OfferCardAdapterDelegate(
                    onItemWithPositionClickListener = { data, position ->
                        trackOfferSelected(isVerticalLayout, data, position)
                    },
                    onAddToShoppingListListener = ::onAddToShoppingListClick,
                    getFeatureName = {
                        resolveTrackingPlacement(
                            isVerticalLayout,
                        )
                    },
                    impressionTracker = impressionTracker,
                    priceFormatter = formatter,
                    itemWidth = if (!isGridLayout) null else columnWidth
                )
            )
        )

        val recyclerView = requireBinding.recyclerView
        recyclerView.apply {
            val layoutManager =
                if (isGridLayout) {
                    // Grid mode adds equal spacing based on the column width and a vertical
                    // divider; requireNotNull throws if the divider drawable cannot be loaded.
                    addItemDecoration(GridSpacingDecoration(spanCount, columnWidth))
                    addItemDecoration(
                        DividerItemDecoration(
                            /* context = */ requireContext(),
                            /* orientation = */ DividerItemDecoration.VERTICAL,
                        ).apply {
                            setDrawable(
                                requireNotNull(
                                    ContextCompat.getDrawable(
                                        /* context = */ recyclerView.context,
                                        /* id = */ R.drawable.brochure_offers_vertical_divider,
                                    )
                                )
                            )
                        }
                    )
                    GridLayoutManager(/* context = */ requireActivity(), /* spanCount = */ spanCount)
                } else {
                    addItemDecoration(
                        ItemSpacingDecoration(
                            itemSpacing = 8f.dpToPx(recyclerView.resources).toFloat()
                        )
                    )
                    // List mode adds a 12dp left and top inset and keeps the view's existing right
                    // and bottom padding.
                    setPadding(
                        /* left = */ 12f.dpToPx(resources),
                        /* top = */ 12f.dpToPx(resources),
                        /* right = */ paddingRight,
                        /* bottom = */ paddingBottom
                    )
                    LinearLayoutManager(
                        /* context = */ requireActivity(),
                        /* orientation = */ RecyclerView.HORIZONTAL,
                        /* reverseLayout = */ false
                    )
                }
            this.layoutManager = layoutManager
            this.adapter = this@SolveRioFragment.offersAdapter
        }

        // Loading states are ignored, so the previous list stays visible; an error is handled the
        // same way as an empty result.
        viewModel.filteredOffers.asLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.LoadingResource -> return@observe
                is Resource.LoadedResource -> {
                    showOffers(resource.data)
                }

                is Resource.ErrorResource -> onNoOffers()
                null -> Unit
            }
        }

        if (isGridLayout) {
            // Only grid mode has a visible filter bar, so categories are observed only there, and
            // null emissions are skipped.
            viewModel.filterCategories.asLiveData().observe(viewLifecycleOwner) { categories ->
                categories?.let {
                    requireBinding.filterBar.setItems(it)
                }
            }
        }
    }

    private fun onAddToShoppingListClick(data: BrochureSmallOfferModel) {
        viewModel.saveOffer(data, engagementId)
    }

    private fun trackOfferSelected(
        isVerticalLayout: Boolean,
        data: BrochureSmallOfferModel,
        position: Int
    ) {
        // The same string is passed to the parent as both contentOrigin and source, and it is sent
        // to tracking as the screen name.
        val source = if (isVerticalLayout) {
            "brochure_viewer_offer_tab"
        } else {
            "brochure_viewer_premium_panel"
        }

        offersListener.onOfferSelected(
            data.offerContext,
            data.name,
            data.publisherName,
            position,
            data.publisherId.stringId,
            source,
            data.externalTracking,
            source
        )
        analyticsService.track(
            OfferClicked(
                screenName = source,
                brochureId = data.offerContext.brochureId,
                contentId = data.offerContext.offerId,
                publisherId = data.publisherId,
                featureName = ScreenName.PremiumCard.toFeatureName(),
                index = position + 1,
                newExternalTrackingUrls = data.externalTracking.clickTracking
            )
        )
    }

    private fun resolveTrackingPlacement(isVerticalLayout: Boolean) =
        if (isVerticalLayout) {
            ScreenName.QuameBexOffersTabInVertical
        } else {
            ScreenName.QuameBexDaldaBexInBoth
        }

    /**
     * Loads the brochure once the lifecycle has reached CREATED, otherwise waits for it.
     */
    fun registerLifecycleObserver() {
        // If called before CREATED, the observer is added and this method runs again from it. Once
        // CREATED or later, the observer is removed (which does nothing if it was never added) and
        // the brochure id is handed to the view model.
        if (lifecycle.currentState < Lifecycle.State.CREATED) {
            lifecycle.addObserver(lifecycleObserver)
        } else {
            lifecycle.removeObserver(lifecycleObserver)
            viewModel.brochureId = BrochureId(brochureId)
        }
    }

    private fun onNoOffers() {
        scheduleInitialLoadTimeout()
    }

    /**
     * Process loaded offers
     */
    private fun showOffers(offers: List<BrochureSmallOfferModel>) {
        if (offers.isEmpty()) {
            scheduleInitialLoadTimeout()
        } else {
            // For example, in grid mode with three offers the list becomes [SolveRioTitle, o1, o2,
            // o3].
            offersAdapter.submitList(titleItem + offers)
        }
        onDataLoaded?.invoke()
    }

    fun scheduleInitialLoadTimeout() {
        // After INITIAL_LOAD_TIMOUT the view is hidden and the parent is notified, but only if the
        // view still exists then. A later successful load does not cancel a timer that is already
        // scheduled.
        runDelayed(INITIAL_LOAD_TIMOUT) {
            view?.let {
                it.visibility = View.GONE
                hiddenListener.onOffersHidden()
            }
        }
    }

    /**
     * Passing null removes the callback.
     */
    fun setOnDataLoaded(callback: (() -> Unit)?) {
        onDataLoaded = callback
    }

    /**
     * Replaces the engagement id taken from the arguments; the new value is then used by saveOffer
     * and stored in onSaveInstanceState.
     */
    fun setEngagementId(engagementId: String) {
        this.engagementId = engagementId
    }

    companion object {
        private const val LAYOUT_GRID_MODE = "LAYOUT_GRID"
        private const val BROCHURE_ENGAGEMENT_ID = "BROCHURE_ENGAGEMENT_ID"
        private const val INITIAL_LOAD_TIMOUT = 5L

        private fun calculateColumnWidth(resources: Resources, spanCount: Int): Int {
            val sidePadding = 16f.dpToPx(resources)
            val columnSpace = 16f.dpToPx(resources)
            // With 2 columns and 16dp equal to 32 px, the total is 2*32 + 1*32 = 96 px, so a 1080
            // px wide screen gives (1080 - 96) / 2 = 492 px per column, with integer division
            // dropping any remainder.
            val totalPadding = 2 * sidePadding + (spanCount - 1) * columnSpace
            return (resources.displayMetrics.widthPixels - totalPadding) / spanCount
        }

        /**
         * Creates a list-mode instance without an engagement id.
         */
        fun newInstance(brochureId: String) = SolveRioFragment().apply {
            arguments = Bundle().apply {
                putParcelable("brochureId", BrochureId(brochureId))
                putBoolean(LAYOUT_GRID_MODE, false)
            }
        }

        /**
         * Creates a grid-mode instance that carries the engagement id used when saving offers.
         */
        fun newInstance(brochureId: String, brochureEngagementId: String) =
            SolveRioFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("brochureId", BrochureId(brochureId))
                    putBoolean(LAYOUT_GRID_MODE, true)
                    putString(BROCHURE_ENGAGEMENT_ID, brochureEngagementId)
                }
            }
    }

    /**
     * Interface to be implemented by the parent fragment to handle
     * selections of brochure offer names
     */
    interface OnBrochureOfferSelectedListener {
        /**
         * Called for every offer click with the offer's context, name, publisher details, 0-based
         * position, external tracking data and a source string.
         */
        fun onOfferSelected(
            offerContext: OfferContext,
            name: String,
            publisherName: String,
            position: Int,
            publisherId: String,
            contentOrigin: String,
            externalTracking: ExternalTracking,
            source: String
        )
    }

    /**
     * Interface to be implemented by the parent fragment to handle
     * hidden state of the [SolveRioFragment]
     */
    interface OnOffersFragmentHiddenListener {
        /**
         * Called from the delayed timeout only after this fragment's view has been set to GONE.
         */
        fun onOffersHidden()
    }
}
