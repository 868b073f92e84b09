/*
 * Shows a favorite's offers as a horizontal nested list that fills itself from a flow. Each outer
 * holder owns an inner adapter that uses FavoritesOfferDelegate for its tiles. Binding launches a
 * coroutine in the lifecycle owner's scope; it collects the item's offers flow, maps each emission
 * through OfferMapper and submits the result to the inner adapter. Inner taps are rewrapped so the
 * listener gets the offer marked with its inner position plus the outer row's position. A new bind
 * cancels the holder's previous collection before starting another.
 */
package app.brochure.delegate

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrochureOfferItemState
import app.favorites.state.FavoriteState.FavoriteSearchOffersItemState
import app.favorites.state.OfferMapper
import app.impression.ImpressionTracker
import app.brochure9.FavoriteId
import app.shelf2.GestureInterceptor
import com.taltatia.util.ItemViewHolder
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger
import offers.adapter.ClickListener

/**
 * The collection's lifetime is bounded by lifecycleOwner's scope; maxOffers is passed unchanged to
 * OfferMapper on every emission.
 */
class FavoritesOffersDelegate constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val onOfferItemClick: OnItemWithPositionClickListener<FavoriteBrochureOfferItemState>,
    private val onOfferFavoriteClick: ClickListener<FavoriteBrochureOfferItemState>,
    private val impressionTracker: ImpressionTracker,
    private val maxOffers: Int,
) : AdapterDelegate<FavoriteState> {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RecyclerListBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false,
        )

        return OffersListViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: FavoriteState,
        payloads: List<Any>
    ) {
        // Throws IllegalArgumentException for any other holder type; the model cast after it
        // throws ClassCastException for a foreign model.
        require(viewHolder is OffersListViewHolder)
        viewHolder.bindItem(model as FavoriteSearchOffersItemState)
        viewHolder.apply {
            bindItem(model)
        }
    }

    /**
     * The soft cast returns null for holders of another type.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FavoriteState? =
        (viewHolder as? OffersListViewHolder)?.item

    override fun isForModel(adapterModel: FavoriteState): Boolean =
        adapterModel is FavoriteSearchOffersItemState

    inner class OffersListViewHolder(binding: RecyclerListBinding) :
        ItemViewHolder<FavoriteSearchOffersItemState>(binding.root) {

        private val offersList: RecyclerView = binding.recyclerView

        /**
         * One inner adapter per outer holder, created in init and reused across rebinds.
         */
        private val offersAdapter: DelegateRecyclerViewAdapter<FavoriteState>

        override var item: FavoriteSearchOffersItemState? = null
        /**
         * The running collection for this holder; it is kept so the next bind can cancel it.
         */
        private var offersJob: Job? = null

        init {
            val offersManager = AdapterDelegateManager(
                FavoritesOfferDelegate(
                    onItemWithPositionClickListener = { offer, position ->
                        onOfferItemClick.onItemClick(offer.copy(offerPosition = position), bindingAdapterPosition)
                    },
                    onFavoriteListener = { onOfferFavoriteClick.onClick(it) },
                    impressionTracker = impressionTracker,
                )
            )

            offersAdapter = DelegateRecyclerViewAdapter(offersManager)

            offersList.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = offersAdapter
                setHasFixedSize(true)
                // With no item animator, each submitList swaps tiles without change animations.
                itemAnimator = null

                // Touches on the inner list pass through a GestureDetector wired to a
                // ParentScrollListener for this list.
                val gestureDetector =
                    GestureDetector(context, GestureInterceptor.ParentScrollListener(offersList))
                addOnItemTouchListener(GestureInterceptor(gestureDetector))
            }
        }

        fun bindItem(value: FavoriteSearchOffersItemState?) {
            item = value
            Logger.debug("FAVOFFERTEST: Offer items: $item")
            // A null value keeps any earlier collection and the list it last submitted.
            value?.let { itItem ->
                offersJob?.cancel()
                // Nothing here cancels the job on recycle; it ends at the next bind or when the
                // owner's lifecycle is destroyed.
                offersJob = lifecycleOwner.lifecycleScope.launch {
                    itItem.offers.collect {
                        val newOffers = OfferMapper.mapOffers(
                            offers = it,
                            itemId = FavoriteId(itItem.id),
                            maxOffers = maxOffers,
                            favoriteType = itItem.favoriteType,
                            favoriteValue = itItem.favoriteValue
                        )
                        Logger.debug("FAVOFFERTEST: Offer items mapped: $newOffers")
                        // Each emission replaces the whole inner list.
                        offersAdapter.submitList(newOffers)
                    }
                }
            }
        }
    }
}
