/*
 * Shows the categories shelf as a grid and sends user actions on it to the presenter, which calls
 * back through the Categories.View methods to fill the grid or to show an empty, loading or error
 * state. onCreate builds the adapter first. onViewCreated then inflates four view stubs into
 * lateinit fields and starts in the loading state, and from then on setViewVisibility keeps
 * exactly one of the four containers visible. Card clicks start the brochure viewer directly.
 * More-button, location and favorite clicks are only passed to the presenter, and
 * showOverflowBrochures, showRetailerLocation and showMallLocation start the brochure list or the
 * store finder. When the shelf's categories section becomes selected, the grid is registered with
 * the host HomeActivity.
 */
package com.taltatia.zenrorix.navigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltatia.common.navigation.QuameBexIntentBuilder
import com.taltatia.common.tracking.impression.scheduled.android_specific.FavoriteOriginType
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.architecture.BaseMVPFragment
import com.taltatia.zenrorix.brochures.BrochureThumbnailView
import com.taltatia.zenrorix.brochures.BrochureViewModel
import com.taltatia.zenrorix.navigation.BrochuresActivity
import android.content.Intent
import com.taltatia.zenrorix.categories.Categories
import com.taltatia.zenrorix.categories.CategoriesViewItemListener
import com.taltatia.zenrorix.categories.CategoriesViewModel
import com.taltatia.zenrorix.categories.CategoryBrochureViewModel
import com.taltatia.zenrorix.categories.CategoryHeaderViewModel
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.navigation.adapter.CategoryAdapter
import com.taltatia.zenrorix.navigation.home.BottomNavigationSection
import com.taltatia.zenrorix.navigation.home.HomeSection
import com.taltatia.zenrorix.navigation.home.SectionNavigationChange
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.navigation.homev2.HomeViews
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.taltatia.zenrorix.util.smoothScrollUp
import fr.taltatia.android.R
import javax.inject.Inject

/**
 * Acts as the presenter's view, as the adapter's item listener (passed as this in onCreate) and as
 * a trackable screen.
 */
class CategoryGridFragment : BaseMVPFragment<Categories.Presenter>(), CategoriesViewItemListener,
    Categories.View, TrackableScreen {

    /**
     * The injected fields are set by inject(), and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var trackingEventNotifier: TrackingEventNotifier

    @Inject
    lateinit var sectionNavigationChange: SectionNavigationChange

    /**
     * Tracking data for this screen comes from the categories home section.
     */
    override val screenData: TrackableScreenData = HomeSection.CATEGORIES.screen

    /**
     * The next six view fields are assigned only by the inflate methods, so they can be read only
     * after onViewCreated has inflated their stubs.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var emptyView: LinearLayout
    private lateinit var emptyLoadingView: LinearLayout
    private lateinit var emptyErrorView: LinearLayout
    private lateinit var errorTextView: TextView
    /**
     * Created in onCreate, before any view exists, so the span lookup and the recycler view can
     * already read it.
     */
    private lateinit var adapter: CategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CategoryAdapter(requireActivity(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_category, container, false)

    /**
     * The four stubs are inflated first because setViewVisibility reads all four containers. As a
     * result, the views exist before the base class's onViewCreated runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        inflateSwipeRefreshView()
        inflateEmptyLoadingView()
        inflateEmptyView()
        inflateEmptyErrorView()
        // The grid starts in the loading state and leaves it only when showCategories,
        // showEmptyView or showErrorView is called.
        setViewVisibility(CategoriesViewState.LOADING)
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so it ends with the view. Only a true value
        // registers the grid, and a false or null value does nothing.
        sectionNavigationChange(BottomNavigationSection.SHELF, HomeSection.CATEGORIES).observe(
            viewLifecycleOwner,
            {
                if (it == true) {
                    getHomeViews().registerShelfRecyclerView(recyclerView)
                }
            })
    }

    /**
     * The column count comes from a resource, so it can differ by configuration. Example with 2
     * columns: a position whose adapter view type is 1 gets span 2 and fills its row, while any
     * other item gets span 1 and sits two to a row.
     */
    private fun createGridLayoutManager(): GridLayoutManager {
        val columns = resources.getInteger(R.integer.grid_columns)
        val manager = GridLayoutManager(activity, columns)
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // items of view type 1 span over all columns, every other type takes one column
                return if (adapter.getItemViewType(position) == 1) columns else 1
            }
        })
        return manager
    }

    /**
     * Casts the host activity, so this throws ClassCastException when the fragment is hosted by
     * any activity other than HomeActivity.
     */
    private fun getHomeViews(): HomeViews = (requireActivity() as HomeActivity).getHomeViews()

    override fun onMoreButtonClicked(category: CategoryHeaderViewModel) {
        presenter.onCategoryMoreClicked(category)
    }

    /**
     * Each inflate method acts only when its target id is not yet in the view tree, so a stub is
     * inflated at most once, and the fields are read from the inflated layout. Here the reload
     * button asks the presenter to load again.
     */
    private fun inflateEmptyErrorView() {
        if (requireView().findViewById<View>(R.id.categoryGridEmptyError) == null) {
            val stub = requireView().findViewById<ViewStub>(R.id.categoryGridEmptyErrorStub)
            val inflated = stub.inflate()
            emptyErrorView = inflated.findViewById(R.id.categoryGridEmptyError)
            errorTextView = inflated.findViewById(R.id.categoryGridErrorTextView)
            inflated.findViewById<View>(R.id.categoryGridReloadButton)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        presenter.onReloadClicked()
                    }
                })
        }
    }

    private fun inflateEmptyLoadingView() {
        if (requireView().findViewById<View>(R.id.categoryGridLoadingView) == null) {
            val stub = requireView().findViewById<ViewStub>(R.id.categoryGridLoadingViewStub)
            val inflated = stub.inflate()
            emptyLoadingView = inflated.findViewById(R.id.categoryGridLoadingView)
        }
    }

    private fun inflateEmptyView() {
        if (requireView().findViewById<View>(R.id.categoryGridEmptyView) == null) {
            val stub = requireView().findViewById<ViewStub>(R.id.categoryGridEmptyViewStub)
            val inflated = stub.inflate()
            emptyView = inflated.findViewById(R.id.categoryGridEmptyView)
        }
    }

    /**
     * The recycler view lives inside the pull-to-refresh layout, so it is found here and given its
     * grid layout manager and the adapter. A pull calls the presenter, and the spinner it starts
     * is cleared in showCategories and showEmptyView.
     */
    private fun inflateSwipeRefreshView() {
        if (requireView().findViewById<View>(R.id.categoryGridPullToRefresh) == null) {
            val stub =
                requireView().findViewById<ViewStub>(R.id.categoryGridPullToRefreshStub).inflate()
            swipeRefreshLayout = stub.findViewById(R.id.categoryGridPullToRefresh)

            swipeRefreshLayout.setColorSchemeResources(
                com.taltatia.styles.R.color.refresh_4,
                com.taltatia.styles.R.color.refresh_3,
                com.taltatia.styles.R.color.refresh_2,
                com.taltatia.styles.R.color.refresh_1
            )

            swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    presenter.onSwipeToRefresh()
                }
            })
            recyclerView = stub.findViewById(R.id.categoryGridRecycleView)
            recyclerView.setLayoutManager(createGridLayoutManager())
            // The image loader may return no scroll listener, and in that case none is added.
            imageLoader.getOptimizedScrollListener()?.let { recyclerView.addOnScrollListener(it) }
            recyclerView.setAdapter(adapter)
        }
    }

    /**
     * Each state shows exactly one of the four containers and hides the other three: LIST shows
     * the pull-to-refresh grid, LOADING the loading view, EMPTY the empty view and EMPTY_ERROR the
     * error view.
     */
    private fun setViewVisibility(viewState: CategoriesViewState) {
        when (viewState) {
            CategoriesViewState.LIST -> {
                hideEmptyLoadingView()
                showSwipeRefreshView()
                hideEmptyView()
                hideEmptyErrorView()
            }
            CategoriesViewState.LOADING -> {
                showEmptyLoadingView()
                hideSwipeRefreshView()
                hideEmptyView()
                hideEmptyErrorView()
            }
            CategoriesViewState.EMPTY -> {
                hideEmptyLoadingView()
                hideSwipeRefreshView()
                showEmpty()
                hideEmptyErrorView()
            }
            CategoriesViewState.EMPTY_ERROR -> {
                hideEmptyLoadingView()
                hideSwipeRefreshView()
                hideEmptyView()
                showEmptyErrorView()
            }
        }
    }

    /**
     * The brochures are packed into one string of id:page pairs joined by commas. For example, ids
     * 12 and 40 at pages 3 and 1 give 12:3,40:1.
     */
    override fun showOverflowBrochures(name: String, brochures: List<BrochureViewModel>) {
        // The list screen loads the brochures by id, each opening at the page it was shown with.
        startActivity(
            Intent(requireContext(), BrochuresActivity::class.java)
                .putExtra(BrochuresActivity.EXTRA_TITLE, name)
                .putExtra(
                    BrochuresActivity.EXTRA_BROCHURE_IDS,
                    brochures.joinToString(",") { "${it.brochureId}:${it.page}" }
                )
                .putExtra(BrochuresActivity.EXTRA_REFERRER, FavoriteOriginType.BrochureCard.getOriginString())
                .putExtra(EXTRA_PAGE_TYPE, PAGE_TYPE_CATEGORIES)
        )
    }

    override fun onBrochureLocationClick(brochure: CategoryBrochureViewModel) =
        presenter.onCardLocationClicked(brochure)

    override fun showRetailerLocation(brochureId: Long, publisherName: String) =
        StoreFinderActivity.openStoreFinderShowingStoresWithBrochure(
            requireActivity(),
            brochureId,
            publisherName
        )

    /**
     * Long.toInt keeps only the low 32 bits, so a mall id outside the Int range wraps to a
     * different value.
     */
    override fun showMallLocation(mallId: Long) =
        StoreFinderActivity.openStoreFinderShowingMall(requireActivity(), mallId.toInt())

    override fun onFavoriteButtonClicked(favorable: Favorable) {
        presenter.onFavoriteButtonClicked(favorable)
    }

    /**
     * The shared element transition uses the preview image's transition name, or an empty name
     * when it has none. The intent, however, receives the name unchanged, so it may be null.
     */
    override fun onCardClicked(previewImageView: ImageView, brochure: CategoryBrochureViewModel) {

        val transitionName = ViewCompat.getTransitionName(previewImageView)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            previewImageView,
            transitionName ?: ""
        )

        var previewUrl: String? = brochure.previewImageUrl
        // A thumbnail view replaces the model's preview URL with whatever URL it last loaded.
        if (previewImageView is BrochureThumbnailView) {
            previewUrl = previewImageView.lastLoadedImageUrl
        }

        // The options bundle passed with the intent runs the scene transition from the tapped
        // preview image.
        startActivity(
            QuameBexIntentBuilder()
                .setBrochureId(brochure.id)
                .setPageCount(brochure.pageCount)
                .setPageType("Categories")
                .setDynamicBrochure(brochure.isDynamic)
                .setPreviewUrl(previewUrl)
                .setTransitionName(transitionName)
                .setSourceAdFormat(brochure.format)
                .setSourcePlacement(brochure.placement)
                .setSourceElement("brochure")
                .setSourceFeature("shelf_categories")
                .build(requireActivity()), options.toBundle()
        )
    }

    /**
     * Each show and hide helper writes the visibility only when it differs from the current value.
     */
    private fun hideSwipeRefreshView() {
        if (swipeRefreshLayout.visibility != View.GONE) {
            swipeRefreshLayout.visibility = View.GONE
        }
    }

    private fun hideEmptyErrorView() {
        if (emptyErrorView.visibility != View.GONE) {
            emptyErrorView.visibility = View.GONE
        }
    }

    private fun hideEmptyLoadingView() {
        if (emptyLoadingView.visibility != View.GONE) {
            emptyLoadingView.visibility = View.GONE
        }
    }

    private fun hideEmptyView() {
        if (emptyView.visibility != View.GONE) {
            emptyView.visibility = View.GONE
        }
    }

    private fun showSwipeRefreshView() {
        if (swipeRefreshLayout.visibility != View.VISIBLE) {
            swipeRefreshLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The error text is set only when the error view turns visible, not on repeated calls while it
     * is already shown.
     */
    private fun showEmptyErrorView() {
        if (emptyErrorView.visibility != View.VISIBLE) {
            emptyErrorView.visibility = View.VISIBLE
            errorTextView.setText(R.string.error_no_connection)
        }
    }

    private fun showEmptyLoadingView() {
        if (emptyLoadingView.visibility != View.VISIBLE) {
            emptyLoadingView.visibility = View.VISIBLE
        }
    }

    private fun showEmpty() {
        if (emptyView.visibility != View.VISIBLE) {
            emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Rebinds every item without replacing the adapter's list.
     */
    override fun notifyUpdate() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns whatever smoothScrollUp reports. It needs the grid to be inflated, so it must not be
     * called before onViewCreated.
     */
    fun scrollUp(): Boolean {
        return recyclerView.smoothScrollUp()
    }

    /**
     * Shows the grid, replaces the adapter's items, rebinds all rows and then stops any running
     * pull-to-refresh spinner.
     */
    override fun showCategories(categoriesViewModels: List<CategoriesViewModel>) {
        setViewVisibility(CategoriesViewState.LIST)
        adapter.setItems(categoriesViewModels)
        adapter.notifyDataSetChanged()
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Stops the spinner in the same way as showCategories, so a pull that ends with no categories
     * does not leave it running.
     */
    override fun showEmptyView() {
        setViewVisibility(CategoriesViewState.EMPTY)
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showErrorView() {
        setViewVisibility(CategoriesViewState.EMPTY_ERROR)
    }

    override fun inject() {
        AppDependencyInjection.getComponent(requireActivity()).inject(this)
    }

    /**
     * There is one value for each container that setViewVisibility switches between.
     */
    enum class CategoriesViewState {
        LIST, LOADING, EMPTY, EMPTY_ERROR
    }

    companion object {
        const val TAG = "CategoryGridFragment"

        /**
         * The brochure list reads the page type to pick the ad placement of its cards.
         */
        private const val EXTRA_PAGE_TYPE = "pageType"
        /**
         * Same value as the page type that onCardClicked passes to the brochure viewer.
         */
        private const val PAGE_TYPE_CATEGORIES = "Categories"
    }
}
