/*
 * Renders an offer search result as one row holding a horizontal, paged list of offers. Each row
 * holder owns its own paged adapter, with OfferListModelAdapterDelegate for offers and
 * OfferPlaceHolderAdapterDelegate as the manager's default. Binding a model asks
 * OfferSearchViewModel for a LiveData of paged offers for that model's query, field query and user
 * location. The holder observes it on the given lifecycle owner, submits each page list to its
 * adapter, and drops observers on the previous LiveData when rebound. Favorite clicks and
 * scroll-idle events go to the same view model.
 */
package com.taltatia.zenrorix.searchv2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.zenrorix.offers.adapter.OfferListModelAdapterDelegate
import com.taltatia.zenrorix.offers.adapter.OfferPlaceHolderAdapterDelegate
import com.taltatia.zenrorix.search.SearchIdManager
import com.taltatia.zenrorix.searchv2.OfferSearchViewModel
import com.taltatia.zenrorix.searchv2.domain.model.OfferSearchResultModel
import com.taltatia.zenrorix.searchv2.domain.model.SearchResultModel
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import com.taltatia.zenrorix.ui.adapter.PagedAdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.PagedDelegateRecyclerViewAdapter
import app.codec.setSupportsChangeAnimations
import de.zenrorix.android.databinding.ListItemSearchOfferListBinding

class OfferListAdapterDelegate(
        private val lifecycleOwner: LifecycleOwner,
        private val offerSearchViewModel: OfferSearchViewModel,
        private val onItemWithPositionClickListener: OnItemWithPositionClickListener<OfferSearchResultModel>,
        private val impressionTracker: ImpressionTracker,
        private val getFeatureName: () -> FeatureName,
        private val searchIdManager: SearchIdManager?
) : AdapterDelegate<SearchResultModel> {

    /**
     * All holders share the lifecycle owner and view model passed in here; only the inner adapter
     * and the observed LiveData belong to each holder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemSearchOfferListBinding.inflate(inflater, parent, false)
        return ViewHolder(
                lifecycleOwner = lifecycleOwner,
                binding = binding,
                offerSearchViewModel = offerSearchViewModel,
                onItemWithPositionClickListener = onItemWithPositionClickListener,
                impressionTracker = impressionTracker,
                getFeatureName = getFeatureName,
                searchIdManager = searchIdManager
        )
    }

    /**
     * Assigning item starts the data request in the holder's setter; both casts throw for any
     * other holder or model type.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: SearchResultModel, payloads: List<Any>) {
        (viewHolder as ViewHolder).item = model as SearchResultModel.OffersSearchResultsModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): SearchResultModel? {
        return (viewHolder as ViewHolder).item
    }

    override fun isForModel(adapterModel: SearchResultModel) =
        adapterModel is SearchResultModel.OffersSearchResultsModel

    class ViewHolder(
            private val lifecycleOwner: LifecycleOwner,
            private val binding: ListItemSearchOfferListBinding,
            private val offerSearchViewModel: OfferSearchViewModel,
            onItemWithPositionClickListener: OnItemWithPositionClickListener<OfferSearchResultModel>,
            impressionTracker: ImpressionTracker,
            getFeatureName: () -> FeatureName,
            searchIdManager: SearchIdManager?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Remembered so the next bind can detach its observers; otherwise a recycled holder would
         * keep receiving page lists for its old query and overwrite the new row's offers.
         */
        private var previousLiveData: LiveData<PagedList<OfferSearchResultModel>>? = null

        private val adapter: PagedDelegateRecyclerViewAdapter<OfferSearchResultModel>

        init {
            // Favorite clicks on single offers go straight to the view model rather than to a
            // listener supplied by the caller.
            val delegate = OfferListModelAdapterDelegate(
                    onItemWithPositionClickListener,
                    object : OnFavoriteListener<OfferSearchResultModel> {

                        override fun onFavoriteClick(model: OfferSearchResultModel) {
                            offerSearchViewModel.onFavoriteClick(model)
                        }

                    },
                    impressionTracker,
                    getFeatureName,
                    searchIdManager
            )
            val delegateManager = PagedAdapterDelegateManager(
                    defaultAdapterDelegate = OfferPlaceHolderAdapterDelegate,
                    delegateArray = *arrayOf(
                            delegate
                    )
            )
            adapter = PagedDelegateRecyclerViewAdapter(delegateManager)
            binding.searchOfferList.also {
                it.addItemDecoration(OfferSpacingItemDecoration(it.context))
                it.setSupportsChangeAnimations(false)
                // Offers in this row scroll horizontally, left to right.
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = adapter

                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Only a settled scroll is reported, so one drag or fling yields a single
                        // call; the query comes from whatever item is bound when scrolling stops.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            item?.let { item -> offerSearchViewModel.onOffersScroll(item.query) }
                        }
                    }

                })
            }
        }

        var item: SearchResultModel.OffersSearchResultsModel? = null
            set(value) {
                // The field is set first, so the scroll listener already sees the new query while
                // the data request is made.
                field = value
                // A null model sets the offer count to an empty string.
                binding.setOfferCount(value?.offerCount ?: "")
                // This runs for null too, so unbinding stops updates from the old LiveData before
                // any new one is observed.
                previousLiveData?.removeObservers(lifecycleOwner)
                value?.also { offersSearchResultsModel ->
                    val offerSearchResultsModels = offerSearchViewModel.getOfferSearchResults(
                            offersSearchResultsModel.query,
                            offersSearchResultsModel.fieldQuery,
                            offersSearchResultsModel.userLocation
                    )
                    previousLiveData = offerSearchResultsModels
                    // Observing with lifecycleOwner ties delivery to that owner's lifecycle, so
                    // page lists stop arriving once it is destroyed even if the holder is never
                    // rebound.
                    offerSearchResultsModels?.observe(lifecycleOwner, Observer { adapter.submitList(it) })
                }
            }

    }

}
