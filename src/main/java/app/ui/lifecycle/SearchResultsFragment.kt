/*
 * Shows offer search results for a query that arrives in an Intent, switching between a loading
 * placeholder, a result grid, several no-results panels and an error view. An intent that arrives
 * before the view exists is held in pendingIntent and replayed from onViewCreated. From there
 * handleIntent2 fixes the query fields, and loadSearchResults collects the view model's Resource
 * flow, passing each value to showLoading, showError or showResults. showResults reads the last
 * item to pick a no-results variant, which may show suggestion chips that swap the query and
 * reload. The binding is only set between onCreateView and onDestroyView, so every binding!!
 * access needs the view to exist.
 */
package app.ui.lifecycle

import analytics.ScreenName
import analytics.krakenString
import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quamebex.QuameBexIntentBuilder
import app.listing.viewmodel.SearchResultsViewModel
import app.listing.viewmodel.ShoppingListViewModel
import app.navigation.params.BrochureSource
import app.network.isNetworkException
import app.overview.SpacingDecoration
import app.search3.SearchSuggestionsAdapter
import app.session2.SessionTokens
import app.tracking2.TrackingEventProcessor
import app.tracking.impressions.ImpressionTracker
import app.ui.base.Resource
import app.ui.compose.ComposeScreen
import delegates.DelegateAdapter
import delegates.DelegateManager
import app.ui.extensions.setSafeOnClickListener
import app.ui.compose.KoinFragment
import app.ui.recyclerview.setItemAnimationsEnabled
import app.ui.state.InfoCenterBottomSheet
import app.ui.state.RankingInfoDialog
import com.taltatia.feature.location.LocationActivity
import app.brochure.search.OfferSearchResultModel
import com.taltatia.feature.search.domain.model.SearchResultModel
import com.taltatia.feature.search.domain.model.SearchResultModel.BrochureItem
import com.taltatia.feature.search.domain.model.SearchResultModel.LoadingItem
import com.taltatia.feature.search.domain.model.SearchResultModel.SearchNoResultsModel
import com.taltatia.feature.search.domain.model.SearchResultModel.SearchSuggestionItem
import com.taltatia.feature.search.domain.model.SearchResultsEvent.OpenOffer
import com.taltatia.feature.search.domain.model.SearchResultsEvent.ShowNotificationUpdatedSuccess
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.navigation.BaseNavigationActivity
import com.taltatia.zenrorix.searchv2.SearchActivity
import com.taltatia.zenrorix.util.ErrorView.ErrorType
import com.taltatia.model.formatting.PriceFormatter
import app.databinding.ErrorStateBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger
import logging.formatForLog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import search.adapters.InformationCenterDelegate
import search.adapters.ItemSpacingDecoration
import search.adapters.OfferItemDelegate
import search.adapters.OfferSearchDelegate
import search.adapters.ProductImageDelegate
import search2.SearchSuggestionsViewModel
import support.zendesk.SupportNavigator

/**
 * handleIntent is the entry point for IntentReceiver, and the fragment is open so it can be
 * subclassed.
 */
open class SearchResultsFragment : KoinFragment(), IntentReceiver, ComposeScreen, KoinComponent {

    /**
     * Set from saved state, from the first handled intent, or from a chosen suggestion; once it is
     * initialized, later intents do not overwrite it.
     */
    private lateinit var searchQuery: String
    private var fieldQuery: String? = null
    private var saveToHistory: Boolean = false
    private var filterGroup: String? = null
    /**
     * True only between onViewCreated and onDestroyView; handleIntent uses it to decide whether to
     * run an intent now or defer it.
     */
    private var isViewCreated: Boolean = false
    /**
     * Holds the latest intent handled or deferred, and is never cleared, so retryLastIntent can
     * always replay the most recent search.
     */
    private var pendingIntent: Intent? = null
    /**
     * The collector for the current results flow; it is cancelled before each new search so
     * results from an older query cannot overwrite newer ones.
     */
    private var searchJob: Job? = null
    private var offerImageView: TaltatiaImageView? = null

    lateinit var adapter: DelegateAdapter<SearchResultModel>
    lateinit var searchSuggestionsAdapter: SearchSuggestionsAdapter

    private var binding: ErrorStateBinding? = null
    /**
     * Kept so onDestroyView can unregister the same observer instance from the adapter.
     */
    private var adapterObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Chosen per intent from its referrer, and read later by the delegates through getSearchType
     * and getReferrerSearchType.
     */
    private var searchType: ScreenName = ScreenName.SearchResults

    private val viewModel by viewModel<SearchResultsViewModel>()

    private val suggestionsViewModel by viewModel<SearchSuggestionsViewModel>()
    private val helperViewModel by viewModel<ShoppingListViewModel>()

    private val impressionTracker: ImpressionTracker by inject()
    private val trackingEventProcessor: TrackingEventProcessor by inject()
    private val sessionStore: SessionTokens by inject()
    private val priceFormatter: PriceFormatter by inject()
    private val supportNavigator: SupportNavigator by inject()

    /**
     * Replaced in showResults, which switches to the empty-screen name when a recognized query has
     * no results.
     */
    override var screen = createScreen("search_results")

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult
     * before the fragment is created; an OK result from the location screen replays the last
     * search.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                retryLastIntent()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before setupViews runs, because every view step below
        // dereferences it.
        binding = ErrorStateBinding.inflate(inflater, container, false)
        setupViews()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is only initialized once setupResultsList has run, so the check stops
        // unregister from throwing. Unregistering here keeps the observer from outliving the view.
        adapterObserver?.let { if (::adapter.isInitialized) adapter.unregisterAdapterDataObserver(it) }
        binding = null
        // Intents that arrive while no view exists are deferred again until the next
        // onViewCreated.
        isViewCreated = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys here must match the ones read back in onViewCreated.
        outState.putString("currentQuery", searchQuery)
        outState.putString("fieldQuery", fieldQuery)
        outState.putBoolean("saveToHistory", saveToHistory)
        outState.putString("filterGroup", filterGroup)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A restored query initializes searchQuery, so the replayed intent's own query is then
        // ignored. saveToHistory falls back to false when the key is absent.
        savedInstanceState?.apply {
            getString("currentQuery")?.let { searchQuery = it }
            getString("fieldQuery")?.let { fieldQuery = it }
            saveToHistory = getBoolean("saveToHistory")
            getString("filterGroup")?.let { filterGroup = it }
        }

        isViewCreated = true
        // The deferred intent is replayed only after isViewCreated is set, because handleIntent2
        // needs the binding.
        pendingIntent?.let { handleIntent2(it) }
    }

    override fun handleIntent(intent: Intent) {
        // Either runs the intent now or stores it; a second intent before view creation replaces
        // the first.
        if (isViewCreated) {
            handleIntent2(intent)
        } else {
            pendingIntent = intent
        }
    }

    private fun handleIntent2(intent: Intent) {
        // scroll the result list back to the top before loading
        binding!!.searchResultsList.layoutManager?.scrollToPosition(0)

        // Storing the intent here means any retry replays this exact intent.
        pendingIntent = intent
        // A missing referrer extra defaults to "search_results".
        viewModel.setSearchSource(intent.getStringExtra("referrer") ?: "search_results")
        // Only an exact "search_results" source maps to SearchResults; any other value, for
        // example a shopping-list referrer, maps to ShoppingPlannerSearchResults.
        this.searchType = if (viewModel.searchSource == "search_results") {
            ScreenName.SearchResults
        } else {
            ScreenName.ShoppingPlannerSearchResults
        }

        // Query fields come from the intent only on first use, so a restored state or a picked
        // suggestion survives later intents and retries.
        if (!::searchQuery.isInitialized) {
            // ACTION_VIEW intents use their data string and others use the SearchManager.QUERY
            // extra; if both are absent the query becomes empty.
            searchQuery = extractQuery(intent) ?: ""
            fieldQuery = intent.getStringExtra("fq")
            saveToHistory = intent.getBooleanExtra("saveSearch", false)
            filterGroup = intent.getStringExtra("opensearch_extra_group_to_show")
        }

        loadSearchResults()

        (activity as? BaseNavigationActivity)?.supportActionBar?.title =
            resources.getString(R.string.search_results_title, searchQuery)
    }

    private fun setupViews() {
        // At this point the adapter is not yet initialized, so showLoading only hides panels;
        // setupResultsList then submits the loading item itself.
        showLoading()
        setupResultsList()
        observeViewModelEvents()
        // On success the view model emits ShowNotificationUpdatedSuccess, which
        // observeViewModelEvents turns into showEmptyState.
        binding!!.searchResultsNoOffersActivateNotificationsButton.setSafeOnClickListener {
            viewModel.submitSearch(searchQuery)
        }
    }

    /**
     * Cancels any running search and collects the results for the current query.
     */
    private fun loadSearchResults() {
        searchJob?.cancel()
        // The flow is built before launching, so the query fields are read at call time, not when
        // collection starts.
        val resultsFlow = viewModel.searchOffers(
            searchQuery,
            fieldQuery,
            filterGroup,
            saveToHistory
        )

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            resultsFlow.collect { searchResource ->
                Logger.debug("Result: " + formatForLog(searchResource.toString()))
                when (searchResource) {
                    is Resource.LoadingResource -> showLoading()
                    is Resource.ErrorResource -> {
                        // Network failures get the NoInternet view, whose action retries the
                        // search; any other exception gets ApiError, whose action contacts
                        // support.
                        if (searchResource.exception.isNetworkException()) {
                            showError(ErrorType.NoInternet)
                        } else {
                            showError(ErrorType.ApiError)
                        }
                    }
                    is Resource.LoadedResource -> showResults(searchResource.data)
                }
            }
        }
    }

    private fun showSuggestions(suggestionsList: List<SearchSuggestionItem>) {
        // A new adapter is built on each call, and its click handler captures suggestionsList for
        // tracking.
        searchSuggestionsAdapter = SearchSuggestionsAdapter {
            binding!!.suggestions.isGone = true
            binding!!.searchResults.isGone = true
            binding!!.noResults.isGone = true
            binding!!.noResultsUnrecognized.isGone = true
            binding!!.searchResultsNoOffers.isGone = true
            binding!!.errorView.isGone = true
            // The old query is captured before it is overwritten, so tracking receives both the
            // previous and the new value.
            val previousSearchQuery = this.searchQuery
            this.searchQuery = it.searchSuggestionText
            suggestionsViewModel.trackSuggestionSelected(
                switchedSbId =
                suggestionsList.takeIf { it.isNotEmpty() }?.map { it.searchSuggestionText },
                previousQuery = previousSearchQuery,
                newQuery = searchQuery
            )
            // Reloading reuses the existing fieldQuery, filterGroup and saveToHistory with only
            // the query replaced.
            loadSearchResults()
            (activity as? BaseNavigationActivity)?.supportActionBar?.title =
                resources.getString(R.string.search_results_title, searchQuery)
        }.also { it.submitList(suggestionsList) }

        binding!!.searchSuggestions.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // The RecyclerView keeps its decorations across calls, so adding one each time would
            // stack the spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingDecoration(binding!!.root.resources.getDimension(R.dimen.ods_spacing_microsmall)))
            }
            adapter = searchSuggestionsAdapter
        }
    }

    /**
     * Shows a set of content [items] on to the cards adapter, or the error view if no items could be found.
     */
    private fun showResults(items: List<SearchResultModel>) {
        // A fully empty list is treated as NoContent, whose action opens the location screen.
        if (items.isEmpty()) {
            showError(ErrorType.NoContent)
        } else {
            // SearchNoResultsModel is only a marker read from the last item, so it is kept out of
            // the adapter.
            adapter.submitList(items.filter { it !is SearchNoResultsModel })
            binding!!.errorView.isGone = true
            binding!!.searchResults.isVisible = true
            (activity as? SearchActivity)?.updateSearchQuery(searchQuery)
            // For example, [offer, offer, SearchNoResultsModel(isRecognized = true)] shows two
            // offers plus the noResults panel and tracks the empty screen.
            val lastItem = items.lastOrNull()
            // The screen name is reset on every result set so an earlier empty-screen name does
            // not stick.
            screen = createScreen("search_results")
            if (lastItem is SearchNoResultsModel) {
                if (lastItem.isRecognized) {
                    binding!!.noResults.isVisible = true
                    screen = createScreen("search_results_empty_screen")
                    screenTracker.trackScreen(this)
                } else if (lastItem.searchSuggestionsList.isNotEmpty()) {
                    showSuggestions(lastItem.searchSuggestionsList)
                    binding!!.searchResultsNoOffers.isVisible = true
                    binding!!.searchResultsNoOffersText.text =
                        binding!!.root.context.getString(R.string.search_result_no_offers, searchQuery)
                } else {
                    binding!!.noResultsUnrecognized.isVisible = true
                }
            } else {
                binding!!.noResults.isGone = true
                binding!!.noResultsUnrecognized.isGone = true
            }
        }
    }

    /**
     * Shows the error view for [errorType] and wires its call-to-action.
     */
    private fun showError(errorType: ErrorType) {
        binding!!.searchResults.isGone = true
        binding!!.noResults.isGone = true
        binding!!.noResultsUnrecognized.isGone = true
        // ctaAction captures this errorType, so each error view's button acts on the error that
        // set it.
        binding!!.errorView.apply {
            this.errorType = errorType
            ctaAction = { onErrorActionClicked(errorType) }
            isVisible = true
        }
    }

    private fun onErrorActionClicked(errorType: ErrorType) {
        when (errorType) {
            ErrorType.NoInternet -> retryLastIntent()
            ErrorType.NoContent -> activityLauncher.launch(Intent(requireContext(), LocationActivity::class.java))
            // Runs in the fragment's lifecycleScope rather than the view's, and passes the current
            // context to the support navigator.
            ErrorType.ApiError -> lifecycleScope.launch { supportNavigator.contactSupport(requireContext(), null) }
        }
    }

    private fun retryLastIntent() {
        // This calls handleIntent2 directly and skips the isViewCreated check, so it needs a live
        // view.
        pendingIntent?.let { handleIntent2(it) }
    }

    private fun showLoading() {
        // Before setupResultsList has run there is no adapter, so only the panels are hidden.
        if (::adapter.isInitialized) adapter.submitList(listOf(LoadingItem()))
        binding!!.noResults.isGone = true
        binding!!.suggestions.isGone = true
        binding!!.errorView.isGone = true
    }

    private fun showEmptyState() {
        binding!!.suggestions.isVisible = true
        binding!!.searchResults.isVisible = true
        binding!!.noResults.isGone = true
        binding!!.noResultsUnrecognized.isGone = true
        binding!!.errorView.isGone = true
    }

    private fun setupResultsList() {
        // Referrer and screen are passed as function references, so delegates read searchType when
        // they need it rather than when they are built.
        val searchCardDelegate = OfferSearchDelegate(
            helperViewModel = helperViewModel,
            onItemAction = this::onItemAction,
            impressionTracker = impressionTracker,
            referrer = this::getReferrerSearchType,
            sessionTokens = sessionStore,
            priceFormatter = priceFormatter,
            onClickHowSearchWorksTopOfList = {showHowSearchWorksDialog()},
            onClickHowSearchWorksOnTail = {showInformationCenterDialog()}
        )
        val informationCard =
            InformationCenterDelegate(
                tokenStore = sessionStore,
                onClickHowSearchWorksOnHead = { showInformationCenterFromSuggestions() },
                onClickHowSearchWorksOnTail = { showHowSearchWorksFromSuggestions() }
            )

        val delegates = DelegateManager(
            arrayOf(
                searchCardDelegate,
                informationCard,
                ProductImageDelegate(
                    onItemClickListener = this::onOfferImageClicked,
                    onModelClickListener = this::onOfferModelClicked,
                    impressionTracker = impressionTracker,
                    screen = this::getSearchType,
                    tokenStore = sessionStore
                ),
                OfferItemDelegate()
            )
        )

        adapter = DelegateAdapter(delegates)
        // The list shows a placeholder until the first Resource arrives.
        adapter.submitList(listOf(LoadingItem()))

        adapterObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // The scroll is posted so it runs after the layout pass. binding? tolerates the
                // view being destroyed before the post runs.
                binding?.root?.post {
                    scrollToTopOfList()
                }
            }
        }.also {
            adapter.registerAdapterDataObserver(it)
        }

        // The column count comes from resources, so it can differ by device configuration.
        val columns = resources.getInteger(R.integer.card_grid_columns)

        binding!!.searchResultsList.apply {
            setItemAnimationsEnabled(false)
            // setupResultsList runs once per onCreateView against a fresh binding, so this
            // decoration is not duplicated.
            addItemDecoration(ItemSpacingDecoration(requireContext()))
            layoutManager = GridLayoutManager(requireContext(), columns, RecyclerView.VERTICAL, false)
            // The this@ label picks the fragment's adapter field over RecyclerView.adapter inside
            // apply.
            adapter = this@SearchResultsFragment.adapter
        }
    }

    private fun onItemAction(model: OfferSearchResultModel, position: Int) {
        viewModel.openOfferDetails(model, position)
    }

    private fun onOfferImageClicked(position: BrochureItem, view: TaltatiaImageView, type: Int) {
        this.offerImageView = view
        viewModel.openStore(position)
    }

    private fun onOfferModelClicked(position: BrochureItem) {
        viewModel.onBrochureClicked(position)
    }

    /**
     * Both getters return the same field and are used as references, so a later intent's search
     * type reaches delegates that already exist.
     */
    private fun getSearchType(): ScreenName {
        return searchType
    }

    private fun getReferrerSearchType(): ScreenName {
        return searchType
    }

    private fun showHowSearchWorksDialog() {
        RankingInfoDialog.newInstance().show(parentFragmentManager, "HowSearchWorksDialogFragment")
    }

    private fun showInformationCenterDialog() {
        InfoCenterBottomSheet.newInstance(
            searchSource = viewModel.infoCenterSource
        ).show(
            parentFragmentManager, "InformationCenterDialogFragment"
        )
    }

    private fun showInformationCenterFromSuggestions() {
        InfoCenterBottomSheet.newInstance(
            searchSource = viewModel.infoCenterSource
        ).show(
            parentFragmentManager, "InformationCenterDialogFragment"
        )
    }

    private fun showHowSearchWorksFromSuggestions() {
        RankingInfoDialog.newInstance().show(parentFragmentManager, "HowSearchWorksDialogFragment")
    }

    private fun scrollToTopOfList() {
        binding?.searchResultsList?.smoothScrollToPosition(0)
    }

    private fun extractQuery(intent: Intent): String? {
        return when (intent.action) {
            Intent.ACTION_VIEW -> intent.dataString
            else -> intent.getStringExtra(SearchManager.QUERY)
        }
    }

    private fun observeViewModelEvents() {
        // Events are observed with viewLifecycleOwner so they stop with the view; null events are
        // ignored.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is OpenOffer -> openOffer(event)
                is ShowNotificationUpdatedSuccess -> showEmptyState()
                null -> Unit
            }
        }
    }

    fun openOffer(openOfferEvent: OpenOffer) {
        // pageNumber is position + 1, so position 0 opens page 1. The tracking screen is always
        // SearchResults, whatever searchType is.
        QuameBexIntentBuilder(
            offerId = openOfferEvent.offerContext.offerId,
            isDynamic = openOfferEvent.isDynamicBrochure,
            pageNumber = openOfferEvent.offerContext.position + 1,
            referer = openOfferEvent.source,
            fromDynamicScreen = openOfferEvent.referrer,
            screen = openOfferEvent.source,
            adFormat = openOfferEvent.adFormat,
            adPlacement = openOfferEvent.placement,
            trackingScreen = ScreenName.SearchResults.krakenString(),
            trackingEvent = "offer",
            referrer = openOfferEvent.placement,
            currentAdFormat = openOfferEvent.adFormat,
            origin = BrochureSource.Search,
            sessionToken = sessionStore.getCurrentToken(),
            pageToken = openOfferEvent.offerContext.page
        ).createIntent(requireContext()).apply {
            // Starts the offer screen from the fragment, so requireContext above needs the
            // fragment to be attached.
            startActivity(this)
        }
    }
}
