/*
 * Shows search results for a query delivered by intent and routes taps on them to other screens.
 * Each incoming intent is parsed in handleNewIntent, which asks the view model for a LiveData of
 * results and binds this fragment as its observer, so onChanged switches between the loading,
 * error, list and empty views. Intents that arrive before the view exists are kept in lastIntent
 * and replayed in onViewCreated. Taps in the list go to the view model, which sends
 * NavigationEvents back to be turned into activity launches. The source and featureName fields are
 * rewritten per intent and read later by the adapter delegates and the intent builders.
 */
package com.taltatia.zenrorix.searchv2

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.log.Hipster
import com.taltatia.common.navigation.QuameBexIntentBuilder
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.images.view.model.getUrl
import com.taltatia.zenrorix.architecture.BaseMvvmFragment
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.search.SearchIdManager
import com.taltatia.zenrorix.search.SearchSuggestionsAdapter
import com.taltatia.zenrorix.searchv2.adapter.BrochureAdapterDelegate
import com.taltatia.zenrorix.searchv2.adapter.BrochureSearchSpacingItemDecoration
import com.taltatia.zenrorix.searchv2.adapter.HeaderAdapterDelegate
import com.taltatia.zenrorix.searchv2.adapter.OfferListAdapterDelegate
import com.taltatia.zenrorix.searchv2.domain.model.NavigationEvent
import com.taltatia.zenrorix.searchv2.domain.model.OfferSearchResultModel
import com.taltatia.zenrorix.searchv2.domain.model.SearchResultModel
import com.taltatia.zenrorix.searchv2.domain.model.SearchResultModel.BrochureSearchResultModel
import com.taltatia.zenrorix.searchv2.domain.model.SearchResultModel.HeaderModel
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import app.codec.setSupportsChangeAnimations
import de.zenrorix.android.databinding.FragmentSearchBinding
import fr.taltatia.android.R

/**
 * This fragment serves for displaying search results.
 * @property searchQuery the query that was provided by the user.
 */
open class SearchFragment : BaseMvvmFragment<SearchViewModel>(), IntentReceiver,
    Observer<Resource<List<SearchResultModel>>>, TrackableScreen {

    override val viewModelType = SearchViewModel::class.java

    /**
     * Used by initSearchSuggestions from onCreateOptionsMenu, so it must be assigned before the
     * options menu is created.
     */
    lateinit var searchSuggestionsAdapter: SearchSuggestionsAdapter

    lateinit var searchIdManager: SearchIdManager

    lateinit var favoriteRepository: FavoriteRepository

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var impressionTracker: ImpressionTracker

    /**
     * Read by handleNewIntent and when the offer delegate is built in onCreateView, so it must be
     * assigned before the view is created.
     */
    lateinit var offerSearchViewModel: OfferSearchViewModel

    /**
     * Starts as the plain results screen and is swapped for the empty results screen by showList
     * when only the "more" header is left.
     */
    override var screenData: TrackableScreenData = TrackableScreenData("search_results")

    /**
     * True only between onViewCreated and onDestroyView; onNewIntent checks it to decide whether
     * to handle an intent now or keep it for later.
     */
    private var viewCreated = false
    /**
     * Assigned on every handled intent and read by the notification button's click handler.
     */
    private lateinit var searchQuery: String
    private lateinit var binding: FragmentSearchBinding
    /**
     * Kept so the fragment can stop observing the previous search before it observes a new one;
     * otherwise an older request could still push its results into the list.
     */
    private var lastSearchResultsLiveData: LiveData<Resource<List<SearchResultModel>>>? = null
    /**
     * Holds the newest intent, both as a pending one while there is no view and as the one to
     * repeat when the error view is tapped.
     */
    private var lastIntent: Intent? = null

    open var source: String = "search_results"

    /**
     * The adapter delegates read this through lambdas instead of copying it, so changes made in
     * handleNewIntent also reach delegates that already exist.
     */
    private var featureName = FeatureName.SearchResults

    /**
     * Set when a brochure image is tapped and used by openBrochure as the shared element of the
     * transition.
     */
    private var lastClickedBrochureImageView: ImageView? = null

    /**
     * Stored so onNewIntent can collapse the search field after a new search comes in.
     */
    private var searchMenuItem: MenuItem? = null

    lateinit var adapter: DelegateRecyclerViewAdapter<SearchResultModel>

    /**
     * The flag is set and the view model initialised before the pending intent is replayed,
     * because handleNewIntent uses the view model and viewLifecycleOwner, which are ready only
     * once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        viewModel.init()
        lastIntent?.let { handleNewIntent(it, false) }
    }

    /**
     * Clearing the flag makes intents that arrive while there is no view wait in lastIntent
     * instead of touching the binding.
     */
    override fun onDestroyView() {
        viewCreated = false
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the search field with its
        // suggestions never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_menu, menu)

        val searchMenuItem = menu.findItem(R.id.menu_search)
        initSearchSuggestions(searchMenuItem)
        this.searchMenuItem = searchMenuItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to exist before initViews runs, because every step of initViews touches
        // it.
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    override fun onNewIntent(intent: Intent) {
        if (viewCreated) {
            handleNewIntent(intent, false)
        } else {
            lastIntent = intent
        }
        // Runs in both branches, so the expanded search field closes even when the intent is only
        // stored.
        searchMenuItem?.collapseActionView()
    }

    /**
     * A VIEW intent carries the query as its data string, and any other action reads the
     * SearchManager.QUERY extra. For example, an ACTION_SEARCH intent with QUERY "milk" yields
     * "milk", while a VIEW intent without data yields null.
     */
    private fun getQueryOutOfIntent(intent: Intent): String? =
        if (Intent.ACTION_VIEW == intent.action) {
            intent.dataString
        } else {
            intent.getStringExtra(SearchManager.QUERY)
        }

    /**
     * With force set, the view model is told to ignore anything it has already loaded; the error
     * view's retry passes true, and normal delivery passes false.
     */
    private fun handleNewIntent(
        intent: Intent,
        force: Boolean
    ) {
        lastIntent = intent

        val referrer: String? = intent.getStringExtra("referrer")
        // A missing referrer falls back to "search_results", and the same value is passed to the
        // offer view model so offer tracking uses the same origin.
        source = referrer ?: "search_results"
        offerSearchViewModel.source = source

        // Only the exact value "search_results" maps to SearchResults; any other referrer, for
        // example "shopping_planner", maps to ShoppingPlannerSearchResults.
        featureName = if (source == "search_results") {
            FeatureName.SearchResults
        } else {
            FeatureName.ShoppingPlannerSearchResults
        }

        // A missing query becomes an empty string, so the lateinit field is always assigned once
        // an intent has been handled.
        searchQuery = getQueryOutOfIntent(intent).orEmpty()

        val filters = intent.getStringExtra("fq")

        val saveSearch = intent.getBooleanExtra("saveSearch", false)
        val publisherIdHint: String? = intent.getStringExtra("opensearch_extra_group_to_show")
        // The old observer is removed before the field is replaced; if getSearchResults returns
        // null, the field becomes null and nothing is observed until the next intent.
        lastSearchResultsLiveData?.removeObserver(this)
        // The LiveData is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        lastSearchResultsLiveData = viewModel.getSearchResults(
            searchQuery,
            filters,
            publisherIdHint,
            saveSearch,
            source,
            force,
        )?.apply { observe(viewLifecycleOwner, this@SearchFragment) }

        (activity as? BaseFragmentActivity)
            ?.supportActionBar
            ?.title = resources.getString(R.string.search_title, searchQuery)
    }

    /**
     * Connects the toolbar SearchView to the system searchable configuration and the suggestions
     * adapter, and reports manual and suggested searches to the view model.
     */
    private fun initSearchSuggestions(searchMenuItem: MenuItem) {
        // Without an attached activity, requireContext and requireActivity below would throw, so
        // setup is skipped.
        if (activity == null) {
            return
        }

        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager?
        val searchView = searchMenuItem.actionView as SearchView
        // The searchable info is set only if the search service can be obtained.
        searchManager?.let {
            searchView.setSearchableInfo(
                searchManager.getSearchableInfo(requireActivity().componentName)
            )
        }

        // The search plate may be absent from the layout, so its background is set through a safe
        // call.
        val searchPlate = searchView.findViewById<View>(com.taltatia.model.R.id.search_plate)
        searchPlate?.setBackgroundResource(R.drawable.searchview_background_transparent)

        val textView =
            searchView.findViewById<EditText>(com.taltatia.model.R.id.search_src_text)
        textView.setTextColor(
            ResourcesCompat.getColor(
                resources,
                com.taltatia.styles.R.color.gunmetal,
                null
            )
        )

        // Both listeners return false, so SearchView still carries out its default submit or
        // suggestion action after the view model has tracked it, and the results come back through
        // onNewIntent.
        searchView.apply {
            setSuggestionsAdapter(searchSuggestionsAdapter)
            searchMenuItem.collapseActionView()
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.trackManualSearch(query = query)
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })
            setOnSuggestionListener(object : SearchView.OnSuggestionListener {
                override fun onSuggestionSelect(position: Int): Boolean {
                    return false
                }

                // Text and history flag are read before the default action runs, while the
                // position still points at the tapped row.
                override fun onSuggestionClick(position: Int): Boolean {
                    viewModel.trackSuggestedSearch(
                        query = searchSuggestionsAdapter.getItemText(position),
                        isFromHistory = searchSuggestionsAdapter.isItemFromHistory(position)
                    )
                    return false
                }
            })
        }
    }

    /**
     * The loading state is shown first, so nothing but the spinner is visible until the first
     * resource arrives.
     */
    private fun initViews() {
        showLoading()
        initializeSearchResultsList()
        listenForNavigationEvents()
        // Tapping the error view repeats the last search with force set; before any intent has
        // arrived it does nothing.
        binding.errorFragment.setOnClickListener {
            lastIntent?.let { intent ->
                handleNewIntent(intent, true)
            }
        }

        // The success banner is shown right after the view model is told, without waiting for any
        // result from it.
        binding.notification.setOnClickListener {
            viewModel.onFavoriteClick(searchQuery, requireActivity())
            showNotificationActivatedSuccess()
        }
    }

    /**
     * Builds one adapter from three delegates, one each for offer, header and brochure rows, and
     * sets it on a vertical grid. Each delegate gets click callbacks that forward to the view
     * model, and the offer and brochure delegates also get the impression tracker, a lambda that
     * returns the current featureName, and the search id manager.
     */
    private fun initializeSearchResultsList() {
        val offerListAdapterDelegate = OfferListAdapterDelegate(
            lifecycleOwner = requireActivity(),
            offerSearchViewModel = offerSearchViewModel,
            onItemWithPositionClickListener = object : OnItemWithPositionClickListener<OfferSearchResultModel> {
                override fun onItemClick(
                    model: OfferSearchResultModel,
                    position: Int
                ) {
                    viewModel.onOfferClick(model, position)
                }
            },
            impressionTracker = impressionTracker,
            getFeatureName = { featureName },
            searchIdManager = searchIdManager,
        )

        val searchHeaderAdapterDelegate =
            HeaderAdapterDelegate(object : OnItemClickListener<HeaderModel> {
                override fun onItemClick(model: HeaderModel) =
                    viewModel.onHeaderClick(model, requireActivity())
            })

        val brochuresAdapterDelegate =
            BrochureAdapterDelegate(object : OnImageClickListener<BrochureSearchResultModel> {
                override fun onImageClick(model: BrochureSearchResultModel, imageView: ImageView, position: Int) {
                    lastClickedBrochureImageView = imageView
                    viewModel.onBrochureClick(model)
                }
            }, object : OnItemClickListener<BrochureSearchResultModel> {
                override fun onItemClick(model: BrochureSearchResultModel) =
                    viewModel.onLocationClick(model)
            }, object : OnFavoriteListener<BrochureSearchResultModel> {
                override fun onFavoriteClick(model: BrochureSearchResultModel) =
                    viewModel.onBrochureFavoriteClick(model, requireActivity())
            },
                impressionTracker,
                { featureName },
                searchIdManager,
            )

        // The order of this array is the order in which AdapterDelegateManager receives the
        // delegates.
        val adapterDelegates = arrayOf<AdapterDelegate<out SearchResultModel>>(
            offerListAdapterDelegate,
            searchHeaderAdapterDelegate,
            brochuresAdapterDelegate,
        )
        adapter = DelegateRecyclerViewAdapter(AdapterDelegateManager(adapterDelegates))
        // The column count comes from a resource, so it can differ between device configurations.
        val columns = resources.getInteger(R.integer.grid_columns)
        binding.searchResultsList.apply {
            // Change animations are turned off for this list.
            setSupportsChangeAnimations(false)
            addItemDecoration(BrochureSearchSpacingItemDecoration(requireContext()))
            layoutManager = GridLayoutManager(requireContext(), columns, RecyclerView.VERTICAL, false)
            adapter = this@SearchFragment.adapter
        }
    }

    /**
     * Every NavigationEvent subtype handled here starts another screen; the observer is bound to
     * the view lifecycle, so events are not handled while there is no view.
     */
    private fun listenForNavigationEvents() {
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer {
            when(it) {
                is NavigationEvent.OpenOfferEvent -> openOffer(it)
                is NavigationEvent.OpenBrochureEvent -> openBrochure(it)
                is NavigationEvent.OpenMallDetailsEvent -> openMallDetails(it)
                is NavigationEvent.OpenStoreDetailsEvent -> openStoreDetails(it)
            }
        })
    }

    /**
     * The event page is sent plus one, so page 0 becomes 1, and a null placement or ad format
     * becomes an empty string. The referrer is the current source, while the source feature is
     * always SearchResults. The method is open, so subclasses can launch offers differently.
     */
    open fun openOffer(openOfferEvent: NavigationEvent.OpenOfferEvent) {
        val intentBuilder = QuameBexIntentBuilder()
            .setPage(openOfferEvent.page + 1)
            .setPageType(openOfferEvent.source)
            .setOfferId(openOfferEvent.offerId)
            .setReferrer(source)
            .setBrochureId(openOfferEvent.brochureId)
            .setContentOrigin(openOfferEvent.source)
            .setOfferPlacementOrigin(openOfferEvent.placement ?: "")
            .setOfferAdFormatOrigin(openOfferEvent.adFormat ?: "")
            .setSourcePlacement(openOfferEvent.placement ?: "")
            .setSourceAdFormat(openOfferEvent.adFormat ?: "")
            .setSourceElement("offer")
            .setSourceFeature(FeatureName.SearchResults.krakenString)
            .setDynamicBrochure(openOfferEvent.dynamicBrochure)
            .setCameFrom(QuameBexIntentBuilder.CameFrom.Search)
            .setSearchId(searchIdManager.searchId)
        startActivity(intentBuilder.build(requireContext()))
    }

    /**
     * Unlike openOffer, the referrer here is always "search_results", whatever source the intent
     * carried.
     */
    private fun openBrochure(openBrochureEvent: NavigationEvent.OpenBrochureEvent) {
        val intentBuilder = QuameBexIntentBuilder()
            .setPage(openBrochureEvent.page + 1)
            .setPageType(openBrochureEvent.source)
            .setReferrer("search_results")
            .setBrochureId(openBrochureEvent.brochureId)
            .setPreviewUrl(openBrochureEvent.previewImage?.getUrl(resources))
            .setContentOrigin(openBrochureEvent.source)
            .setSourceAdFormat(openBrochureEvent.adFormat ?: "")
            .setSourcePlacement(openBrochureEvent.placement ?: "")
            .setSourceElement("brochure")
            .setSourceFeature(FeatureName.SearchResults.krakenString)
            .setCameFrom(QuameBexIntentBuilder.CameFrom.Search)
            .setSearchId(searchIdManager.searchId)

        // If a brochure image was tapped, the viewer starts with a scene transition on that image,
        // using its transition name or an empty string when it has none; if not, it starts without
        // options.
        lastClickedBrochureImageView?.let { imageView ->
            val transitionName = ViewCompat.getTransitionName(imageView)
            val activityOptions: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    imageView,
                    transitionName ?: ""
                )

            intentBuilder.setTransitionName(transitionName)
            ContextCompat.startActivity(
                requireContext(),
                intentBuilder.build(requireContext()),
                activityOptions.toBundle()
            )
        } ?: startActivity(intentBuilder.build(requireContext()))
    }

    private fun openMallDetails(openMallDetailsEvent: NavigationEvent.OpenMallDetailsEvent) {
        // The publisher id is converted with toInt before it is passed to the store finder.
        StoreFinderActivity.openStoreFinderShowingMall(requireActivity(), openMallDetailsEvent.publisherId.toInt())
    }

    private fun openStoreDetails(openStoreDetailsEvent: NavigationEvent.OpenStoreDetailsEvent) {
        StoreFinderActivity.openStoreFinderShowingStoresWithBrochure(
            requireActivity(),
            openStoreDetailsEvent.brochureId,
            openStoreDetailsEvent.publisherName
        )
    }

    /**
     * The resource state picks the screen: loading shows the spinner, an error shows the error
     * view, and loaded data goes to showList.
     */
    override fun onChanged(searchResults: Resource<List<SearchResultModel>>) {
        Hipster.d("Result: $searchResults")
        if (searchResults == null) {
            return
        }

        when (searchResults) {
            is Resource.LoadingResource -> showLoading()
            is Resource.ErrorResource -> showError()
            is Resource.LoadedResource -> showList(searchResults.data)
        }
    }

    /**
     * Hands the list to the adapter, scrolls to the top, hides loading and error, and then decides
     * between the list and the empty view.
     */
    private fun showList(list: List<SearchResultModel>) {
        adapter.submitList(list)

        binding.searchResultsList.layoutManager?.smoothScrollToPosition(binding.searchResultsList, null, 0)

        binding.searchResultsLoadingView.visibility = View.GONE
        binding.searchResultsErrorView.visibility = View.GONE

        // The search is for the last row whose id is "header-" followed by the localised "more"
        // section title. For example, with [header-more, brochure, brochure] the index is 0, which
        // means no direct matches. If there is no such header, including when the list is empty,
        // the index is -1 and the list container is shown.
        val lastElementIndex = list.indexOfLast {
            it.id.contentEquals(
                "header-" + requireContext().getString(R.string.search_header_more_section)
            )
        }
        when (lastElementIndex) {
            // the "more" section header is the first item
            0 -> {
                // show and track the empty results screen unless the notification success container is shown
                if (binding.activateNotificationSuccessContainer.visibility != View.VISIBLE) {
                    binding.searchResultsEmptyView.visibility = View.VISIBLE
                    // The screen is popped and pushed again, so the tracking manager records the
                    // empty results screen instead of the results screen.
                    screenTrackingManager.popScreen(this)
                    screenData = screen("search_results_empty_screen")
                    screenTrackingManager.pushScreen(this)
                }
                binding.searchResultsListContainer.visibility = View.GONE
            }
            else -> {
                binding.searchResultsListContainer.visibility = View.VISIBLE
                binding.searchResultsEmptyView.visibility = View.GONE
            }
        }
    }

    /**
     * Besides the spinner, this also hides the notification success banner, so a new search clears
     * it.
     */
    private fun showLoading() {
        binding.searchResultsListContainer.visibility = View.GONE
        binding.searchResultsEmptyView.visibility = View.GONE
        binding.searchResultsLoadingView.visibility = View.VISIBLE
        binding.searchResultsErrorView.visibility = View.GONE
        binding.activateNotificationSuccessContainer.visibility = View.GONE
    }

    /**
     * The notification success banner keeps its visibility here.
     */
    private fun showError() {
        binding.searchResultsListContainer.visibility = View.GONE
        binding.searchResultsEmptyView.visibility = View.GONE
        binding.searchResultsLoadingView.visibility = View.GONE
        binding.searchResultsErrorView.visibility = View.VISIBLE
    }

    /**
     * Hides the empty, loading and error views but leaves the list container as it is.
     */
    private fun showNotificationActivatedSuccess() {
        binding.activateNotificationSuccessContainer.visibility = View.VISIBLE
        binding.searchResultsEmptyView.visibility = View.GONE
        binding.searchResultsLoadingView.visibility = View.GONE
        binding.searchResultsErrorView.visibility = View.GONE
    }

}
