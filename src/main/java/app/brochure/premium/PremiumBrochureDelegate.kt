/*
 * Binds shelf rows that hold a premium carousel: a brochure card whose nested horizontal list
 * first shows only the brochure and then the offers streamed from the view model. The outer
 * adapter reaches the view holder through isForModel, createViewHolder and bindViewHolder. The
 * holder owns its inner adapter and the coroutine job collecting offers, and each bind cancels the
 * previous job before starting a new one. Impression properties and click callbacks read the
 * currently bound item and the holder's outer position when they run.
 */
package app.brochure.premium

import app.R
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.ScreenName
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.brochure9.SimpleFavorable
import app.ui.setDebouncedClickListener
import com.taltatia.model.formatting.PriceFormatter
import com.taltatia.util.ItemViewHolder
import app.databinding.BrochureBottomCardBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import image.ImageBinder
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger
import offers.adapter2.OfferCardAdapterDelegate
import app.tracking.events4.OfferPlacement
import app.codec.setSupportsChangeAnimations
import app.shelf2.GestureInterceptor
import app.shelf2.ShelfViewModel
import app.shelf3.ShelfItemBase
import app.shelf3.ShelfItemBase.ShelfBrochureItemModel
import app.shelf3.ShelfItemBase.ShelfPremiumCarousel
import app.shelf3.ShelfItemBase.ShelfPremiumOfferItem
import app.ui.spacing.ItemSpacingDecoration
import tracking.premiumbrochure.PremiumExperienceBrochureImpression

class PremiumBrochureDelegate(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ShelfViewModel,
    private val onImageClickListener: ImageBinder<ShelfBrochureItemModel>,
    private val onPremiumOfferItemClick: OnItemWithPositionClickListener<ShelfPremiumOfferItem>,
    private val onLocationClickListener: OnItemClickListener<ShelfPremiumCarousel>,
    private val impressionTracker: ImpressionTracker,
    private val priceFormatter: PriceFormatter
) : AdapterDelegate<ShelfItemBase> {

    /**
     * Returns true only for ShelfPremiumCarousel, which is the only model type that the cast in
     * bindViewHolder accepts.
     */
    override fun isForModel(adapterModel: ShelfItemBase): Boolean {
        return adapterModel is ShelfItemBase.ShelfPremiumCarousel
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the holder's view to the parent
        // itself.
        val binding = BrochureBottomCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PremiumBrochureViewHolder(
            binding,
            viewModel,
            onImageClickListener,
            onPremiumOfferItemClick,
            onLocationClickListener,
            lifecycleOwner,
            impressionTracker,
            priceFormatter
        )
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfItemBase,
        payloads: List<Any>,
    ) {
        // require throws IllegalArgumentException for a holder of another type, and the cast on
        // the next line throws if the model is not a carousel. Payloads are ignored, so every bind
        // is a full rebind.
        require(viewHolder is PremiumBrochureViewHolder)
        viewHolder.bindItem(model as ShelfItemBase.ShelfPremiumCarousel)
        // Tracking starts after bindItem, so the impression getters already see the new item.
        viewHolder.trackWith(impressionTracker)
    }

    /**
     * Gives null for foreign holders and for a holder whose item is still unset.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? {
        return (viewHolder as? PremiumBrochureViewHolder)?.item
    }

    class PremiumBrochureViewHolder(
        private val binding: BrochureBottomCardBinding,
        private val viewModel: ShelfViewModel,
        private val onBrochureClickListener: ImageBinder<ShelfBrochureItemModel>,
        private val onPremiumOfferItemClick: OnItemWithPositionClickListener<ShelfPremiumOfferItem>,
        private val onLocationClickListener: OnItemClickListener<ShelfPremiumCarousel>,
        private val lifecycleOwner: LifecycleOwner,
        private val impressionTracker: ImpressionTracker,
        private val priceFormatter: PriceFormatter
    ): ItemViewHolder<ShelfPremiumCarousel>(binding.root), ImpressionViewHolder<PremiumExperienceBrochureImpression> {

        /**
         * Null until bindItem runs; click handlers and impression getters check it and do nothing
         * or return null while it is unset.
         */
        override var item: ShelfPremiumCarousel? = null
        /**
         * Collection of the offers flow for the current item; it is cancelled and replaced on each
         * non-null bind.
         */
        private var job: Job? = null
        /**
         * There is one inner adapter per holder, with a delegate for the brochure and one for
         * offer cards. Its lambdas read bindingAdapterPosition when they are called, so they
         * report the row's current outer position, not its position at construction.
         */
        private val adapter = DelegateRecyclerViewAdapter(
            AdapterDelegateManager(
                PremiumBrochureAdapterDelegate(
                    onImageClickListener = { model, image, _ ->
                        onBrochureClickListener.bind(model, image, bindingAdapterPosition)
                    },
                    impressionTracker,
                    getListPosition = { bindingAdapterPosition }
                ),
                OfferCardAdapterDelegate(
                    this::onPremiumOfferClicked,
                    this::onPremiumOfferShown,
                    this::getPremiumCardType,
                    impressionTracker,
                    priceFormatter
                )
            )
        )

        init {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = this@PremiumBrochureViewHolder.adapter
                setHasFixedSize(true)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Each time scrolling settles, the brochure and the outer position go
                            // to viewModel.onBrochureClick. If nothing is bound, nothing is sent.
                            item?.let { viewModel.onBrochureClick(it.shelfBrochureItemModel, bindingAdapterPosition) }
                        }
                    }
                })
                // Change animations are only turned off when the list has an animator.
                if (itemAnimator != null) {
                    setSupportsChangeAnimations(false)
                }
                // GestureInterceptor wraps a gesture detector built around this nested list, and
                // it sees touches before the list handles them.
                val gestureDetector = GestureDetector(context, GestureInterceptor.ParentScrollListener(binding.recyclerView))
                addOnItemTouchListener(GestureInterceptor(gestureDetector))
                // getDimension returns pixels as a float. Items are separated by spacing_medium,
                // and both the start and end edges use spacing_small.
                val spacing = context.resources.getDimension(R.dimen.spacing_medium)
                val centreSpacing = context.resources.getDimension(R.dimen.spacing_small)
                val outerSpacing = context.resources.getDimension(R.dimen.spacing_small)
                addItemDecoration(
                    ItemSpacingDecoration(
                        itemSpacing = spacing,
                        startSpacing = centreSpacing,
                        endSpacing = outerSpacing
                    )
                )
            }
            binding.brochureCard.setDebouncedClickListener {
                // Clicks that arrive before any item is bound are dropped.
                val safeItem = item ?: return@setDebouncedClickListener
                onLocationClickListener.onItemClick(safeItem)
            }
        }

        private fun bindData(
            binding: BrochureBottomCardBinding,
            data: ShelfPremiumCarousel
        ) {
            // The title text and the favourite button's name both come from the model's url field.
            binding.titleView.text = data.shelfBrochureItemModel.url
            binding.brochureCard.brochure = data.shelfBrochureItemModel
            // The tag is "premium" followed by the brochure id; for example, an id of 42 gives
            // "premium42".
            binding.recyclerView.tag = "premium${data.shelfBrochureItemModel.id}"
            binding.favoriteButton.favorable =
                SimpleFavorable(
                    favoriteType = data.shelfBrochureItemModel.favoriteType,
                    favoriteValue = data.shelfBrochureItemModel.favoriteValue
                )
            binding.favoriteButton.favorableName = data.shelfBrochureItemModel.url
        }

        /**
         * Used for debug purpose only to tell the content of the item being tracked
         */
        override val debugInfo: Map<String, String> get() = mapOf(
            "title" to item?.shelfBrochureItemModel?.title.toString(),
            "brochureId" to item?.shelfBrochureItemModel?.owner.toString(),
            "publisher" to item?.shelfBrochureItemModel?.url.toString(),
            "listPosition" to trackingData?.shelfPosition.toString(),
            "adFormat" to trackingData?.format.toString()
        )

        /**
         * Provide a unique ID representing this impression.
         */
        override val impressionId: String? get() = item?.let { item ->
            "shelf-premium-brochure-${item.id}-$bindingAdapterPosition"
        }

        /**
         * Provide the view on which this impression is referring to
         */
        override val impressionView: View get() = itemView

        /**
         * Tracking data of the impression of the bound brochure
         */
        override val trackingData: PremiumExperienceBrochureImpression?
            get() {
                // Returns null when nothing is bound. Otherwise it builds a fresh impression from
                // the bound brochure each time it is read, using the holder's current outer
                // position.
                val item = this.item ?: return null
                return PremiumExperienceBrochureImpression(
                    brochureId = BrochureId(item.shelfBrochureItemModel.owner),
                    shelfPosition = bindingAdapterPosition,
                    publisherId = PublisherId(item.shelfBrochureItemModel.getTrackingId()),
                    dynamic = item.shelfBrochureItemModel.selected,
                    featureName = ScreenName.PremiumCard,
                    format = item.shelfBrochureItemModel.getEvent(),
                    placement = item.shelfBrochureItemModel.trackingInfo,
                    newExternalTrackingUrls = item.shelfBrochureItemModel.image.impressionTracking
                )
            }

        /**
         * Two positions are reported: the inner index goes into a copy of the offer, and the outer
         * row goes as the click position. For example, the fourth offer in shelf row 5 is sent
         * with offerPosition 3 and position 5.
         */
        private fun onPremiumOfferClicked(data: ShelfPremiumOfferItem, position: Int) {
            onPremiumOfferItemClick.onItemClick(
                model = data.copy(offerPosition = position),
                position = bindingAdapterPosition
            )
        }

        private fun onPremiumOfferShown(data: ShelfPremiumOfferItem) {
            // The shown offer goes to the view model with the fixed PREMIUM_PANEL_ON_SHELF
            // placement.
            viewModel.toggleShoppingListItem(data, OfferPlacement.PREMIUM_PANEL_ON_SHELF)
        }

        /**
         * Every offer card in this carousel gets the PremiumCard screen name.
         */
        private fun getPremiumCardType(): ScreenName = ScreenName.PremiumCard

        /**
         * item is set before the null check, so a null value clears it and returns before any view
         * or job is touched.
         */
        fun bindItem(value: ShelfPremiumCarousel?) {
            item = value
            if (value == null) return
            bindData(binding = binding, data = value)
            Logger.log("PREMIUMTEST - Loading new item ${item?.shelfBrochureItemModel?.owner}")
            // The previous collection is cancelled first, so a late emission for the brochure this
            // holder showed before cannot overwrite the new list.
            job?.cancel()
            Logger.log("PremiumLoad - showing just the brochure ${value.shelfBrochureItemModel.owner}")
            // Until the flow emits, the inner list holds only the brochure.
            adapter.submitList(listOf(value.shelfBrochureItemModel))
            val offersFlow = viewModel.fetchBrochureItems(value.shelfBrochureItemModel)
            // The flow is collected in the owner's lifecycleScope, so the collection also ends
            // when that lifecycle is destroyed.
            job = lifecycleOwner.lifecycleScope.launch {
                offersFlow.collect {
                    Logger.log("PREMIUMTEST - Got premium offers ${value.shelfBrochureItemModel.owner}; total: ${it.size}; data: $it")
                    // Each emission replaces the whole inner list, and an empty emission leaves
                    // the list empty.
                    adapter.submitList(it)
                }
            }
        }



    }

}
