/*
 * Shows a favorited brochure and its offers as one card in a RecyclerView list of FavoriteState
 * items. The delegate accepts only brochure-with-offers models, inflates one card per row and
 * leaves binding to its inner view holder. Each holder shows the cover through a nested delegate
 * placed in the card's frame, and lays the offers out in a two-row horizontal grid fed by a nested
 * adapter. Binding starts a coroutine that collects the brochure's offer stream, maps each
 * emission and submits it to that adapter. Clicks from both nested parts reach the constructor's
 * listeners together with the card's adapter position.
 */
package app.brochure.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBottomCardBinding
import app.favorite.FavoriteBrochureOfferItem
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrochureOfferItemState
import app.favorites.state.FavoriteState.FavoriteBrochureWithOffersState
import app.favorites.state.OfferMapper
import app.impression.ImpressionTracker
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.util.ItemViewHolder
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import image.ImageBinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import offers.adapter.ClickListener

class BrochureDelegate(
    private val lifecycleOwner: LifecycleOwner,
    private val onBrochureImageClickListener: ImageBinder<FavoriteBrochureWithOffersState>,
    private val onOfferItemClick: OnItemWithPositionClickListener<FavoriteBrochureOfferItemState>,
    private val onOfferFavoriteClick: ClickListener<FavoriteBrochureOfferItemState>,
    private val impressionTracker: ImpressionTracker,
    private val maxOffers: Int
) : AdapterDelegate<FavoriteState> {
    companion object {
        // Handed to the offer and cover delegates created by each view holder
        var savedMaxOffers = 0
    }
    
    /**
     * Only brochure-with-offers states are routed here; the manager sends other FavoriteState
     * kinds to other delegates.
     */
    override fun isForModel(adapterModel: FavoriteState): Boolean {
        return adapterModel is FavoriteState.FavoriteBrochureWithOffersState
    }

    /**
     * Returns the brochure from the last bind, or null for a holder of another type or one not yet
     * bound.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FavoriteState? {
        (viewHolder as? OfferViewHolder)?.let { holder ->
            return holder.item
        }
        return null
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: FavoriteState,
        payloads: List<Any>
    ) {
        // Throws IllegalArgumentException for a holder of another type, and the cast below throws
        // ClassCastException for any other model. Payloads are ignored, so each update is a full
        // bind.
        require(viewHolder is OfferViewHolder)
        val data = model as FavoriteBrochureWithOffersState
        viewHolder.bind(data)
        viewHolder.bind(data)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OfferViewHolder(
            binding = RecyclerBottomCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            maxOffers = maxOffers
        )
    }

    /**
     * Declared inner so it can use the outer listeners, lifecycle owner and impression tracker.
     */
    inner class OfferViewHolder(
        private val binding: RecyclerBottomCardBinding,
        private val maxOffers: Int
    ) : ItemViewHolder<FavoriteBrochureWithOffersState>(binding.root) {

        /**
         * Kept so that rebinding a recycled holder can stop the previous brochure's offer
         * collection before starting a new one. Otherwise late emissions from the old brochure
         * could replace this brochure's offers.
         */
        private var brochureJob: Job? = null
        
        private var brochure: FavoriteBrochureWithOffersState? = null
        
        /**
         * Created on the first bind. Creating it adds the cover view to binding.frame, so it must
         * happen only once per holder, which lazy ensures.
         */
        private val coverHolder by lazy {
            createCoverHolder()
        }

        private val imageDelegate by lazy {
            createImageDelegate()
        }

        private val offersAdapter: DelegateRecyclerViewAdapter<FavoriteState>

        init {
            offersAdapter = DelegateRecyclerViewAdapter<FavoriteState>(
                AdapterDelegateManager<FavoriteState>(
                    FavoriteOfferDelegate(
                        { model: FavoriteBrochureOfferItemState, offerPosition: Int ->
                            onOfferClick(
                                model,
                                offerPosition
                            )
                        },
                        { model: FavoriteBrochureOfferItemState -> onFavoriteClick(model) },
                        impressionTracker,
                        savedMaxOffers
                    )
                )
            )
            // Offers run in two horizontal rows. Nested scrolling is off so vertical gestures stay
            // with the outer list, and with no item animator each submitted list is applied
            // without animation.
            with(binding.recyclerView) {
                layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
                adapter = offersAdapter
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                itemAnimator = null
                (layoutManager as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // Every offer fills exactly one of the two rows.
                        override fun getSpanSize(position: Int) = 1
                    }
            }
        }

        
        /**
         * Copies the offer with its index in the nested grid and passes the card's own position as
         * well. The listener therefore gets both which offer and which brochure row were clicked.
         */
        private fun onOfferClick(model: FavoriteBrochureOfferItemState, offerPosition: Int) {
            onOfferItemClick.onItemClick(model.copy(offerPosition = offerPosition), bindingAdapterPosition)
        }

        
        private fun onFavoriteClick(model: FavoriteBrochureOfferItemState) {
            onOfferFavoriteClick.onClick(model)
        }

        
        /**
         * Card position is given as a lambda rather than a value, so bindingAdapterPosition is
         * read at click time and stays correct after the card moves or is recycled.
         */
        private fun createImageDelegate() : FavoriteBrochureWithOffersDelegate {
            return FavoriteBrochureWithOffersDelegate(
                { model: FavoriteBrochureWithOffersState, view: TaltatiaImageView, pagePosition: Int ->
                    onImageClick(model,view, pagePosition)
                },
                impressionTracker,
                { bindingAdapterPosition },
                savedMaxOffers
            )
        }

        
        private fun onImageClick(
            model: FavoriteBrochureWithOffersState,
            view: TaltatiaImageView,
            brochurePosition: Int
        ) {
            onBrochureImageClickListener.bind(model, view, bindingAdapterPosition)
        }

        /**
         * Uses the frame as the parent when inflating and then attaches the view to it; the view
         * is attached only once because this runs only through the lazy coverHolder.
         */
        private fun createCoverHolder(): RecyclerView.ViewHolder {
            val holder = imageDelegate.createViewHolder(binding.frame)
            binding.frame.addView(holder.itemView)
            return holder
        }
        
        private fun buildOffers(
            offers: List<FavoriteBrochureOfferItem>,
            brochure: FavoriteBrochureWithOffersState,
            maxOffers: Int
        ): List<FavoriteState> {
            return OfferMapper.mapOffers(
                offers = offers,
                itemId = brochure.favoriteId,
                maxOffers = maxOffers,
                favoriteType = brochure.favoriteType,
                favoriteValue = brochure.favoriteValue
            )
        }


        override val item: FavoriteBrochureWithOffersState? get() = brochure
        
        /**
         * For null, only brochure is cleared. The card's views, cover and any running collection
         * are left as they were.
         */
        fun bind(value: FavoriteBrochureWithOffersState?) {
            brochure = value
            value?.let {
                binding.bottomCard.brochure = it
                brochureJob?.cancel()
                imageDelegate.bindViewHolder(coverHolder, value, emptyList())
                // Runs in the lifecycle owner's scope, so it continues until the next bind cancels
                // it or that lifecycle is destroyed. Each emission is mapped again and replaces
                // the whole offer list.
                brochureJob = lifecycleOwner.lifecycleScope.launch {
                    it.offers.collect { offers ->
                        offersAdapter.submitList(buildOffers(offers, value, maxOffers))
                    }
                }
            }
        }
    }
}
