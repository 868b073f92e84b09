/*
 * Hosts the home shelf: a grid RecyclerView whose delegate adapter shows the item list that
 * ShelfViewModel publishes as loading, loaded or error resources. The fragment also turns the view
 * model's screen actions into navigation, such as brochure and offer screens, story overlays, web
 * view dialogs and topic shelves. Views and observers are built in onCreateView through
 * observeViewModel and setupRecyclerView, so the adapter exists before any list arrives. A
 * FragmentLifecycleCallbacks on the parent FragmentManager tracks blog article enter and exit, and
 * raises this fragment back to RESUMED after stories or web views close, since those cap it at
 * STARTED while open. Deeplink extras from the home activity's intent are read in handleDeeplinks,
 * and the home toolbar's sorting buttons send sort changes back to the view model.
 */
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
import app.brochure.adapter.ShelfItemDelegate
import app.brochure.adapter.BrochureItemDelegate
import app.quamebex.QuameBexIntentBuilder
import cashback.CashbackCarouselDelegate
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.topicshelf.TopicShelfActivity
import com.taltatia.zenrorix.util.ErrorView
import com.taltatia.model.formatting.PriceFormatter
import com.taltatia.navigation.LaunchParams
import com.taltatia.navigation.ParsedURL
import consent3.ConsentManager
import app.ui.state.RankingIdsSource
import databinding.FragmentShelfBinding
import app.deeplink2.DeeplinkResolver
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import app.util.ResourceUtils
import app.network.isConnectionException
import app.experiments.AbTest
import app.experiments.AbTestManager
import feedback.FeedbackDisplay
import feedback.FeedbackDuration
import app.impression.ImpressionTracker
import android.graphics.drawable.Drawable
import kotlinx.coroutines.launch
import app.navigation.params.BlogParams
import app.navigation.params.BrochureSource
import app.navigation.params.serialize
import app.logging.Logger
import app.tracking.events4.OfferPlacement
import ui.calnora.RateUsTileDelegate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.AppSettings
import app.brochure.premium.PremiumBrochureDelegate
import app.brochure.premium.PremiumOfferDelegate
import app.zenderio.ZendeRioAdapterDelegate
import app.calnora.RateUsAdapter
import app.ui.base.Resource
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.session.SessionIdHolder
import app.shelf3.ShelfItemBase
import app.shelf3.ScreenAction
import app.home.BlogCarouselDismissHandler
import app.home.BlogCarouselNotificationPrompt
import app.home.BlogTileCloseHandler
import app.home.BlogTileNotificationPrompt
import app.home.alignShelfRows
import app.shelf.sorting.GetShelfSortingUseCase
import brochure.sort.BrochureSort
import stories5.LinkoutListener
import stories5.PlaybackControl
import stories.showStories
import stories.storiesFragmentName
import app.stories.carousel.StoryCarouselDelegate
import app.stories.carousel.StoryPlaceholderDelegate
import app.shelf.AddStoryStubsUseCase
import app.shelf.GetStoryStubCountUseCase
import app.shelf.ReorderStoryIdsUseCase
import app.story.model.StoryLinkout
import app.dornetec.DornetecCarouselDelegate
import app.dornetec.DornetecPlaceholderDelegate
import app.dornetec.ScrollConfigFactory
import support.zendesk.SupportNavigator
import shelf2.TopicPlaceholderDelegate
import shelf2.TopicShelfDelegate
import ui.cta.adapter.CtaItemDelegate
import tour.TourCompletionNotifier
import app.tracking2.TrackingEventProcessor
import app.ui.applyTextStyle
import app.ui.postDelayed2
import app.ui.setDebouncedClickListener
import com.skydoves.balloon.Balloon
import app.codec.addFragmentSafely
import app.codec.animateIconToggle
import app.codec.commitSafely
import app.codec.isVisibleOnScreen
import app.codec.scrollToTop
import app.webview.WebViewDialogFragment
import homecontent.HomeContentRefresher
import kotlin.reflect.KClass

/**
 * Implements ComposeScreen (screenName, component, launch), LinkoutListener for story link-outs
 * and RankingIdsSource for getIds. It must be attached to a HomeActivity, because getHomeToolbar
 * and handleDeeplinks cast requireActivity() with no fallback and would throw for any other host.
 */
class ShelfFragment : KoinFragment(), ComposeScreen, LinkoutListener, RankingIdsSource {
    private val shelfScreen: PreferenceKey = ShelfSection.SHELF.screen
    private val viewModel: ShelfViewModel by viewModel()
    private lateinit var binding: FragmentShelfBinding
    private lateinit var adapter: DelegateRecyclerViewAdapter<ShelfItemBase>
    /**
     * Image view of the most recently tapped brochure or card, set by the adapter click lambdas
     * before the view model is told. openBrochure later passes it to
     * QuameBexIntentBuilder.startActivity. It stays null until the first such tap.
     */
    private var lastClickedImage: TaltatiaImageView? = null
    /**
     * Makes observeUserLocation start at most once per fragment instance, even when onCreateView
     * runs again for a new view.
     */
    private var isObservingLocation = false
    private val impressionTracker: ImpressionTracker by inject()
    private val tracker: TrackingEventProcessor by inject()
    private val appSettings: AppSettings by inject()
    private val getStoryStubCount: GetStoryStubCountUseCase by inject()
    private val addStoryStubs: AddStoryStubsUseCase by inject()
    private val consentManager: ConsentManager by inject()
    private val reorderStoryIds: ReorderStoryIdsUseCase by inject()
    private val supportNavigator: SupportNavigator by inject()
    private val sessionIdHolder: SessionIdHolder by inject()
    private val deeplinkResolver: DeeplinkResolver by inject()
    private val abTestManager: AbTestManager by inject()
    private val formatter: PriceFormatter by inject()
    private val toaster: FeedbackDisplay by inject()
    private val homeContentRefresher: HomeContentRefresher by inject()
    private val blogTileNotificationPrompt: BlogTileNotificationPrompt by inject()
    private val blogTileCloseHandler: BlogTileCloseHandler by inject()
    private val blogCarouselNotificationPrompt: BlogCarouselNotificationPrompt by inject()
    private val blogCarouselDismissHandler: BlogCarouselDismissHandler by inject()
    private val tourCompletion: TourCompletionNotifier by inject()
    private val getShelfSorting by inject<GetShelfSortingUseCase>()
    private val scrollConfigFactory by inject<ScrollConfigFactory>()

    /**
     * Falls back to an empty string while sourceTag is null.
     */
    override val screenName: String
        get() = sourceTag ?: ""

    private var sourceTag: String? = null

    /**
     * Tooltip stored by showTourTutorial, kept so that a false refreshRequestLive value can
     * dismiss it.
     */
    private var tooltip: Balloon? = null
    /**
     * Rate-us scroll listener installed by setupRecyclerView. It is null when the tour preference
     * was already set, and showTourTutorial removes it from the list.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Kept so that onDestroyView can unregister this same callbacks object from the parent
     * FragmentManager.
     */
    private var fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    override val component: PreferenceKey
        get() = shelfScreen
    /**
     * Delegates the ranking ids straight to the view model.
     */
    override fun getIds(): List<String> = viewModel.getIds()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so the listener exists
        // once for the fragment's whole life rather than once per view.
        registerTourResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters here: the observers use viewLifecycleOwner, and observeViewModel creates
        // the adapter before the first resource can be rendered.
        binding = FragmentShelfBinding.inflate(inflater, container, false)
        observeEvents()
        registerFragmentCallbacks()
        observeViewModel()

        // Loads on a fresh start, and also after recreation when the view model holds no value
        // yet. Otherwise the retained LiveData value is delivered again to the new observer, with
        // no new request.
        if (savedInstanceState == null
            || viewModel.getItemsLiveData().value == null
        ) {
            loadShelf()
        }

        if(savedInstanceState == null && !isObservingLocation) {
            isObservingLocation = true
            viewModel.observeUserLocation()
        }
        return binding.root
    }

    override fun onResume() {
        // On each resume, every TopicShelfModel row is rebound through notifyItemChanged. This
        // includes the case where the fragment callbacks raise this fragment back to RESUMED after
        // a full-screen overlay closes.
        super.onResume()
        // Below we're forcing [ShelfItemBase.TopicShelf] items to reload
        notifyItemsChanged(ShelfItemBase.TopicShelfModel::class)
    }

    override fun onDestroyView() {
        // The parent FragmentManager outlives this view, and onCreateView registers a new
        // callbacks object for each view. Without this step, tracking and lifecycle handlers would
        // pile up across view recreations.
        fragmentCallbacks?.let { parentFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        fragmentCallbacks = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for each created view and reads whatever deeplink extras the activity's intent
        // still holds.
        handleDeeplinks()
        val shelfList = binding.shelfList
        shelfList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports a position only once scrolling has settled, so positions passed during a
                // fling are never sent.
                if (shelfList.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
                // Falls back to position 0 when the layout manager is not a GridLayoutManager.
                // NO_POSITION (-1) means no item is fully visible, for example when one row is
                // taller than the viewport, and then nothing is reported.
                val position = (recyclerView.layoutManager as? GridLayoutManager)
                    ?.findFirstCompletelyVisibleItemPosition() ?: 0
                if (position == RecyclerView.NO_POSITION) return
                val item = adapter.currentList[position]
                // For stories, the first article of the first story identifies the visible item
                val itemId = if (item is ShelfItemBase.StoriesItemModel &&
                    item.stories.isNotEmpty() &&
                    item.stories.first().snippets.isNotEmpty()
                ) {
                    // Used only when the first story has at least one snippet. An empty story
                    // list, or a first story with no snippets, falls back to the item's own id.
                    item.stories.first().snippets.first().id.stringId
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
            // Skeleton rows on screen: three in portrait on tablets, and two in phone portrait and
            // in any landscape orientation.
            val columnCount = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (ResourceUtils.isTablet(resources)) 3 else 2
            } else {
                2
            }
            // Show skeleton items equal to the number of columns already contained in the grid
            // prepend 1 + 1 spaces to add the custom view positions.
            val skeletonLoadResults = (0 until columnCount * columns).map {
                ShelfItemBase.ShelfItemPlaceholder(it.toString())
            }

            val list = listOf(
                ShelfItemBase.ShelfBrochureItemPlaceholder,
                ShelfItemBase.StoriesItemPlaceholder,
            ) + skeletonLoadResults

            // Uses the same alignShelfRows step as renderShelf, so skeleton rows line up with the
            // grid's span count.
            adapter.submitList(list.alignShelfRows(columns))
        }

        // The spinner is switched on in both cases; renderShelf and showError switch it off again.
        binding.swipeRefresh.isRefreshing = true
        // Closes the sorting menu with animation so it does not stay open over a list that is
        // reloading.
        getHomeToolbar().sortingFabMenu.close(true)
    }

    /**
     * Called for each LoadedResource. It hides the error view that showError may have shown and
     * makes the list visible again.
     */
    private fun renderShelf(shelfListItemModel: List<ShelfItemBase>) {
        binding.errorView.visibility = View.GONE
        binding.shelfList.visibility = View.VISIBLE
        // Rebinds every ShelfPremiumCarousel row at its position in the list still on screen,
        // before the new list is submitted.
        notifyItemsChanged(ShelfItemBase.ShelfPremiumCarousel::class)
        // Rows are aligned to the same column resource that the GridLayoutManager uses as its span
        // count.
        adapter.submitList(shelfListItemModel.alignShelfRows(resources.getInteger(R.integer.brochures_per_row_on_shelves)))
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Compares exact runtime classes, so a subclass of type does not match. Each matching position
     * is rebound one by one, and an empty list does nothing.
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
        // Runs when a blog article fragment is created: every PlaybackControl fragment in the
        // parent manager gets resumePlayback.
        parentFragmentManager.fragments.forEach { fragment ->
            if (fragment is PlaybackControl) {
                fragment.resumePlayback()
            }
        }
    }

    /**
     * Runs when a blog article fragment is destroyed: every PlaybackControl fragment in the parent
     * manager gets pausePlayback.
     */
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
        // The result bundle is ignored; any result delivered under this key counts as a completed
        // tour.
        parentFragmentManager.setFragmentResultListener("wasTourCompletedRequest",
            this
        ) { _, _ ->
            tourCompletion.notifyTourCompleted()
        }
    }

    /**
     * The sorting menu closes on touches outside it, and each of the three sort buttons uses a
     * debounced click listener.
     */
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

    /**
     * The three sort handlers differ only in the BrochureSort they pass. Each records the change
     * as a UI interaction, jumps to the top so the re-sorted list shows from its first row, and
     * shows a short refreshing toast.
     */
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

    /**
     * Returns whatever the RecyclerView scrollToTop extension returns.
     */
    fun scrollToTop(): Boolean = binding.shelfList.scrollToTop()

    /**
     * Stored as a lambda property; the CTA delegate in setupRecyclerView calls it to reload
     * without swipe-refresh mode.
     */
    val reloadAction: () -> Unit = { reload() }

    /**
     * Both support flows launch contactSupport in lifecycleScope, so they are cancelled if the
     * fragment is destroyed first. This one passes the context; the premium variant passes the
     * activity.
     */
    fun supportFlowRequested() {
        lifecycleScope.launch { supportNavigator.contactSupport(requireContext(), null) }
    }

    fun premiumFeatureSupportFlowRequested() {
        lifecycleScope.launch { supportNavigator.contactSupport(requireActivity(), null) }
    }

    /**
     * Keeps the list scrolled to the top when items are inserted above [position]
     * while the list is showing its first items.
     */
    fun registerScrollToTopObserver(position: Int) {
        // The observer is attached to the adapter that setupRecyclerView has just created, and
        // that adapter is replaced each time the view is rebuilt.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Worked example with position 2: an insert starting at 0 or 1 qualifies, and if
                // the first visible index is 0, 1 or 2, the list scrolls to the top. An insert at
                // 2 or later, or a user already scrolled past index 2, is left alone.
                if (positionStart < position) {
                    val layoutManager = binding.shelfList.layoutManager as? GridLayoutManager ?: return
                    if (layoutManager.findFirstVisibleItemPosition() < position + 1) {
                        // Posted so that the scroll runs after the RecyclerView has laid out the
                        // inserted items.
                        binding.root.post { scrollToTop() }
                    }
                }
            }
        })
    }

    private fun reload() {
        // Same as loadShelf() without swipe-refresh mode.
        viewModel.reloadShelf(false)
    }

    /**
     * Receives item ids from the idle-scroll listener added in onViewCreated.
     */
    private fun onFirstVisibleItemChanged(itemId: String) {
        viewModel.onFirstVisibleItemChanged(itemId)
    }

    private fun registerFragmentCallbacks() {
        // Registered recursively, so fragments held by child managers of the parent manager are
        // reported as well.
        val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(
                fm: FragmentManager,
                fragment: Fragment,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentCreated(fm, fragment, savedInstanceState)
                // Blog fragments are recognised by a "screen_name" argument of "blog" or
                // "blog_carousel". Such fragments also need an "id" argument; the !! throws if it
                // is missing.
                fragment.arguments?.getString("screen_name")?.also { screenName ->
                    if (screenName.contentEquals("blog") or screenName.contentEquals("blog_carousel")) {
                        val id = fragment.requireArguments().getString("id")!!
                        // The enter event carries the current session id. The exit event below
                        // carries the same id before it is reset, so enter and exit of one article
                        // share an id.
                        tracker.track(BlogArticleEnter(id, sessionIdHolder.sessionId))
                        notifyFragmentsRefreshed()
                    }
                }
            }

            override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentDestroyed(fm, fragment)
                val fragmentName = fragment.javaClass.name
                // Matched by comparing the class name string with storiesFragmentName.
                if(fragmentName == storiesFragmentName) {
                    screenTracker.onResume(this@ShelfFragment)
                }

                fragment.arguments?.getString("screen_name")?.also { screenName ->
                    if (screenName.contentEquals("blog") or screenName.contentEquals("blog_carousel")) {
                        val id = fragment.requireArguments().getString("id")!!
                        tracker.track(BlogArticleExit(id, sessionIdHolder.sessionId))
                        // The reset comes after the exit is tracked, so the exit event still
                        // carries the article's session id.
                        sessionIdHolder.resetSessionId()
                        notifyFragmentsShown()
                    }
                }

                // Resume this fragment when a full-screen fragment closes.
                // This will execute when both stories and web view fragments are closing.
                if(fragmentName == storiesFragmentName || fragmentName == WebViewDialogFragment::class.java.name) {
                    // Undoes the STARTED cap set when stories or the web view were opened, which
                    // lets onResume run again.
                    parentFragmentManager.beginTransaction()
                        .setMaxLifecycle(this@ShelfFragment, Lifecycle.State.RESUMED)
                        .commitSafely()
                }
            }
        }
        parentFragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)
        fragmentCallbacks = callbacks
    }

    private fun observeEvents() {
        // Each ScreenAction from the view model maps to one navigation step; a null event does
        // nothing.
        viewModel.getItemEvents().observe(viewLifecycleOwner) { event ->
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
                    // Stories open with this fragment capped at STARTED; the destroyed callback
                    // restores RESUMED when the stories fragment closes.
                    showStories(id, parentFragmentManager)
                        .setMaxLifecycle(this, Lifecycle.State.STARTED)
                        .commitSafely()
                }

                is ScreenAction.OpenBottomSheetWebView -> {
                    // Shown under this fragment's tag in the parent manager. When it is destroyed,
                    // the callbacks also restore RESUMED.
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
     * Throws ClassCastException when the host is any activity other than HomeActivity.
     */
    private fun getHomeToolbar() = (requireActivity() as HomeActivity).getHomeViews()

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.apply {
            setColorSchemeResources(
                R.color.font_green,
                R.color.font_blue,
                R.color.font_orange,
                R.color.red
            )
            // A swipe gesture reloads in refreshing mode.
            setOnRefreshListener {
                onSwipeRefresh(this)
            }
        }
    }

    private fun onSwipeRefresh(swipeRefresh: SwipeRefreshLayout) {
        loadShelf(isSwipeRefresh = true)
        // Keeps the spinner on until a LoadedResource or ErrorResource turns it off.
        swipeRefresh.isRefreshing = true
    }

    private fun openOffer(openOfferEvent: ScreenAction.OpenOffer) {
        // The offer page is shifted by one, so page 0 in offerContext becomes page 1 in the
        // builder. Placement and ad format are passed both as the source and as the offer origin.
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
        // A plain startActivity, unlike openBrochure, which also passes lastClickedImage.
        startActivity(params.createIntent(requireContext()))
    }

    private fun navigateThroughReferral(navigateThroughReferralEvent: ScreenAction.NavigateThroughReferral) {
        val intent = Intent(requireContext(), navigateThroughReferralEvent.className)
        // The referral uri is turned into an android.net.Uri through its string form.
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
        // Passes the last tapped image view along with the parameters; it is null when no image
        // tap came first.
        QuameBexIntentBuilder.startActivity(params, requireActivity(), lastClickedImage)
    }

    private fun openBlogParams(blogParams: BlogParams) {
        // Opened with the blog carousel title and the "blog" screen name that the fragment
        // callbacks match on.
        val addFragment = WebViewDialogFragment.newInstance(
            "",
            blogParams.url,
            getString(R.string.blog_carousel),
            "blog",
            true
        ).addFragmentSafely(parentFragmentManager, tag)

        // When addFragmentSafely returns no transaction, nothing is committed and no home content
        // refresh is requested.
        addFragment?.let {
            // Capped at STARTED while the web view is on top, the same way as the stories overlay.
            it
                .setMaxLifecycle(this@ShelfFragment, Lifecycle.State.STARTED)
                .commitSafely()
            homeContentRefresher.refresh()
        }
    }

    private fun openShelfTopic(url: String) {
        // First tries in-app navigation with cameFrom=Shelf added as a query parameter. Only when
        // that is not handled is the raw url, without the extra parameter, resolved into an
        // intent.
        val isHandledNatively = navigatorController.navigateToDeeplink(
            Uri.parse(url).buildUpon().appendQueryParameter("cameFrom", "Shelf").build().toString()
        )

        if (isHandledNatively) {
            return
        }

        lifecycleScope.launch {
            val value = deeplinkResolver.parseDeeplinkUrl(requireActivity(), url)
            // A null result starts nothing. Otherwise the shelf origin is passed as a serialized
            // cameFrom extra instead of a query parameter.
            val intent = value?.apply {
                putExtra("cameFrom", BrochureSource.Shelf.serialize())
            }
            if (intent != null) {
                startActivity(intent)
            }
        }
    }

    override fun launch(parsedURL: ParsedURL, launchParams: LaunchParams?) {
        // Only BlogParams are acted on here; other launch params and the parsed URL are ignored.
        if (launchParams is BlogParams) {
            openBlogParams(launchParams)
        }
    }

    override fun onLinkout(linkout: StoryLinkout) {
        // Story link-outs take the same path as Dornetec carousel taps.
        openShelfTopic(linkout.url.uri)
    }

    /**
     * Handles the deeplink extras passed to the home activity.
     */
    private fun handleDeeplinks() {

        // The extra is removed before launching, so a later handleDeeplinks call does not open the
        // topic shelf again. An empty id is ignored and left in the intent.
        requireActivity().intent.getStringExtra("extraDeeplinkTopicShelfId")?.also { topicShelfId ->
            topicShelfId.takeIf { it.isNotEmpty() }?.let {
                requireActivity().intent.removeExtra("extraDeeplinkTopicShelfId")
                TopicShelfActivity.launch(requireContext(), it)
            }
        }

        with(requireActivity() as HomeActivity) {
            val blogParams = getBlogParams()
            Logger.debug("Blog params: $blogParams")
            blogParams?.let { blogParams ->
                openBlogParams(blogParams)
            }
        }

        // -1 marks a missing extra. A real id is removed from the intent before the article is
        // opened, so a later handleDeeplinks call does not open it again.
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
        // The adapter has to exist before items are observed, because renderShelf and showSkeleton
        // use it directly.
        setupRecyclerView()
        setupSwipeRefresh()
        setupToolbarActions()
        // Null values are skipped; each resource state maps to render, skeleton or error.
        viewModel.getItemsLiveData().observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (resource) {
                    is Resource.LoadedResource -> renderShelf(resource.data)
                    is Resource.LoadingResource -> showSkeleton()
                    is Resource.ErrorResource -> showError(resource.exception)
                }
            }
        }
        // True shows the tour tooltip after one second, false dismisses any stored tooltip, and
        // null does nothing.
        viewModel.refreshRequestLive.observe(viewLifecycleOwner) { state ->
            if (state == true) {
                postDelayed2(1000L) {
                    showTourTutorial()
                }
            } else if (state == false) {
                tooltip?.dismiss()
            }
        }

    }

    private fun showTourTutorial() {
        // Guards the one-second delay, after which the fragment may already be detached.
        if (context == null) return
        val newTooltip = Balloon.Builder(requireContext())
            .setArrowPosition(0.5f)
            .setPadding(18)
            .setText(getString(R.string.tour_tutorial_description))
            .setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.tooltip_bg))
            .applyTextStyle(resources, this)
            .build()
        val shelfScrollButton = binding.root.findViewById<View>(R.id.shelfScrollAnimationFrame)
        shelfScrollButton?.let {
            // An anchor that is off screen returns from the whole method, so tooltip keeps its
            // previous value. A missing anchor only skips this block, and the tooltip that was
            // built but not shown is still stored.
            if (!it.isVisibleOnScreen()) return
            newTooltip.showAlignBottom(it)
            // Once shown, the preference is set and the rate-us scroll listener is removed;
            // setupRecyclerView installs that listener only while this preference is false.
            appSettings.preferences.shouldShowWelcomeShelfTourTutorial = true
            scrollListener?.let { listener ->
                binding.shelfList.removeOnScrollListener(listener)
            }
        }
        tooltip = newTooltip
    }

    private fun showError(throwable: Throwable) {
        binding.swipeRefresh.isRefreshing = false

        val errorView = binding.errorView
        // Connection errors and other failures show different error types, but both retry through
        // loadShelf in swipe-refresh mode. The API-error retry runs inside lifecycleScope.
        if (throwable.isConnectionException) {
            errorView.show(ErrorView.ErrorType.NoInternet)
            errorView.ctaAction = { loadShelf(isSwipeRefresh = true) }
        } else {
            errorView.show(ErrorView.ErrorType.ApiError)
            errorView.ctaAction = {
                lifecycleScope.launch { loadShelf(isSwipeRefresh = true) }
            }
        }
        errorView.visibility = View.VISIBLE
        // Hides the list so the error view is the only content; renderShelf reverses both
        // settings.
        binding.shelfList.visibility = View.GONE
    }

    private fun loadShelf(isSwipeRefresh: Boolean = false) {
        // The default false is used for the initial load; swipe refreshes and error retries pass
        // true.
        viewModel.reloadShelf(isRefreshing = isSwipeRefresh)
    }

    private fun showRefreshedToast() {
        toaster.showFeedback(R.string.shelf_refreshing_toast,
            duration = FeedbackDuration.SHORT
        )
    }

    private fun setupRecyclerView() {
        // Each shelf row type has its delegate here. The click lambdas forward to the view model,
        // and the image-click ones first store the tapped view in lastClickedImage.
        adapter = DelegateRecyclerViewAdapter(
            AdapterDelegateManager(
                DornetecPlaceholderDelegate(),
                BrochureItemDelegate(),
                ShelfItemDelegate(
                    { item, imageView, position ->
                        lastClickedImage = imageView
                        // The image view is stored before the view model handles the click, so it
                        // is set by the time openBrochure runs for the resulting event.
                        viewModel.postBrochureClick(item, position)
                    },
                    { model -> viewModel.onBrochureDetailsClick(model) },
                    impressionTracker,
                ),
                PremiumOfferDelegate(
                    requireActivity(),
                    viewModel,
                    { item, imageView, position ->
                        lastClickedImage = imageView
                        viewModel.onPremiumCardClick(item, position)
                    },
                    { model -> viewModel.onPremiumOfferClick(model) },
                    impressionTracker,
                ),
                PremiumBrochureDelegate(
                    this,
                    viewModel,
                    { item, imageView, position ->
                        lastClickedImage = imageView
                        viewModel.onPremiumCardClick(item, position)
                    },
                    { model, _ -> viewModel.onPremiumOfferClick(model) },
                    { carousel -> viewModel.onBrochureDetailsClick(carousel.shelfBrochureItemModel) },
                    impressionTracker,
                    formatter,
                ),
                TopicPlaceholderDelegate(),
                TopicShelfDelegate(
                    { model -> viewModel.onAllDealsClick(model) },
                    { item, imageView, position ->
                        lastClickedImage = imageView
                        // Topic brochure taps store the image view the same way; topic offer taps
                        // and shopping-list toggles do not.
                        viewModel.onTopicBrochureClick(item, position)
                    },
                    { model, position -> viewModel.onTopicOfferClick(model, position) },
                    { model -> viewModel.toggleShoppingListItem(model, OfferPlacement.TOPIC_CAROUSEL) },
                    this,
                    impressionTracker,
                    tracker,
                    formatter,
                ),
                RateUsAdapter(
                    { liked -> viewModel.onLikeToggled(liked) },
                    requireContext(),
                    impressionTracker,
                ),
                RateUsTileDelegate(
                    { accepted -> viewModel.submitFeedback(accepted) },
                    requireContext(),
                    impressionTracker,
                ),
                BlogArticleDelegate(
                    impressionTracker,
                    tracker,
                    { model -> viewModel.openBlog(model, getString(R.string.blog_carousel), "blog") },
                    true,
                ),
                ZendeRioAdapterDelegate(
                    impressionTracker,
                    tracker,
                    { model -> viewModel.onZendeRioClick(model) },
                ),
                BlogCarouselDelegate(
                    { model -> viewModel.openBlog(model, getString(R.string.blog_carousel), "blog_carousel") },
                    impressionTracker,
                    tracker,
                    appSettings,
                    this,
                    blogTileNotificationPrompt,
                    blogCarouselNotificationPrompt,
                    blogCarouselDismissHandler,
                    blogTileCloseHandler,
                ),
                DornetecCarouselDelegate(
                    { dorneTec -> openShelfTopic(dorneTec.deeplink) },
                    impressionTracker,
                    tracker,
                    getShelfSorting,
                    abTestManager.getAbTestValue(AbTest.DorneTecTest, scrollConfigFactory),
                ),
                CashbackCarouselDelegate(
                    { offer ->
                        val dialog = WebViewDialogFragment.newInstance(offer.offerId.stringId, offer.deeplink, offer.description, "cashback_offer")
                        // Cashback offers open in a WebViewDialogFragment with the
                        // "cashback_offer" screen name, shown under this fragment's tag.
                        dialog.show(parentFragmentManager, tag)
                    },
                    impressionTracker,
                    tracker,
                ),
                StoryPlaceholderDelegate(),
                CtaItemDelegate { reloadAction() },
                StoryCarouselDelegate(
                    this,
                    viewModel,
                    { story, position, isSelected -> viewModel.onStoryClick(story, position, isSelected) },
                    impressionTracker,
                    getStoryStubCount,
                    reorderStoryIds,
                    addStoryStubs,
                ),
            )
        )

        with(binding.shelfList) {
            // This column resource sets the grid's span count, the row alignment in renderShelf
            // and showSkeleton, and the scroll-to-top threshold below.
            val gridSize = requireContext().resources.getInteger(R.integer.brochures_per_row_on_shelves)
            layoutManager =
                GridLayoutManager(requireContext(), gridSize, GridLayoutManager.VERTICAL, false)
            adapter = this@ShelfFragment.adapter
            // Keeps up to 20 off-screen item views cached for reuse.
            setItemViewCacheSize(20)
            addItemDecoration(ItemSpacingDecoration(context))
            addItemDecoration(DividerDecoration(context))

            // Installed only while the tour preference is false. It calls showRateUsIfNeeded when
            // scrolling settles with the showcase animation view visible on screen.
            if (!appSettings.preferences.shouldShowWelcomeShelfTourTutorial) {
                val listener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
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
            // With gridSize as the threshold, inserts in the first row while the top of the list
            // is visible keep the list at the top.
            registerScrollToTopObserver(gridSize)
        }
    }

    companion object
}
