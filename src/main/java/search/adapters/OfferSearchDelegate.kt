/*
 * Renders an offer search results section: a header with the offer count and two links above a
 * horizontal carousel of offer cards. Each holder owns its own DelegateAdapter built from
 * OfferCardAdapterDelegate. Bind stores the item, rewires the header clicks to the outer callbacks
 * and submits the item's offers to that adapter. Card clicks go two ways: the position-aware
 * listener is passed straight to the card delegate, while the plain item click adds the offer to
 * the shopping list through the view model. Settled scrolls on a bound holder are reported to the
 * same view model.
 */
package search.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.ScreenName
import app.R
import app.brochure.search.OfferSearchResultModel
import app.brochure.search.SearchItem
import app.codec.setSupportsChangeAnimations
import app.databinding.ListHeaderBinding
import app.impression.ImpressionTracker
import app.listing.viewmodel.ShoppingListViewModel
import app.session2.SessionTokens
import app.ui.dpToPx
import app.ui.spacing.ItemSpacingDecoration
import com.taltatia.model.formatting.PriceFormatter
import delegates.AdapterDelegate
import delegates.DelegateAdapter
import delegates.DelegateManager
import common.Identifiable
import delegates.ItemClickListener2
import offers.adapter2.OfferCardAdapterDelegate

/**
 * searchIdManager is optional and is passed unchanged through the holder to each card delegate.
 */
class OfferSearchDelegate(
    private val offerSearchViewModel: ShoppingListViewModel,
    private val onItemWithPositionClickListener: ItemClickListener2<OfferSearchResultModel>,
    private val impressionTracker: ImpressionTracker,
    private val getFeatureName: () -> ScreenName,
    private val searchIdManager: SessionTokens?,
    private val priceFormatter: PriceFormatter,
    private val onMoreAboutSearchClick: () -> Unit,
    private val onInformationCenterClick: () -> Unit,
) : AdapterDelegate<SearchItem> {

    override fun createViewHolder(parent: ViewGroup) = OfferSearchViewHolder(
        ListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        offerSearchViewModel,
        onItemWithPositionClickListener,
        impressionTracker,
        getFeatureName,
        searchIdManager,
        priceFormatter,
    )

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: SearchItem, payloads: List<Any>) {
        (viewHolder as OfferSearchViewHolder).bind(model as SearchItem.OffersSearchResultsItem)
    }

    override fun getItemFromViewHolder(viewHolder: RecyclerView.ViewHolder): SearchItem? {
        return (viewHolder as OfferSearchViewHolder).item
    }

    override fun isSupported(adapterModel: SearchItem) = adapterModel is SearchItem.OffersSearchResultsItem

    /**
     * Inner so the header link handlers can call the outer class's two click callbacks, which the
     * holder does not receive as parameters.
     */
    inner class OfferSearchViewHolder(
        private val binding: ListHeaderBinding,
        private val offerSearchViewModel: ShoppingListViewModel,
        onItemWithPositionClickListener: ItemClickListener2<OfferSearchResultModel>,
        impressionTracker: ImpressionTracker,
        getFeatureName: () -> ScreenName,
        searchIdManager: SessionTokens?,
        priceFormatter: PriceFormatter,
    ) : RecyclerView.ViewHolder(binding.root) {

        var item: SearchItem.OffersSearchResultsItem? = null
            private set

        /**
         * Created once per holder and reused across binds; it must stay declared above init, which
         * attaches it to the RecyclerView.
         */
        private val adapter = DelegateAdapter<Identifiable>(
            DelegateManager(
                OfferCardAdapterDelegate(
                    onItemWithPositionClickListener = onItemWithPositionClickListener,
                    onItemClickListener = ::onItemClicked,
                    getFeatureName = getFeatureName,
                    impressionTracker = impressionTracker,
                    priceFormatter = priceFormatter,
                    showRetailer = true,
                    searchIdManager = searchIdManager,
                ),
            ),
        )

        init {
            with(binding.recyclerView) {
                // 4dp goes in as the spacing and 7dp as both edge arguments, each converted to
                // pixels first.
                val spacing = context.resources.dpToPx(4f).toFloat()
                val edgeSpacing = context.resources.dpToPx(7f).toFloat()
                addItemDecoration(ItemSpacingDecoration(spacing, edgeSpacing, edgeSpacing))
                setSupportsChangeAnimations(false)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Qualified because, inside with(recyclerView), a bare adapter names the
                // RecyclerView's own property.
                adapter = this@OfferSearchViewHolder.adapter

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Fires once per settle to idle and only when the holder has a bound item,
                        // so a never-bound holder reports nothing.
                        if (RecyclerView.SCROLL_STATE_IDLE == newState && item != null) {
                            offerSearchViewModel.trackScroll()
                        }
                    }
                })
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onMoreAboutSearchClicked(view: View) {
            onMoreAboutSearchClick()
        }

        private fun onInformationCenterClicked(view: View) {
            onInformationCenterClick()
        }

        private fun onItemClicked(item: OfferSearchResultModel) {
            offerSearchViewModel.addOfferToShoppingList(item)
        }

        /**
         * A null item only clears the stored reference; the header text, the listeners and the
         * carousel list keep their previous contents.
         */
        fun bind(item: SearchItem.OffersSearchResultsItem?) {
            this.item = item
            if (item != null) {
                with(binding) {
                    headerTextView.setText(item.offerCount)
                    moreAboutSearchTextView.setOnClickListener(::onMoreAboutSearchClicked)
                    informationCenter.root.setOnClickListener(::onInformationCenterClicked)
                    informationCenter.root.setTextAppearance(R.style.TextAppearance_MaterialComponents_Body2)
                    // Each bind replaces the carousel contents with this item's offers.
                    adapter.submitList(item.offers)
                }
            }
        }
    }
}
