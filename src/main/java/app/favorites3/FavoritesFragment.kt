/*
 * Shows the favorites screen. On view creation it adds the filter fragment and builds a list whose
 * delegates turn each FavoriteState into a row. It then collects the view model's content flow to
 * switch between the loading bar, the list and the empty or error text. Taps and scrolls go to the
 * view model, which answers with navigation events. Each event becomes an intent for the brochure
 * viewer. The view references live only between onViewCreated and onDestroyView, and onResume and
 * onPause drive the view model's loading state.
 */
package app.favorites3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.FavoriteId
import app.brochure9.SearchTarget
import app.brochure.delegate.BrandCarouselDelegate
import app.brochure.delegate.BrochureDelegate
import app.brochure.delegate.BrochureShelfDelegate
import app.brochure.delegate.FavoriteBrochureDelegate
import app.brochure.delegate.FavoriteBrochureListDelegate
import app.brochure.delegate.FavoritesExpandCollapseDelegate
import app.brochure.delegate.FavoritesOffersDelegate
import app.brochure.delegate.HeaderDelegate
import app.brochure.delegate.PushBannerDelegate
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrochureOfferItemState
import app.favorites.state.FavoriteState.FavoriteSearchMoreButtonState
import app.impression.ImpressionTracker
import app.navigation.params.BrochureSource
import app.quamebex.QuameBexIntentBuilder
import app.tracking.events4.OfferPlacement
import offers.adapter.ClickListener
import app.tracking2.TrackingEventProcessor
import app.ui.base.Resource
import app.ui.state.RankingIdsSource
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import de.zenrorix.android.R
import com.taltatia.zenrorix.ui.adapter.ItemClickHandler
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener as ItemClickListener2
import image.ImageBinder
import favorites3.FavoritesFilterFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The favorites tab of the bottom navigation: the filter bar over the list of the user's favorites,
 * each with its brochures and offers. A tap on a brochure or offer opens it in the brochure viewer.
 */
class FavoritesFragment : Fragment(), RankingIdsSource {

    /**
     * Koin creates the view model scoped to this fragment, so it and its content outlive a
     * recreated view.
     */
    private val viewModel: FavoritesViewModel by viewModel()
    private val impressionTracker: ImpressionTracker by inject()
    private val trackingEventNotifier: TrackingEventProcessor by inject()

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed; scrollToTop does nothing while this is null.
     */
    private var list: RecyclerView? = null
    private var adapter: DelegateRecyclerViewAdapter<FavoriteState>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favorites, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter bar is added only on a fresh start; a restored fragment manager brings it back.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.favoritesFilterContainer, FavoritesFilterFragment.create())
                .commit()
        }

        // The delegate manager chooses the row layout by the FavoriteState subtype of each item.
        val favoritesAdapter = DelegateRecyclerViewAdapter(AdapterDelegateManager(createDelegates()))
        val favoritesList = view.findViewById<RecyclerView>(R.id.favoritesList)
        favoritesList.layoutManager = LinearLayoutManager(requireContext())
        favoritesList.adapter = favoritesAdapter
        // Every scroll reports the first and last visible positions, so the view model always
        // knows which rows are on screen. The cast relies on the LinearLayoutManager set just
        // above.
        favoritesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                viewModel.onVisibleItemsChanged(
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition(),
                )
            }
        })
        list = favoritesList
        adapter = favoritesAdapter

        val loading = view.findViewById<ProgressBar>(R.id.favoritesLoading)
        val emptyText = view.findViewById<TextView>(R.id.favoritesEmptyText)
        // The collection is tied to the view's lifecycle scope, so it stops when the view is
        // destroyed. The loading bar shows only for a LoadingResource.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.contentFlow.collect { resource ->
                loading.visibility = if (resource is Resource.LoadingResource) View.VISIBLE else View.GONE
                when (resource) {
                    is Resource.LoadedResource -> {
                        favoritesAdapter.submitList(resource.data)
                        // The empty text is reset on each load because the error branch replaces
                        // it with the error text. It is shown only when the loaded list is empty.
                        emptyText.setText(R.string.favorites_empty_text)
                        emptyText.visibility = if (resource.data.isEmpty()) View.VISIBLE else View.GONE
                    }

                    is Resource.ErrorResource -> {
                        // An error leaves the last submitted list in the adapter; only the text
                        // over it changes.
                        emptyText.setText(R.string.favorites_error_text)
                        emptyText.visibility = View.VISIBLE
                    }

                    else -> emptyText.visibility = View.GONE
                }
            }
        }
        // Navigation events are observed with the view's lifecycle owner, so no activity is
        // started after the view is gone.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event -> open(event) }
    }

    override fun onResume() {
        super.onResume()
        // Loading is shown on every resume, before the view model is told the screen is visible,
        // and hidden again in onPause.
        viewModel.showLoading()
        viewModel.onScreenShown()
    }

    override fun onPause() {
        viewModel.hideLoading()
        super.onPause()
    }

    override fun onDestroyView() {
        list = null
        adapter = null
        super.onDestroyView()
    }

    /**
     * The ids of the brochures and offers on screen, for the info center.
     */
    fun getInfoCenterItems(): List<String> = getIds()

    /**
     * The info center and the ranking source both get the ids from the view model.
     */
    override fun getIds(): List<String> = viewModel.getIds()

    fun scrollToTop() {
        list?.smoothScrollToPosition(0)
    }

    private fun createDelegates(): Array<AdapterDelegate<out FavoriteState>> {
        // The offer is copied with the tapped adapter position in offerPosition, so the view model
        // gets the position together with the offer.
        val offerClick = object : ItemClickListener2<FavoriteBrochureOfferItemState> {
            override fun onItemClick(model: FavoriteBrochureOfferItemState, position: Int) =
                viewModel.onOfferClicked(model.copy(offerPosition = position))
        }
        // Toggling an offer's shopping-list state from this screen always reports the
        // favorites-page placement.
        val offerFavoriteClick = object : ClickListener<FavoriteBrochureOfferItemState> {
            override fun onClick(model: FavoriteBrochureOfferItemState) =
                viewModel.onToggleShoppingList(model, OfferPlacement.OFFER_ON_FAVORITES_PAGE)
        }
        // The button's collapsed state goes to the view model together with the button's model.
        val moreClick = object : ItemClickHandler<FavoriteSearchMoreButtonState> {
            override fun onClick(model: FavoriteSearchMoreButtonState, isCollapsed: Boolean) =
                viewModel.onMoreButtonToggled(model, isCollapsed)
        }
        // Brochure taps from the brand carousel and the favorite brochure rows are flagged with
        // isBrandBrochure = true; the other rows use the default. Both offer-showing delegates get
        // the same MAX_OFFERS.
        return arrayOf(
            HeaderDelegate(),
            BrochureDelegate(
                viewLifecycleOwner,
                ImageBinder { item, _, position -> viewModel.onItemClicked(item, position) },
                offerClick,
                offerFavoriteClick,
                impressionTracker,
                MAX_OFFERS,
            ),
            BrandCarouselDelegate(
                impressionTracker,
                trackingEventNotifier,
                ImageBinder { item, _, position -> viewModel.onItemClicked(item, position, isBrandBrochure = true) },
            ),
            FavoriteBrochureDelegate(
                impressionTracker,
                ImageBinder { item, _, position -> viewModel.onItemClicked(item, position, isBrandBrochure = true) },
            ),
            FavoriteBrochureListDelegate(
                ImageBinder { item, _, position -> viewModel.onItemClicked(item, position) },
                impressionTracker,
            ),
            BrochureShelfDelegate(
                impressionTracker,
                ImageBinder { item, _, position -> viewModel.onItemClicked(item, position) },
            ),
            FavoritesOffersDelegate(viewLifecycleOwner, offerClick, offerFavoriteClick, impressionTracker, MAX_OFFERS),
            FavoritesExpandCollapseDelegate(moreClick, impressionTracker),
            PushBannerDelegate(
                impressionTracker,
                { viewModel.onNotificationAllowed() },
                { viewModel.onNotificationDenied() },
            ),
        )
    }

    /**
     * A brochure event whose model maps to no viewer parameters is dropped without starting an
     * activity.
     */
    private fun open(event: UiEvent) {
        val params = when (event) {
            is UiEvent.OpenBrochureEvent -> brochureParams(event.model) ?: return
            is UiEvent.OpenOfferEvent -> offerParams(event.model)
        }
        startActivity(params.createIntent(requireContext()))
    }

    /**
     * The three brochure states carry the same fields and open the brochure page. An offer item
     * sent as a brochure event opens as an offer. Any other state gives null, so nothing opens.
     */
    private fun brochureParams(model: FavoriteState): QuameBexIntentBuilder? = when (model) {
        is FavoriteState.FavoriteBrochureState -> brochureParams(
            model.brochureId, model.isDynamic, model.page, model.format, model.placement, model.favoriteId,
            model.favoriteType, model.badge,
        )

        is FavoriteState.FavoriteBrandBrochureState -> brochureParams(
            model.brochureId, model.isDynamic, model.page, model.format, model.placement, model.favoriteId,
            model.favoriteType, model.badge,
        )

        is FavoriteState.FavoriteBrochureWithOffersState -> brochureParams(
            model.brochureId, model.isDynamic, model.page, model.format, model.placement, model.favoriteId,
            model.favoriteType, model.badge,
        )

        is FavoriteBrochureOfferItemState -> offerParams(model)
        else -> null
    }

    /**
     * Every favorite brochure opens in the viewer with page type "brochure" and the favorites
     * screen as its source.
     */
    private fun brochureParams(
        brochureId: BrochureId,
        isDynamic: Boolean,
        page: Int,
        format: AdFormat,
        placement: AdPlacement,
        favoriteId: FavoriteId,
        favoriteType: SearchTarget,
        badge: Badge?,
    ) = QuameBexIntentBuilder(
        brochureId,
        isDynamic,
        // Favorites count pages from 0, the viewer from 1.
        page = page + 1,
        pageType = "brochure",
        sourceAdFormat = format,
        sourcePlacement = placement,
        cameFrom = BrochureSource.Favorites,
        favoriteId = favoriteId,
        favoriteType = favoriteType,
        badge = badge,
    )

    /**
     * Offers open with page type "offer", and their page is shifted like brochure pages: an offer
     * on page 0 opens viewer page 1. The offer's placement and format are passed both as the
     * source and as the offer's origin.
     */
    private fun offerParams(offer: FavoriteBrochureOfferItemState) = QuameBexIntentBuilder(
        offer.offerContext.brochureId,
        offer.dynamicBrochure,
        page = offer.offerContext.page + 1,
        pageType = "offer",
        sourceAdFormat = offer.format,
        sourcePlacement = offer.placement,
        offerPlacementOrigin = offer.placement,
        offerAdFormatOrigin = offer.format,
        cameFrom = BrochureSource.Favorites,
        favoriteId = offer.favoriteId,
        favoriteType = offer.favoriteType,
        offerId = offer.offerContext.offerId,
    )

    private companion object {
        // The one limit handed to both the brochure delegate and the offers delegate.
        const val MAX_OFFERS = 6
    }
}
