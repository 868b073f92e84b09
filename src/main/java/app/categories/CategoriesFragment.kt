/*
 * Shows categories from CategoriesViewModel in a grid with swipe-to-refresh, turning each Resource
 * state of its categories stream into a list, a spinner or an error view. onCreateView inflates
 * the binding first, since every later step reads it, then registers brochure events, sets up the
 * adapter and refresh, starts collecting and may request a load. Scroll settling updates
 * selectedCategoryId, which backs title. Each image bind records its view in lastImageView and
 * asks the view model to build a shelf for that item; openBrochure later passes that view to the
 * activity launch.
 */
package app.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quamebex.QuameBexIntentBuilder
import app.bottomsection.ShelfSection
import app.brochure.model.MultiPushData
import app.codec.scrollToTop
import app.databinding.RefreshableListBinding
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import app.impression.ImpressionTracker
import app.navigation.params.BrochureSource
import app.network.isConnectionException
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import de.zenrorix.android.R
import app.shelf2.ItemSpacingDecoration
import app.ui.base.Resource
import app.ui.compose.KoinFragment
import app.ui.state.RankingIdsSource
import app.ui.state.Titled
import analytics.ScreenName
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.util.ErrorView
import image.ImageBinder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import support.zendesk.SupportNavigator

class CategoriesFragment : KoinFragment(), ComposeScreen, KoinComponent, RankingIdsSource, Titled {

    override val component: PreferenceKey = ShelfSection.CATEGORIES.screen

    private val viewModel: CategoriesViewModel by viewModel()

    private lateinit var binding: RefreshableListBinding

    /**
     * Assigned in setupRecyclerView; inside with(recyclerView) the plain name adapter means the
     * RecyclerView's own property, so this one is reached through this@CategoriesFragment.
     */
    lateinit var adapter: DelegateRecyclerViewAdapter<CategoryItem>

    /**
     * Handed to the item delegate as a lambda, so the delegate reads the value current at each
     * call.
     */
    private var section: ScreenName = ScreenName.SectorShelf
    private var selectedCategoryId: String? = null
    /**
     * Overwritten on every image bind, so it holds the most recently bound view, not necessarily
     * the one tapped.
     */
    private var lastImageView: TaltatiaImageView? = null
    /**
     * Keeps observeUserLocation from being started again when only the view is recreated within
     * the same fragment instance.
     */
    private var isObservingLocation = false

    /**
     * Empty string until a scroll has settled on a row.
     */
    override val title: String
        get() = selectedCategoryId.orEmpty()

    private val impressionTracker: ImpressionTracker by inject()

    private val supportNavigator: SupportNavigator by inject()


    private fun loadCategories(refresh: Boolean) {
        viewModel.fetchCategories(refresh)
    }

    private fun bindViewModel() {
        setupRecyclerView()
        setupSwipeRefresh()

        val categories = viewModel.categories
        // Collection runs in the view lifecycle scope and stops when the view is destroyed; a null
        // state means nothing has been emitted yet and is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            categories.collect { state ->
                if (state != null) {
                    when (state) {
                        is Resource.LoadedResource -> showCategories(state.data)
                        is Resource.LoadingResource -> showRefreshing()
                        is Resource.ErrorResource -> showError(
                            if (state.exception.isConnectionException) {
                                ErrorView.ErrorType.NoInternet
                            } else {
                                ErrorView.ErrorType.ApiError
                            },
                        )
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        val headerDelegate = CategoryHeaderDelegate()
        val brochureDelegate = CategoryItemDelegate(
            ImageBinder { item, imageView, position ->
                lastImageView = imageView
                viewModel.buildCategoriesShelf(item, position)
            },
            {
            }, impressionTracker, { section },
        )
        adapter = DelegateRecyclerViewAdapter(AdapterDelegateManager(headerDelegate, brochureDelegate))
        with(binding.recyclerView) {
            // Span count comes from a resource so the column count can differ per configuration.
            layoutManager = GridLayoutManager(
                requireContext(),
                resources.getInteger(R.integer.num_columns),
                RecyclerView.VERTICAL,
                false
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // scrollState here is the RecyclerView's, via the with receiver; any non-idle
                    // state returns early.
                    if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        return
                    }

                    // Falls back to 0 if the layout manager is not a GridLayoutManager.
                    val firstCompletelyVisibleItemPosition =
                        (recyclerView.layoutManager as? GridLayoutManager)
                            ?.findFirstCompletelyVisibleItemPosition()
                            ?: 0

                    // NO_POSITION occurs when no item is fully visible, for example on an empty
                    // list.
                    if (firstCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
                        return
                    }

                    // The title follows the first fully visible row, so title changes only
                    // after scrolling settles.
                    selectedCategoryId =
                        this@CategoriesFragment.adapter.currentList[firstCompletelyVisibleItemPosition].id
                }
            })
            adapter = this@CategoriesFragment.adapter
            // Keeps up to 20 off-screen item views ready for reuse without rebinding.
            setItemViewCacheSize(20)
            addItemDecoration(ItemSpacingDecoration(this.context))
        }
    }

    private fun openBrochure(openBrochureEvent: BrochureEvent.OpenBrochureEvent) {
        with(openBrochureEvent) {
            QuameBexIntentBuilder.startActivity(
                QuameBexIntentBuilder(
                    brochureId = brochureId,
                    isDynamicBrochure = isDynamic,
                    multiPushData = nextBrochures?.let {
                        // multiPushData stays null when the event carries no next brochures.
                        MultiPushData(null, it, false)
                    },
                    pageType = source,
                    contentOrigin = source,
                    sourceAdFormat = adFormat,
                    sourcePlacement = placement,
                    sourceFeature = sourceFeature,
                    sourceElement = "brochure",
                    cameFrom = BrochureSource.OtherBrochure,
                    badge = badge,
                ),
                requireActivity(),
                lastImageView,
            )
        }
    }

    private fun observeUiEvents() {
        viewModel
            .events
            .observe(this) {
                when (it) {
                    is BrochureEvent.OpenBrochureEvent -> openBrochure(it)
                }
            }
    }

    private fun setupSwipeRefresh() {
        with(binding.refreshLayout) {
            setColorSchemeResources(
                R.color.blue_light,
                R.color.blue,
                R.color.blue_dark,
                R.color.blue_darkest,
            )
            setOnRefreshListener { loadCategories(refresh = true) }
        }
    }

    /**
     * Stops the spinner, shows the error view with a button action chosen by type and hides the
     * list.
     */
    private fun showError(viewType: ErrorView.ErrorType) = with(binding) {
        refreshLayout.isRefreshing = false
        with(errorView) {
            show(viewType)
            ctaAction = {
                when (viewType) {
                    ErrorView.ErrorType.NoInternet -> loadCategories(refresh = true)
                    // NoContent comes from an empty loaded list; the location screen opens only
                    // when the host is HomeActivity, otherwise the button does nothing.
                    ErrorView.ErrorType.NoContent -> (activity as? HomeActivity)?.openLocationActivity(shouldRedirectToShelf = false)
                    // contactSupport is called inside a coroutine launched on the fragment's
                    // lifecycleScope.
                    ErrorView.ErrorType.ApiError -> lifecycleScope.launch {
                        supportNavigator.contactSupport(requireContext(), null)
                    }
                }
            }
            visibility = View.VISIBLE
        }
        recyclerView.visibility = View.GONE
    }

    private fun showRefreshing() = with(binding) {
        refreshLayout.isRefreshing = true
    }

    private fun showCategories(items: List<CategoryItem>) = with(binding) {
        // An empty successful load is shown as the NoContent error rather than as an empty grid.
        if (items.isEmpty()) {
            showError(ErrorView.ErrorType.NoContent)
        } else {
            errorView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            refreshLayout.isRefreshing = false
            // The adapter now holds these items as currentList, which the scroll listener indexes.
            adapter.submitList(items)
        }
    }

    /**
     * Returns whatever the scrollToTop extension reports for the recycler.
     */
    fun isCategoryListAtTop(): Boolean = binding.recyclerView.scrollToTop()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = run {
        binding = RefreshableListBinding.inflate(inflater, container, false)
        observeUiEvents()
        bindViewModel()
        // Loads on a fresh creation, or after restoration if the view model holds no state yet; a
        // restored view with cached data reuses it without refetching.
        if (savedInstanceState == null || viewModel.categories.value == null) {
            loadCategories(refresh = false)
        }
        if (savedInstanceState == null && !isObservingLocation) {
            isObservingLocation = true
            viewModel.observeUserLocation()
        }
        binding.root
    }

    /**
     * Ranking ids are taken from the view model.
     */
    override fun getIds(): List<String> = viewModel.getIds()
}
