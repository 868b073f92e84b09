package app.shelf2

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.compose.KoinFragment
import app.blog.BlogArticleDelegate
import app.blog.BlogCarouselDelegate
import app.blog.tracking.BlogArticleEnter
import app.blog.tracking.BlogArticleExit
import app.bottomsection.ShelfSection
import brochuretile.BrochureDelegate
import brochuretile.BrochurePlaceholderDelegate
import app.quamebex.QuameBexIntentBuilder
import cashback.CashbackOfferDelegate
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.topicshelf.TopicShelfActivity
import com.taltatia.zenrorix.util.ErrorView
import com.taltatia.model.formatting.PriceFormatter
import com.taltatia.navigation.LaunchParams
import com.taltatia.navigation.ParsedUrl
import com.taltatia.navigation.tryNavigate
import consent3.ConsentManager
import contracts.DeeplinkTarget
import app.ui.state.RankingIdsSource
import databinding.FragmentShelfBinding
import app.deeplink2.DeeplinkResolver
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import device.isTablet
import errors.isConnectionException
import app.experiments.AbTest
import app.experiments.AbTestManager
import feedback.FeedbackDisplay
import feedback.FeedbackDuration
import imageloading.ImageLoader
import kotlinx.coroutines.launch
import app.navigation.params.BlogParams
import app.navigation.params.BrochureSource
import launchparams.serialize
import app.logging.Logger
import app.tracking.events4.OfferPlacement
import optintile.OptInTileDelegate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import preferences.AppPreferences
import app.brochure.premium.PremiumBrochureDelegate
import app.brochure.premium.PremiumOfferDelegate
import promo.PromoTileDelegate
import ui.calnora.RateUsTileDelegate
import app.ui.base.Resource
import screens.ComposeScreen
import screens.PreferenceKey
import app.session.SessionIdHolder
import shelfheader.ShelfHeaderDelegate
import app.shelf3.ShelfItemBase
import app.shelf3.ScreenAction
import app.home.BlogCarouselDismissHandler
import app.home.BlogCarouselNotificationPrompt
import app.home.BlogTileCloseHandler
import app.home.BlogTileNotificationPrompt
import shelfui.alignShelfRows
import app.shelf.sorting.GetShelfSortingUseCase
import brochure.sort.BrochureSort
import stories5.LinkoutListener
import stories5.PlaybackControl
import stories.showStories
import stories.storiesFragmentName
import storiescarousel.StoriesCarouselDelegate
import storiescarousel.StoriesPlaceholderDelegate
import app.shelf.AddStoryStubsUseCase
import app.shelf.GetStoryStubCountUseCase
import app.shelf.ReorderStoryIdsUseCase
import app.story.model.StoryLinkout
import dornetec.DornetecDelegate
import app.dornetec.DornetecPlaceholderDelegate
import app.dornetec.ScrollConfigFactory
import dornetec.DornetecVariantConverter
import support.zendesk.SupportNavigator
import shelf2.TopicPlaceholderDelegate
import shelf2.TopicShelfDelegate
import tour.TourCompletionNotifier
import tracking.EventTracker
import uiext.applyTextStyle
import uiext.postDelayed
import uiext.setDebouncedClickListener
import urlutils.withQueryParameter
import viewext.addFragmentSafely
import viewext.animateIconToggle
import viewext.commitSafely
import viewext.isVisibleOnScreen
import viewext.smoothScrollToTop
import app.webview.WebViewDialogFragment
import kotlin.reflect.KClass

class ShelfFragment : KoinFragment(), ComposeScreen, LinkoutListener,
    Xg.a_2, RankingIdsSource, DeeplinkTarget {
    private val shelfScreen: PreferenceKey = ShelfSection.SHELF.screen
    private val viewModel: ShelfViewModel by viewModel()
    private lateinit var binding: FragmentShelfBinding
    private lateinit var adapter: DelegateRecyclerViewAdapter<ShelfItemBase>
    private var lastClickedImage: TaltatiaImageView? = null
    private val imageLoader: ImageLoader by inject()
    private val tracker: EventTracker by inject()
    private val preferences: AppPreferences by inject()
    private val getStoryStubCount: GetStoryStubCountUseCase by inject()
    private val addStoryStubs: AddStoryStubsUseCase by inject()
    private val consentManager: ConsentManager by inject()
    private val reorderStoryIds: ReorderStoryIdsUseCase by inject()
    private val supportNavigator: SupportNavigator by inject()
    private val sessionIdHolder: SessionIdHolder by inject()
    private val dornetecVariantConverter: DornetecVariantConverter by inject()
    private val deeplinkResolver: DeeplinkResolver by inject()
    private val abTestManager: AbTestManager by inject()
    private val formatter: PriceFormatter by inject()
    private val toaster: FeedbackDisplay by inject()
    private val blogTileNotificationPrompt: BlogTileNotificationPrompt by inject()
    private val blogTileCloseHandler: BlogTileCloseHandler by inject()
    private val blogCarouselNotificationPrompt: BlogCarouselNotificationPrompt by inject()
    private val blogCarouselDismissHandler: BlogCarouselDismissHandler by inject()
    private val tourCompletion: TourCompletionNotifier by inject()
    private val getShelfSorting by inject<GetShelfSortingUseCase>()
    private val scrollConfigFactory by inject<ScrollConfigFactory>()

    /**
     * screenName is the empty string whenever sourceTag is null.
     */
    private val screenName: String
        get() = sourceTag ?: ""

    private var sourceTag: String? = null

    private var tooltip: He.t_2? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun getTrackingScreen(): PreferenceKey = shelfScreen
    override fun getIds(): List<String> = viewModel.getIds()
    override fun getScreen(): String = screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerTourResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShelfBinding.inflate(inflater, container, false)
        observeEvents()
        registerFragmentCallbacks()
        observeViewModel()

        // The shelf is reloaded on first creation, and also after a restore when the view model
        // holds no contents. A restore that still has contents reuses them instead of fetching
        // again.
        if (savedInstanceState == null
            || viewModel.getItemsLiveData().value == null
        ) {
            loadShelf()
        }

        // Initial data is loaded only on first creation. A recreated view relies on what the view
        // model already holds.
        if(savedInstanceState == null) {
            viewModel.observeUserLocation()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Below we're forcing [ShelfItemBase.TopicShelf] items to reload
        notifyItemsChanged(ShelfItemBase.TopicShelf::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleDeeplinks()
        val shelfList = binding.shelfList
        shelfList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only once scrolling has settled, so a fling produces one report rather
                // than one per state change.
                if (shelfList.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
                // A layout manager that is not a GridLayoutManager falls back to position 0.
                val position = (recyclerView.layoutManager as? GridLayoutManager)
                    ?.findFirstCompletelyVisibleItemPosition() ?: 0
                // NO_POSITION means no item is fully visible, for example an empty list or an item
                // taller than the viewport.
                if (position == RecyclerView.NO_POSITION) return
                val item = adapter.currentList[position]
                // For stories, the first article of the first story identifies the visible item
                val itemId = if (item is ShelfItemBase.StoriesItemModel &&
                    item.stories.isNotEmpty() &&
                    item.stories.first().items.isNotEmpty()
                ) {
                    item.stories.first().items.first().id
                } else {
                    adapter.currentList[position].id
                }
                onFirstVisibleItemChanged(itemId)
            }
        })
    }

    private fun showSkeleton() {
        // When the adapter is empty we show skeleton loaders, if it isn't empty we keep the current data and show the SwipeRefreshLayout progress indicator.
        if (adapter.itemCount == 0) {
            val columns = resources.getInteger(R.integer.brochures_per_row_on_shelves)
            // columns comes from resources and columnCount from orientation: 3 in tablet portrait,
            // otherwise 2. With columns = 2 on a portrait phone, that gives 2 × 2 = 4
            // placeholders, ids "0" to "3", and 6 items in total before row alignment.
            val columnCount = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (resources.isTablet()) 3 else 2
            } else {
                2
            }
            // Show skeleton items equal to the number of columns already contained in the grid
            // prepend 1 + 1 spaces to add the custom view positions.
            val skeletonLoadResults = (0 until columnCount * columns).map {
                // Each id is its index as a string, so ids are distinct within the skeleton list.
                ShelfItemBase.ShelfItemPlaceholder(it.toString())
            }

            val list = listOf(
                ShelfItemBase.ShelfBrochureItemPlaceholder,
                ShelfItemBase.StoriesItemPlaceholder,
            ) + skeletonLoadResults

            adapter.submitList(list.alignShelfRows(columns))
        }

        // The refresh indicator is turned on whether or not skeletons were submitted. renderShelf
        // and showError turn it off.
        binding.swipeRefresh.isRefreshing = true
        getHomeToolbar().sortingFabMenu.collapse(true)
    }

    private fun renderShelf(shelfListItemModel: List<ShelfItemBase>) {
        binding.errorView.visibility = View.GONE
        binding.shelfList.visibility = View.VISIBLE
        // This runs over adapter.currentList before submitList swaps it. The notified positions
        // therefore belong to the list still on screen, and those premium carousels rebind even
        // when the diff would treat them as unchanged.
        notifyItemsChanged(ShelfItemBase.ShelfPremiumCarousel::class)
        adapter.submitList(shelfListItemModel.alignShelfRows(resources.getInteger(R.integer.brochures_per_row_on_shelves)))
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Matching uses the exact class, so subclasses of the given type are not notified.
     */
    private fun notifyItemsChanged(type: KClass<*>) {
        adapter.currentList.forEachIndexed { index, item ->
            if (item::class == type) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Updates stories in the fragment manager.
     */
    private fun notifyFragmentsRefreshed() {
        parentFragmentManager.fragments.forEach { fragment ->
            if (fragment is PlaybackControl) {
                fragment.resumePlayback()
            }
        }
    }

    private fun notifyFragmentsShown() {
        parentFragmentManager.fragments.forEach { fragment ->
            if (fragment is PlaybackControl) {
                fragment.pausePlayback()
            }
        }
    }

    /**
     * Listens for the tour completion result.
     */
    private fun registerTourResultListener() {
        // The request key must match the key the tour sender uses. The result bundle is ignored.
        // The listener is bound to this fragment's lifecycle and is dropped when it is destroyed.
        parentFragmentManager.setFragmentResultListener("wasTourCompletedRequest",
            this
        ) { _, _ ->
            tourCompletion.notifyTourCompleted()
        }
    }

    private fun setupToolbarActions() {
        getHomeToolbar().sortingFabMenu.setClosedOnTouchOutside(true)
        getHomeToolbar().sortingFabMenu.animateIconToggle()

        getHomeToolbar().sortingFabActionNearby.setDebouncedClickListener {
            onNearbyClicked()
        }
        getHomeToolbar().sortingFabActionNew.setDebouncedClickListener {
            onNewClicked()
        }
        getHomeToolbar().sortingFabActionPopular.setDebouncedClickListener {
            onPopularClicked()
        }
    }

    private fun onNearbyClicked() {
        viewModel.setSortingType(BrochureSort.NEARBY, trackUiInteraction = true)
        scrollToTop()
        showRefreshedToast()
    }

    private fun onNewClicked() {
        viewModel.setSortingType(BrochureSort.NEW, trackUiInteraction = true)
        scrollToTop()
        showRefreshedToast()
    }

    private fun onPopularClicked() {
        viewModel.setSortingType(BrochureSort.POPULAR, trackUiInteraction = true)
        scrollToTop()
        showRefreshedToast()
    }

    fun scrollToTop(): Boolean = binding.shelfList.smoothScrollToTop()

    /**
     * A stored lambda hands out the same instance on every read.
     */
    val reloadAction: () -> Unit = { reload() }

    fun supportFlowRequested() {
        // Both support flows throw IllegalStateException if the fragment is detached when the
        // coroutine runs; lifecycleScope cancels them once the fragment is destroyed.
        lifecycleScope.launch { supportNavigator.startSupportFlow(requireContext(), null) }
    }

    fun premiumFeatureSupportFlowRequested() {
        lifecycleScope.launch { supportNavigator.startSupportFlow(requireActivity(), null) }
    }

    /**
     * Keeps the list scrolled to the top when items are inserted above [position]
     * while the list is showing its first items.
     */
    fun registerScrollToTopObserver(position: Int) {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart < position) {
                    val layoutManager = binding.shelfList.layoutManager as? GridLayoutManager ?: return
                    // Worked example: with position 3, inserting two items at 0 scrolls to the top
                    // only while the first visible index is 3 or lower, so a user scrolled further
                    // down keeps their place.
                    if (layoutManager.findFirstVisibleItemPosition() < position + 1) {
                        // Posting defers the scroll until after the insertion is laid out, so
                        // position 0 is the new first item.
                        binding.root.post { scrollToTop() }
                    }
                }
            }
        })
    }

    private fun reload() {
        viewModel.reloadShelf(false)
    }

    private fun onFirstVisibleItemChanged(itemId: String) {
        viewModel.onFirstVisibleItemChanged(itemId)
    }

    private fun registerFragmentCallbacks() {
        val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(
                fm: FragmentManager,
                fragment: Fragment,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentCreated(fm, fragment, savedInstanceState)
                // "blog" and "blog_carousel" are the same category strings that setupRecyclerView
                // passes to onBlogArticleClick. Changing one side without the other stops enter
                // and exit tracking.
                fragment.arguments?.getString("screen_name")?.also { screenName ->
                    if (screenName.contentEquals("blog") or screenName.contentEquals("blog_carousel")) {
                        // Any fragment carrying one of these screen names must also carry an "id"
                        // argument, or this throws.
                        val id = fragment.requireArguments().getString("id")!!
                        tracker.track(BlogArticleEnter(id, sessionIdHolder.sessionId))
                        notifyFragmentsRefreshed()
                    }
                }
            }

            override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentDestroyed(fm, fragment)
                val fragmentName = fragment.javaClass.name
                if(fragmentName == storiesFragmentName) {
                    // When the stories overlay closes, the screen view tracker is told again that
                    // this screen has resumed.
                    screenViewTracker.onResume(this@ShelfFragment)
                }

                fragment.arguments?.getString("screen_name")?.also { screenName ->
                    if (screenName.contentEquals("blog") or screenName.contentEquals("blog_carousel")) {
                        val id = fragment.requireArguments().getString("id")!!
                        tracker.track(BlogArticleExit(id, sessionIdHolder.sessionId))
                        // The session id is reset only after the exit event is tracked. This way
                        // enter and exit for one article share the same session id.
                        sessionIdHolder.reset()
                        notifyFragmentsShown()
                    }
                }

                // Resume this fragment when a full-screen fragment closes.
                // This will execute when both stories and web view fragments are closing.
                if(fragmentName == storiesFragmentName || fragmentName == WebViewDialogFragment::class.java.name) {
                    // Stories are opened with this fragment capped at STARTED, and so are blog web
                    // views. Closing either raises the cap back to RESUMED so onResume runs again.
                    // Without this, the shelf would stay below RESUMED after the overlay closes.
                    parentFragmentManager.beginTransaction()
                        .setMaxLifecycle(this@ShelfFragment, Lifecycle.State.RESUMED)
                        .commitSafely()
                }
            }
        }
        // Registration is recursive, so fragments nested under the parent manager's fragments also
        // trigger these callbacks.
        parentFragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)
    }

    private fun observeEvents() {
        // A null event is accepted and ignored.
        viewModel.getItemEvents().observe(this) { event ->
            when (event) {
                is ScreenAction.OpenBrochure -> openBrochure(event)
                is ScreenAction.OpenOffer -> openOffer(event)
                is ScreenAction.OnIntentExtrasChanges -> handleDeeplinks()
                is ScreenAction.NavigateThroughReferral -> navigateThroughReferral(event)
                is ScreenAction.OpenTopicShelf -> {
                    TopicShelfActivity.launch(requireContext(), event.topicShelf.id)
                }

                is ScreenAction.OpenStory -> {
                    val id = event.model.storyId
                    // Capping this fragment at STARTED keeps it from resuming while the stories
                    // overlay is shown. The cap is lifted in onFragmentDestroyed once the stories
                    // fragment goes away.
                    showStories(id, parentFragmentManager)
                        .setMaxLifecycle(this, Lifecycle.State.STARTED)
                        .commitSafely()
                }

                is ScreenAction.OpenBottomSheetWebView -> {
                    WebViewDialogFragment.newInstance(
                        event.id,
                        event.url,
                        event.title,
                        event.screenName,
                    ).show(parentFragmentManager, tag)
                }

                is ScreenAction.ShowTourTutorial -> {
                    (activity as? HomeActivity)?.showTourTutorial(event.showImageInsteadOfAnimation, false)
                }

                null -> {
                }
            }
        }
    }

    /**
     * The host activity must be HomeActivity, or the cast throws.
     */
    private fun getHomeToolbar() = (requireActivity() as HomeActivity).sortingControls

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.apply {
            setColorSchemeResources(
                R.color.font_green,
                R.color.font_blue,
                R.color.font_orange,
                R.color.red
            )
            setOnRefreshListener {
                onSwipeRefresh(this)
            }
        }
    }

    private fun onSwipeRefresh(swipeRefresh: SwipeRefreshLayout) {
        loadShelf(isSwipeRefresh = true)
        // The indicator is set explicitly so it stays on until renderShelf or showError clears it.
        swipeRefresh.isRefreshing = true
    }

    private fun openOffer(openOfferEvent: ScreenAction.OpenOffer) {
        val params = QuameBexIntentBuilder(
            openOfferEvent.offerContext.brochureId,
            page = openOfferEvent.offerContext.page + 1,
            pageType = "offer",
            contentOrigin = openOfferEvent.source,
            sourceAdFormat = openOfferEvent.adFormat,
            sourcePlacement = openOfferEvent.placement,
            sourceFeature = openOfferEvent.sourceFeature,
            offerPlacementOrigin = openOfferEvent.placement,
            offerAdFormatOrigin = openOfferEvent.adFormat,
            cameFrom = BrochureSource.Shelf,
            offerId = openOfferEvent.offerContext.offerId,
            badge = openOfferEvent.badge,
        )
        startActivity(params.createIntent(requireContext()))
    }

    private fun navigateThroughReferral(navigateThroughReferralEvent: ScreenAction.NavigateThroughReferral) {
        val intent = Intent(requireContext(), navigateThroughReferralEvent.className)
        intent.data = Uri.parse(navigateThroughReferralEvent.uri.toString())
        startActivity(intent)
    }

    private fun openBrochure(
        event: ScreenAction.OpenBrochure
    ) {
        val params = QuameBexIntentBuilder(
            event.brochureId,
            event.isDynamic,
            pageType = "brochure",
            contentOrigin = event.source,
            sourceAdFormat = event.adFormat,
            sourcePlacement = event.placement,
            sourceFeature = event.sourceFeature,
            cameFrom = BrochureSource.Shelf,
            badge = event.badge,
        )
        // lastClickedImage holds the view from the most recent brochure click. The click callbacks
        // set it just before calling the view model.
        QuameBexIntentBuilder.startActivity(params, requireActivity(), lastClickedImage)
    }

    private fun openBlogParams(blogParams: BlogParams) {
        val addFragment = WebViewDialogFragment.newInstance(
            "",
            blogParams.url,
            getString(R.string.blog_carousel),
            "blog",
            true
        ).addFragmentSafely(parentFragmentManager, tag)

        // A null result means the fragment was not added. In that case this fragment is neither
        // capped at STARTED nor is the home content refreshed.
        addFragment?.let {
            it
                .setMaxLifecycle(this@ShelfFragment, Lifecycle.State.STARTED)
                .commitSafely()
            (requireActivity() as HomeActivity).refreshContent()
        }
    }

    private fun openShelfTopic(url: String) {
        // Native navigation is tried first, with cameFrom=Shelf added to the url. Only when that
        // fails is the url resolved asynchronously. A null resolved intent is dropped without
        // feedback.
        val isHandledNatively = navigator.tryNavigate(url.withQueryParameter("cameFrom", "Shelf"))

        if (isHandledNatively) {
            return
        }

        lifecycleScope.launch {
            val value = deeplinkResolver.resolveIntent(requireActivity(), url)
            val intent = value?.apply {
                // Here the source is stored as the serialized BrochureSource.Shelf, not as the
                // plain "Shelf" query value used above.
                putExtra("cameFrom", BrochureSource.Shelf.serialize())
            }
            if (intent != null) {
                startActivity(intent)
            }
        }
    }

    override fun launch2(parsedURL: ParsedUrl, launchParams: LaunchParams?) {
        if (launchParams is BlogParams) {
            openBlogParams(launchParams)
        }
    }

    override fun onLinkout(linkout: StoryLinkout) {
        openShelfTopic(linkout.url)
    }

    /**
     * Handles the deeplink extras passed to the home activity.
     */
    private fun handleDeeplinks() {

        // Each deeplink extra is removed once consumed. handleDeeplinks also runs on every
        // OpenBlog event and on each onViewCreated, so leftover extras would launch again. An
        // empty topic shelf id is ignored and left in the intent.
        requireActivity().intent.getStringExtra("extraDeeplinkTopicShelfId")?.also { topicShelfId ->
            topicShelfId.takeIf { it.isNotEmpty() }?.let {
                requireActivity().intent.removeExtra("extraDeeplinkTopicShelfId")
                TopicShelfActivity.launch(requireContext(), it)
            }
        }

        with(requireActivity() as HomeActivity) {
            val blogParams = blogParams
            Logger.debug("Blog params: $blogParams")
            blogParams?.let { blogParams ->
                openBlogParams(blogParams)
            }
        }

        // -1 marks the extra as absent, so an article id of -1 is never opened.
        requireActivity().intent.getLongExtra("extraDeeplinkSupportArticleId", -1L)
            .takeIf { it != -1L }
            ?.let { articleId ->
                requireActivity().intent.removeExtra("extraDeeplinkSupportArticleId")
                lifecycleScope.launch {
                    supportNavigator.openArticle(requireActivity(), articleId)
                }
            }
    }

    private fun observeViewModel() {
        setupRecyclerView()
        setupSwipeRefresh()
        setupToolbarActions()
        // A null resource is skipped.
        viewModel.getItemsLiveData().observe(this) { resource ->
            resource?.let {
                when (resource) {
                    is Resource.LoadedResource -> renderShelf(resource.data)
                    is Resource.LoadingResource -> showSkeleton()
                    is Resource.ErrorResource -> showError(resource.exception)
                }
            }
        }
        // true shows the tour tooltip after a one-second delay, false dismisses any current
        // tooltip, and null is ignored.
        viewModel.refreshRequestLive.observe(this) { state ->
            if (state == true) {
                postDelayed(1000L) {
                    showTourTutorial()
                }
            } else if (state == false) {
                tooltip?.K()
            }
        }

    }

    private fun showTourTutorial() {
        // This runs 1000 ms after the load state turns true. By then the fragment may be detached,
        // so it stops early when there is no context.
        if (context == null) return
        val newTooltip = He.t_2.a_2(requireContext())
            .X0(0.5f)
            .l1(18)
            .w1(getString(R.string.tour_tutorial_description))
            .h1(ContextCompat.getDrawable(requireContext(), R.drawable.tooltip_bg))
            .applyTextStyle(resources, this)
            .a()
        val shelfScrollButton = binding.root.findViewById<View>(R.id.shelfScrollAnimationFrame)
        shelfScrollButton?.let {
            // If the anchor is off screen, nothing is stored and the onboarding flag stays unset,
            // so a later load can try again. If the anchor view is absent, the built tooltip is
            // still stored but never shown.
            if (!it.isVisibleOnScreen()) return
            newTooltip.K0(it)
            // The onboarding flag is set and the scroll listener removed only after the tooltip
            // has actually been anchored.
            preferences.onboarding.scrollTooltipShown = true
            scrollListener?.let { listener ->
                binding.shelfList.removeOnScrollListener(listener)
            }
        }
        tooltip = newTooltip
    }

    private fun showError(throwable: Throwable) {
        binding.swipeRefresh.isRefreshing = false

        val errorView = binding.errorView
        if (throwable.isConnectionException()) {
            errorView.show(ErrorView.Type.NoInternet)
            errorView.setCtaAction { loadShelf(isSwipeRefresh = true) }
        } else {
            errorView.show(ErrorView.Type.ApiError)
            errorView.setCtaAction {
                lifecycleScope.launch { loadShelf(isSwipeRefresh = true) }
            }
        }
        errorView.visibility = View.VISIBLE
        binding.shelfList.visibility = View.GONE
    }

    private fun loadShelf(isSwipeRefresh: Boolean = false) {
        viewModel.reloadShelf(isRefreshing = isSwipeRefresh)
    }

    private fun showRefreshedToast() {
        toaster.showFeedback(R.string.shelf_refreshing_toast,
            duration = FeedbackDuration.SHORT
        )
    }

    private fun setupRecyclerView() {
        adapter = DelegateRecyclerViewAdapter(
            AdapterDelegateManager(
                DornetecPlaceholderDelegate(),
                BrochurePlaceholderDelegate(),
                BrochureDelegate(
                    { item, imageView, position ->
                        lastClickedImage = imageView
                        viewModel.onBrochureClick(item, position)
                    },
                    { model -> viewModel.onBrochureDetailsClick(model) },
                    imageLoader,
                ),
                PremiumOfferDelegate(
                    requireActivity(),
                    viewModel,
                    { item, imageView, position ->
                        lastClickedImage = imageView
                        viewModel.onPremiumBrochureClick(item, position)
                    },
                    { model, _ -> viewModel.onPremiumCardClick(model) },
                    { carousel -> viewModel.onBrochureDetailsClick(carousel.shelfBrochureItemModel) },
                    imageLoader,
                    formatter,
                ),
                PremiumBrochureDelegate(
                    requireActivity(),
                    viewModel,
                    { item, imageView, position ->
                        lastClickedImage = imageView
                        viewModel.onPremiumBrochureClick(item, position)
                    },
                    { model, _ -> viewModel.onPremiumCardClick(model) },
                    imageLoader,
                ),
                TopicPlaceholderDelegate(),
                TopicShelfDelegate(
                    { model -> viewModel.onAllDealsClick(model) },
                    { item, imageView, position ->
                        lastClickedImage = imageView
                        viewModel.onTopicBrochureClick(item, position)
                    },
                    { model, position -> viewModel.onTopicOfferClick(model, position) },
                    { model -> viewModel.toggleShoppingListItem(model, OfferPlacement.TOPIC_CAROUSEL) },
                    this,
                    imageLoader,
                    tracker,
                    formatter,
                ),
                RateUsTileDelegate(
                    { liked -> viewModel.onLikeToggled(liked) },
                    requireContext(),
                    imageLoader,
                ),
                OptInTileDelegate(
                    { accepted ->
                        viewModel.onOptInTileAnswer(accepted)
                        if (accepted) {
                            // Accepting the opt-in reloads the shelf as a refresh. Declining only
                            // reports the answer.
                            lifecycleScope.launch { loadShelf(isSwipeRefresh = true) }
                        }
                    },
                    requireContext(),
                    imageLoader,
                ),
                BlogArticleDelegate(
                    imageLoader,
                    tracker,
                    { model -> viewModel.openBlog(model, getString(R.string.blog_carousel), "blog") },
                    true,
                ),
                PromoTileDelegate(
                    imageLoader,
                    tracker,
                    { model -> viewModel.onZendeRioClick(model) },
                ),
                BlogCarouselDelegate(
                    { model -> viewModel.openBlog(model, getString(R.string.blog_carousel), "blog_carousel") },
                    imageLoader,
                    tracker,
                    preferences,
                    this,
                    blogCarouselNotificationPrompt,
                    blogTileNotificationPrompt,
                    blogTileCloseHandler,
                    blogCarouselDismissHandler,
                ),
                DornetecDelegate(
                    { dorneTec -> openShelfTopic(dorneTec.linkoutUrl) },
                    imageLoader,
                    tracker,
                    consentManager,
                    abTestManager.getVariant(AbTest.DorneTecTest, dornetecVariantConverter),
                ),
                CashbackOfferDelegate(
                    { offer ->
                        val dialog = WebViewDialogFragment.newInstance(offer.id, offer.url, offer.title, "cashback_offer")
                        dialog.setCashbackMode(true)
                        dialog.show(parentFragmentManager, tag)
                    },
                    imageLoader,
                    tracker,
                ),
                StoriesPlaceholderDelegate(),
                StoriesCarouselDelegate(
                    this,
                    viewModel,
                    { story, position, isSelected -> viewModel.onStoryClick(story, position, isSelected) },
                    imageLoader,
                    getStoryStubCount,
                    addStoryStubs,
                    reorderStoryIds,
                ),
                ShelfHeaderDelegate {
                    (activity as? HomeActivity)?.onHeaderActionClick(false)
                },
            )
        )

        with(binding.shelfList) {
            // The same resource sets the grid span, the row alignment in showSkeleton and
            // renderShelf, and the adapter observer. All three must agree for rows to line up.
            val gridSize = requireContext().resources.getInteger(R.integer.brochures_per_row_on_shelves)
            layoutManager =
                GridLayoutManager(requireContext(), gridSize, GridLayoutManager.VERTICAL, false)
            adapter = this@ShelfFragment.adapter
            setItemViewCacheSize(20)
            addItemDecoration(ItemSpacingDecoration(context))
            addItemDecoration(DividerDecoration(context))

            // The scroll listener is attached only until the scroll tooltip has been shown. It is
            // kept in scrollListener so showTourTutorial can remove it.
            if (!preferences.onboarding.scrollTooltipShown) {
                val listener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // The showcase check runs only once scrolling settles, not on every scroll
                        // frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val showcaseView = binding.root.findViewById<View>(R.id.showcasePulseAnim)
                            if(showcaseView != null && showcaseView.isVisibleOnScreen()) {
                                viewModel.showRateUsIfNeeded()
                            }
                        }
                    }
                }
                addOnScrollListener(listener)
                scrollListener = listener
            }
            registerScrollToTopObserver(gridSize)
        }
    }

    companion object
}
