/*
 * Shows a campaign-themed shelf of brochures with a grid, empty, loading and error state, and
 * routes taps to a brochure viewer or the store finder. onCreateView builds the binding and runs
 * initViews. loadData then reads the campaign extras from the activity intent and observes the
 * view model's campaign LiveData. Each campaign emission applies its colors and starts observing
 * that campaign's own brochure-list LiveData, whose Resource state picks which of the four views
 * is visible. The previous LiveData of each kind is kept so that a reload removes its observers
 * before new ones are added. Brochure taps go to the view model, which answers through
 * navigationEvents; initNavigation turns those events into activity launches.
 */
package com.taltatia.zenrorix.themedlanding

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.taltatia.images.ImageLoader
import com.taltatia.common.navigation.QuameBexIntentBuilder
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.architecture.BaseMvvmFragment
import com.taltatia.zenrorix.firebase.FirebaseWrapper
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import com.taltatia.zenrorix.onboarding.GridSpacingItemDecoration
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import com.taltatia.zenrorix.themedlanding.adapter.BannerAdapterDelegate
import com.taltatia.zenrorix.themedlanding.adapter.BrochureAdapterDelegate
import com.taltatia.zenrorix.themedlanding.adapter.FooterAdapterDelegate
import com.taltatia.zenrorix.themedlanding.adapter.ResourceBannerAdapterDelegate
import com.taltatia.zenrorix.themedlanding.domain.model.CampaignModel
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel.BrochureSearchResultModel
import com.taltatia.zenrorix.themedlanding.domain.model.NavigationEvent.OpenBrochureEvent
import com.taltatia.zenrorix.themedlanding.domain.model.NavigationEvent.OpenMallDetailsEvent
import com.taltatia.zenrorix.themedlanding.domain.model.NavigationEvent.OpenStoreDetailsEvent
import com.taltatia.zenrorix.tracking.TrackingUtils
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener
import app.codec.setSupportsChangeAnimations
import de.zenrorix.android.databinding.FragmentSeasonalShelfBinding
import fr.taltatia.android.R

/**
 * Uses the view model type given in viewModelType and reports screen tracking through screenData.
 */
class ThemedLandingFragment : BaseMvvmFragment<ThemedLandingViewModel>(), TrackableScreen {

    /**
     * These four dependencies must be assigned before onCreateView, because the lazy adapter and
     * brochure delegate read imageLoader and impressionTracker on first use.
     */
    lateinit var firebaseWrapper: FirebaseWrapper
    lateinit var impressionTracker: ImpressionTracker
    lateinit var trackingEventNotifier: TrackingEventNotifier
    lateinit var imageLoader: ImageLoader
    override val viewModelType: Class<ThemedLandingViewModel> = ThemedLandingViewModel::class.java
    /**
     * Set by the brochure click listener just before the view model is told of the click, so
     * openBrochure can use it as the shared element of the transition.
     */
    @VisibleForTesting
    internal var lastClickedBrochureImageView: ImageView? = null
    /**
     * The brochure list currently observed; loadData removes its observers before it attaches to
     * the next campaign's list.
     */
    @VisibleForTesting
    internal var previousBrochureListLiveData: LiveData<Resource<List<CustomShelfListModel>>>? = null
    private lateinit var binding: FragmentSeasonalShelfBinding
    /**
     * The campaign LiveData observed by the previous loadData call, kept only so its observers can
     * be removed on reload.
     */
    private var previousCampaignModelLiveData: LiveData<out CampaignModel?>? = null

    /**
     * Read from the intent on every loadData call; a null value makes loadData throw at the
     * non-null assertion.
     */
    private var campaignId: String? = null

    /**
     * Starts as the intent extra and is replaced by the campaign model's name once a campaign is
     * emitted.
     */
    @VisibleForTesting
    internal var campaignName: String? = null

    private var entryPoint: String? = null

    // Holds the target view position for the circular reveal animation
    private var revealGridCenter: Rect? = null

    /**
     * Computed lazily, so campaign id, theme and entry point are captured at first access; if that
     * happens before loadData has run, campaign_id and theme are empty strings.
     */
    override val screenData: TrackableScreenData by lazy {
        val name = "shelf_themed"
        val campaignId = campaignId.orEmpty()
        val campaignName = campaignName.orEmpty()
        val appStartSource = appStartSource
        val customDimensions = mapOf(
            "campaign_id" to campaignId,
            "theme" to campaignName,
            "themed_shelf_entry_point" to appStartSource
        )
        val attributions = mapOf("campaign_id" to campaignId)
        TrackableScreenData(
            name,
            customEnterAttributes = customDimensions,
            customExitAttributes = attributions
        )
    }

    /**
     * An explicit entry point from the intent is returned unchanged, and the mapping below is
     * skipped.
     */
    private val appStartSource: String
        get() {
            if (entryPoint != null) {
                return entryPoint!!
            }
            val activity = requireActivity()
            val intent = activity.intent
            val referrer = TrackingUtils.getReferrers(intent)
            // Only the source string matters for the mapping below: each branch yields a source
            // name and nothing else.
            return when {
                TrackingUtils.isDeeplinkLaunchedByNotification(intent) -> TrackingUtils.getNotificationSourceForDeeplinkEvent(intent)
                TrackingUtils.isAppLaunchedByShortCut(intent) -> TrackingUtils.getAppStartSourceForShortCut(intent)
                else -> {
                    // With no known referrer the source is "Direct"; otherwise it is the deeplink
                    // source from the intent.
                    if ("UnknownReferrer" == referrer) "Direct" else TrackingUtils.getDeeplinkSourceForDeeplinkEvent(intent)
                }
            }.let {
                // Collapses any source to one of two values: exactly
                // "LocalyticsRemoteNotification" gives "notification", and everything else,
                // "Direct" included, gives "shelf_seasonal_placement".
                if (it == "LocalyticsRemoteNotification") "notification" else "shelf_seasonal_placement"
            }
        }

    /**
     * Kept as its own lazy property so loadData can recolor text and cards per campaign on the
     * same instance the adapter uses.
     */
    @VisibleForTesting
    internal val brochureAdapterDelegate: BrochureAdapterDelegate by lazy {
        BrochureAdapterDelegate(object : OnImageClickListener<BrochureSearchResultModel> {
            override fun onImageClick(item: BrochureSearchResultModel, imageView: ImageView, position: Int) {
                lastClickedBrochureImageView = imageView
                viewModel.onBrochureClick(item)
            }
        }, impressionTracker)
    }

    /**
     * The delegate manager receives the banner, resource banner, brochure and footer delegates in
     * that order.
     */
    private val adapter: DelegateRecyclerViewAdapter<CustomShelfListModel> by lazy {
        val adapterDelegateManager = AdapterDelegateManager<CustomShelfListModel>(
                BannerAdapterDelegate(imageLoader),
                ResourceBannerAdapterDelegate.INSTANCE,
                brochureAdapterDelegate,
                FooterAdapterDelegate {
                    // The footer acts only while attached to an activity; the view model hears of
                    // the back action before the fragment navigates to its parent.
                    activity?.let {
                        viewModel.onFooterItemBack()
                        navigateToParent()
                    }
                }
        )
        DelegateRecyclerViewAdapter(adapterDelegateManager)
    }

    /**
     * Shows the refresh indicator, forces a reload, and records the current view bounds as the
     * origin of the next reveal animation.
     */
    private val swipeRefreshListener: () -> Unit = {
        showReloadIndication()
        loadData(forceRefresh = true)
        // Prepare the circular reveal animation
        revealGridCenter = getViewRect(view)
    }

    /**
     * Returns the view's bounds in its parent's coordinates, or null without a view; for example
     * left 0, top 100, right 1080, bottom 1920 gives a center of (540, 1010).
     */
    @Suppress("DEPRECATION")
    private fun getViewRect(view: View?) =
            if (view != null) Rect(view.left, view.top, view.right, view.bottom) else null

    /**
     * The binding must exist before initViews, since every init step reads views from it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSeasonalShelfBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    /**
     * Removes the scroll listeners added in initGridView, the image loader's one included, before
     * the view is torn down.
     */
    override fun onDestroyView() {
        binding.brochureGrid.clearOnScrollListeners()
        super.onDestroyView()
    }

    /**
     * loadData runs before onViewIsVisible because it is what reads campaignId from the intent; in
     * the other order the view model would receive null.
     */
    private fun initViews() {
        initSwipeRefreshLayout()
        initGridView()
        initReloadButton()
        initNavigation()
        loadData(forceRefresh = false)

        viewModel.onViewIsVisible(campaignId)
        binding.backButton.setOnClickListener {
            activity?.let {
                navigateToParent()
            }
        }
    }

    private fun initGridView() {
        val recyclerView = binding.brochureGrid

        // The image loader may supply no scroll listener, in which case none is added.
        imageLoader.getOptimizedScrollListener()?.let(recyclerView::addOnScrollListener)

        // The column count comes from resources, so the grid can differ per configuration; the
        // same count drives the spacing decoration.
        val gridColumns = recyclerView.resources.getInteger(R.integer.grid_columns)
        recyclerView.layoutManager = GridLayoutManager(activity, gridColumns)

        // The dimension is truncated to whole pixels before it is passed to the decoration.
        val gridSpacing = recyclerView.resources.getDimension(R.dimen.seasonal_shelf_brochures).toInt()
        recyclerView.addItemDecoration(GridSpacingItemDecoration(gridColumns, gridSpacing, true, 1))
        recyclerView.adapter = adapter

        // With change animations off, updated items are redrawn in place rather than cross-faded
        // when submitList replaces the data.
        recyclerView.setSupportsChangeAnimations(false)
    }

    private fun initSwipeRefreshLayout() {
        binding.brochuresSwipeRefresh.setColorSchemeResources(
                R.color.refresh_4,
                R.color.refresh_3,
                R.color.refresh_2,
                R.color.refresh_1
        )
        // binding.brochuresSwipeRefresh and binding.emptySwipeRefresh share one listener, so pulling either reloads with forceRefresh
        // and records the reveal origin.
        binding.brochuresSwipeRefresh.setOnRefreshListener(swipeRefreshListener)

        binding.emptySwipeRefresh.setColorSchemeResources(
                R.color.refresh_4,
                R.color.refresh_3,
                R.color.refresh_2,
                R.color.refresh_1
        )
        binding.emptySwipeRefresh.setOnRefreshListener(swipeRefreshListener)
    }

    private fun initReloadButton() {
        // Unlike a pull to refresh, the button neither shows the refresh indicator nor records a
        // reveal origin.
        binding.reloadButton.setOnClickListener { loadData(forceRefresh = true) }
    }

    private fun initNavigation() {
        // Bound to the view lifecycle, so events stop reaching this observer once the view is
        // destroyed; any other event type falls through the when and does nothing.
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer {
            when (it) {
                is OpenBrochureEvent -> openBrochure(it)
                is OpenStoreDetailsEvent -> openStoreDetails(it)
                is OpenMallDetailsEvent -> openMallDetails(it)
            }
        })
    }

    /**
     * Rereads all three extras on each call, so a reload follows the current intent; the campaign
     * id extra and an attached activity are required, or the !! throws.
     */
    private fun loadData(forceRefresh: Boolean) {
        campaignId = activity?.intent?.getStringExtra("DEEP_LINK_THEMED_LANDING_CAMPAIGN_ID")
        campaignName = activity?.intent?.getStringExtra("DEEP_LINK_THEMED_LANDING_CAMPAIGN_NAME")
        entryPoint = activity?.intent?.getStringExtra("DEEP_LINK_THEMED_LANDING_ENTRY_POINT")
        // forceRefresh is passed through to the view model, true from swipe and reload button and
        // false on first load.
        val campaignModelLiveData = viewModel.getThemeConfig(campaignId!!, forceRefresh)
        // Without this removal, the older campaign LiveData would keep driving the views alongside
        // the new one.
        previousCampaignModelLiveData?.removeObservers(this)

        campaignModelLiveData.observe(this, Observer { campaignModel: CampaignModel? ->
            if (campaignModel != null) {
                this.campaignName = campaignModel.campaignName
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so backgroundColor and textColor must be valid color strings.
                binding.container.setBackgroundColor(Color.parseColor(campaignModel.backgroundColor))
                brochureAdapterDelegate.setTextColor(Color.parseColor(campaignModel.textColor))
                // The card background is handed over as the model holds it, with no parsing here.
                brochureAdapterDelegate.setCardBackgroundColor(campaignModel.cardBackgroundColor)
                binding.emptySwipeRefresh.setBackgroundColor(Color.parseColor(campaignModel.backgroundColor))

                // A background drawable is optional; without one the swipe layout keeps its
                // current background.
                val backgroundResourceId = campaignModel.backgroundResourceId
                if (backgroundResourceId != null) {
                    binding.brochuresSwipeRefresh.setBackgroundResource(backgroundResourceId)
                }

                (requireActivity() as? BaseFragmentActivity)?.supportActionBar?.title = campaignModel.campaignTitle

                // Guarded by binding.specialForeground.isInflated, so repeated campaign emissions do not run the inflate
                // again.
                if (campaignModel.enableSpecialForeground && !binding.specialForeground.isInflated) {
                    binding.specialForeground.run { viewStub?.inflate() }
                }

                // Only the latest campaign's brochure list may switch views; otherwise an older
                // list could override the newer state.
                previousBrochureListLiveData?.removeObservers(this)
                campaignModel.brochureList.observe(this, Observer {
                    when (it) {
                        is Resource.LoadingResource -> showLoadingView()
                        is Resource.ErrorResource -> showNetworkErrorView()
                        is Resource.LoadedResource -> {
                            // A loaded but empty list shows the empty view, and a list with at
                            // least one item shows the grid.
                            if (it.data.isEmpty()) {
                                showNoBrochuresErrorView()
                            } else {
                                showBrochures(it.data)
                            }
                        }
                    }
                })

                previousBrochureListLiveData = campaignModel.brochureList
            } else {
                // A null campaign is treated the same as a campaign with no brochures.
                showNoBrochuresErrorView()
            }
        })

        previousCampaignModelLiveData = campaignModelLiveData
    }

    /**
     * The search keyword is sent both as the query and inside the parent extras bundle.
     */
    private fun openBrochure(openBrochureEvent: OpenBrochureEvent) {
        val extras = Bundle()
        val query = getString(R.string.seasonal_shelf_search_keyword)
        extras.putString("query", query)

        // The builder receives page + 1, so an event page of 0 is passed on as 1.
        val intentBuilder = QuameBexIntentBuilder()
                .setBrochureId(openBrochureEvent.brochureId)
                .setPreviewUrl(openBrochureEvent.previewImageUrl)
                .setPageType("SeasonalShelf")
                .setPage(openBrochureEvent.page + 1)
                .setPageCount(openBrochureEvent.pageCount)
                .setQuery(query)
                .putParentExtras(extras)
                .putLongInIntent("publisherId", openBrochureEvent.publisherId)
                .setShelfPosition(activity, openBrochureEvent.positionInShelf)
                .setSourceAdFormat(openBrochureEvent.sourceAdFormat)
                .setSourcePlacement(openBrochureEvent.sourcePlacement)
                .setSourceElement("brochure")
                .setSourceFeature(openBrochureEvent.sourceFeature)

        // With a campaign id, the referrer is set and setPageType is called a second time with
        // "ThemedLandingPage".
        if (campaignId != null) {
            intentBuilder
                    .setReferrer(campaignId)
                    .setPageType("ThemedLandingPage")
        }

        // Launches with a shared-element scene transition from the last tapped brochure image; a
        // missing transition name becomes an empty string for the options, while the builder gets
        // the null as is.
        if (lastClickedBrochureImageView != null) {
            // create the transition animation
            val transitionName = ViewCompat.getTransitionName(lastClickedBrochureImageView!!)
            val activity = requireActivity()
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, lastClickedBrochureImageView!!,
                    transitionName ?: "")
            intentBuilder.setTransitionName(transitionName)

            // The campaign id extra is put on the built intent so the launched activity receives
            // it too.
            val intent = intentBuilder.build(requireActivity())
            if (campaignId != null) {
                intent.putExtra("DEEP_LINK_THEMED_LANDING_CAMPAIGN_ID", campaignId)
            }
            ContextCompat.startActivity(requireActivity(), intent, options.toBundle())
        } else {
            // Without a tapped image view, the same intent is started with no transition options.
            val intent = intentBuilder.build(requireActivity())
            if (campaignId != null) {
                intent.putExtra("DEEP_LINK_THEMED_LANDING_CAMPAIGN_ID", campaignId)
            }
            startActivity(intent)
        }
    }

    private fun openMallDetails(openMallDetailsEvent: OpenMallDetailsEvent) {
        StoreFinderActivity.openStoreFinderShowingMall(requireActivity(), openMallDetailsEvent.publisherId.toInt())
    }

    private fun openStoreDetails(openStoreDetailsEvent: OpenStoreDetailsEvent) {
        StoreFinderActivity.openStoreFinderShowingStoresWithBrochure(requireActivity(),
                openStoreDetailsEvent.brochureId,
                openStoreDetailsEvent.publisherName)
    }

    /**
     * Plays a circular reveal of the brochure grid from the recorded origin, then records the
     * current bounds as the origin for the next reveal.
     */
    private fun revealGrid() {
        val view = view
        // No reveal is attempted without a view or while the view is not attached to a window.
        if (view == null || !ViewCompat.isAttachedToWindow(view)) {
            return
        }

        // With no origin recorded from a pull, the fragment's own view bounds are used.
        if (revealGridCenter == null) {
            // Use the view bounds as the origin of the circular reveal animation
            revealGridCenter = getViewRect(view)
        }

        // The end radius is the larger side, so bounds of 1080 by 1820 give a radius of 1820
        // around the center.
        revealGridCenter?.let {
            // Create the animation (the start radius is zero)
            val anim = ViewAnimationUtils.createCircularReveal(binding.brochuresSwipeRefresh, it.centerX(),
                    it.centerY(), 0f,
                    Math.max(it.width(), it.height()).toFloat())

            // Make the view visible and start the animation
            binding.brochuresSwipeRefresh.visibility = View.VISIBLE
            anim.start()
        }

        // Reset after each reveal so that a later reveal without a fresh pull starts from the
        // current bounds.
        revealGridCenter = getViewRect(view)
    }

    private fun showBrochures(brochures: List<CustomShelfListModel>) {
        // Measured before submitList, so the reveal plays only when the grid goes from no items to
        // some.
        val hadBefore = adapter.itemCount > 0

        // Ends the pull indicator now that data has arrived.
        binding.brochuresSwipeRefresh.isRefreshing = false
        adapter.submitList(brochures)
        showGridView()

        if (!hadBefore) {
            // Reveal the new brochure grid only if data is shown for the first time
            revealGrid()
        }

    }

    /**
     * Leaves only the brochure grid visible, hiding the loading, error and empty views.
     */
    private fun showGridView() {
        binding.loadingView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.emptySwipeRefresh.visibility = View.GONE
        binding.brochuresSwipeRefresh.visibility = View.VISIBLE
    }

    /**
     * Leaves only the loading view visible.
     */
    @VisibleForTesting
    fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE

        binding.brochuresSwipeRefresh.visibility = View.GONE
        binding.emptySwipeRefresh.visibility = View.GONE
        binding.errorView.visibility = View.GONE
    }

    @VisibleForTesting
    fun showNetworkErrorView() {
        // Logged every time the error view is shown, before the message is chosen.
        firebaseWrapper.logCustomEvent("NetworkErrorView shown", mapOf("error" to "IO"))

        // check if device is connected to the internet
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // The error text says there is no connection only when there is no connected active
        // network; otherwise it says that the brochures could not be loaded.
        if (activeNetwork == null || !activeNetwork.isConnected) {
            binding.errorText.setText(R.string.error_no_connection)
        } else {
            binding.errorText.setText(R.string.brochure_grid_error)
        }

        // Stops the pull indicator so the error view is not left with a spinner.
        binding.brochuresSwipeRefresh.isRefreshing = false

        binding.errorView.visibility = View.VISIBLE

        binding.brochuresSwipeRefresh.visibility = View.GONE
        binding.emptySwipeRefresh.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
    }

    @VisibleForTesting
    fun showNoBrochuresErrorView() {

        // Logged every time the empty state is shown, including for a null campaign.
        firebaseWrapper.logCustomEvent("NoBrochuresErrorView shown",
                mapOf("error" to "empty brochures")
        )

        // Both indicators are stopped because the refresh may have come from either swipe layout.
        binding.brochuresSwipeRefresh.isRefreshing = false
        binding.emptySwipeRefresh.isRefreshing = false

        binding.errorView.visibility = View.GONE

        binding.brochuresSwipeRefresh.visibility = View.GONE
        // binding.emptySwipeRefresh stays visible here, so a pull on it can retry the load.
        binding.emptySwipeRefresh.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    /**
     * Only the grid's swipe layout is set refreshing, even when the pull came from the empty
     * layout.
     */
    private fun showReloadIndication() {
        binding.brochuresSwipeRefresh.isRefreshing = true
    }

}
