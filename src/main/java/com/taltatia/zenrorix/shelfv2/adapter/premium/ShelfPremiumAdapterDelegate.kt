/*
 * Renders a premium carousel row on the shelf as a horizontal nested list that holds a brochure
 * card followed by offer items. The delegate builds one ViewHolder per row; on bind it sets the
 * carousel as the holder's item and registers the holder with the impression tracker. Setting item
 * fills the data binding, shows the brochure card alone at once, then switches the nested list to
 * the view model's LiveData for that brochure, after dropping this owner's observers on the
 * LiveData from the previous carousel. Clicks inside the nested list are forwarded with the outer
 * row's adapterPosition, while favorite and location clicks on the row pass the whole carousel.
 * Impression data and ids are recomputed from the current item on each read.
 */
package com.taltatia.zenrorix.shelfv2.adapter.premium

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.zenrorix.shelfv2.ShelfViewModel
import com.taltatia.zenrorix.shelfv2.TouchListener
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfBrochureItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfPremiumCarousel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfPremiumOfferItem
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListOfferEventSource
import com.taltatia.zenrorix.tracking.events.premium_experience.PremiumExperienceBrochureImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder
import com.taltatia.zenrorix.util.setSupportsChangeAnimations

import de.zenrorix.android.databinding.PremiumExperienceItemBinding

class ShelfPremiumAdapterDelegate(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ShelfViewModel,
    private val onImageClickListener: OnImageClickListener<ShelfBrochureItemModel>,
    private val onPremiumOfferItemClick: OnItemWithPositionClickListener<ShelfPremiumOfferItem>,
    private val onLocationClickListener: OnItemClickListener<ShelfPremiumCarousel>,
    private val onFavoriteListener: OnFavoriteListener<ShelfPremiumCarousel>,
    private val impressionTracker: ImpressionTracker
) :
    AdapterDelegate<ShelfListItemModel> {

    /**
     * Claims only ShelfPremiumCarousel models.
     */
    override fun isForModel(adapterModel: ShelfListItemModel): Boolean = adapterModel is ShelfPremiumCarousel

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false for attachToParent leaves attaching the view to the RecyclerView.
        val binding = PremiumExperienceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            binding, viewModel, onImageClickListener, onPremiumOfferItemClick,
            onLocationClickListener, onFavoriteListener, lifecycleOwner, impressionTracker
        )
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfListItemModel,
        payloads: List<Any>
    ) {
        // Throws IllegalArgumentException for a holder not created by this delegate, and the cast
        // below throws ClassCastException for any model that is not a carousel.
        require(viewHolder is ViewHolder)
        val premiumCarousel = model as ShelfPremiumCarousel
        viewHolder.item = premiumCarousel
        (viewHolder as? ViewHolder)?.apply {
            item = premiumCarousel
            // Registration comes after item is set, so trackingData and trackingId already
            // describe the new carousel.
            registerWith(impressionTracker)
        }
    }

    /**
     * Null for foreign holders and for a holder that has not been bound yet.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? {
        return (viewHolder as? ViewHolder)?.item
    }

    class ViewHolder(
        private val binding: ViewDataBinding,
        private val viewModel: ShelfViewModel,
        private val onBrochureClickListener: OnImageClickListener<ShelfBrochureItemModel>,
        private val onPremiumOfferItemClick: OnItemWithPositionClickListener<ShelfPremiumOfferItem>,
        private val onLocationClickListener: OnItemClickListener<ShelfPremiumCarousel>,
        private val onFavoriteListener: OnFavoriteListener<ShelfPremiumCarousel>,
        private val lifecycleOwner: LifecycleOwner,
        private val impressionTracker: ImpressionTracker
    ) : ItemViewHolder<ShelfPremiumCarousel>(binding.root),
        ImpressionViewHolder<PremiumExperienceBrochureImpression> {

        /**
         * Assigning null only clears the field; the nested list and the current LiveData
         * observation stay as they were.
         */
        override var item: ShelfPremiumCarousel? = null
            set(value) {
                field = value
                value?.let {
                    setData(binding, it)
                    // Observers must be removed before previousLiveData is replaced, otherwise the
                    // old carousel's LiveData would keep submitting its list into this shared
                    // nested adapter.
                    previousLiveData?.removeObservers(lifecycleOwner)
                    // Shows the brochure card on its own until the LiveData delivers the full
                    // list.
                    adapter.submitList(listOf(value.shelfBrochureItemModel))
                    previousLiveData = viewModel.getPremiumExperienceItems(value.shelfBrochureItemModel)
                    previousLiveData?.observe(lifecycleOwner, Observer { list ->
                        adapter.submitList(list)
                    })
                }
            }

        /**
         * Remembers the observed LiveData so a rebind to another carousel can detach from it.
         */
        private var previousLiveData: LiveData<List<ShelfListItemModel>>? = null
        /**
         * Nested adapter with a brochure delegate and an offer delegate; the trailing lambda
         * passes the outer row position, read when it is called rather than when the adapter is
         * built.
         */
        private val adapter = DelegateRecyclerViewAdapter<ShelfListItemModel>(
            AdapterDelegateManager(
                ShelfPremiumBrochureItemAdapterDelegate(
                    object : OnImageClickListener<ShelfBrochureItemModel> {
                        override fun onImageClick(
                            model: ShelfBrochureItemModel,
                            imageView: ImageView,
                            position: Int
                        ) {
                            // The nested position is dropped; the listener gets the outer row
                            // position, so a brochure in shelf row 3 is reported with 3.
                            onBrochureClickListener.onImageClick(model, imageView, adapterPosition)
                        }
                    }, impressionTracker
                ) { adapterPosition },
                ShelfOfferItemAdapterDelegate(
                    object : OnItemWithPositionClickListener<ShelfPremiumOfferItem> {
                        override fun onItemClick(model: ShelfPremiumOfferItem, position: Int) {
                            // Both positions survive: an offer at nested index 2 in shelf row 5
                            // arrives as model.copy(position = 2) with position argument 5.
                            onPremiumOfferItemClick.onItemClick(model.copy(position = position), adapterPosition)
                        }
                    },
                    object : OnFavoriteListener<ShelfPremiumOfferItem> {
                        override fun onFavoriteClick(model: ShelfPremiumOfferItem) {
                            // Favorites on single offers go straight to the view model tagged
                            // PREMIUM_PANEL_ON_SHELF, not to onFavoriteListener, which only
                            // handles the whole carousel.
                            viewModel.onOfferFavoriteClick(
                                model,
                                ShoppingListOfferEventSource.PREMIUM_PANEL_ON_SHELF
                            )
                        }
                    }, impressionTracker
                )
            ),
        )
        /**
         * Assigned in setBindings from init; reading these before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var premiumExperienceListView: RecyclerView
        private lateinit var premiumExperienceFavoriteView: CheckBox
        private lateinit var premiumExperienceLocationView: LinearLayout

        /**
         * Property initializers and init run in text order, so adapter already exists here;
         * setBindings has to run first because every later step uses the lateinit views.
         */
        init {
            setBindings(binding)
            premiumExperienceListView.layoutManager =
                LinearLayoutManager(premiumExperienceListView.context, RecyclerView.HORIZONTAL, false)
            premiumExperienceListView.adapter = adapter
            premiumExperienceListView.setHasFixedSize(true)
            premiumExperienceListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Scroll is reported once per gesture when the list settles, with the brochure
                    // model and the outer row position, and only while an item is bound.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        item?.let {
                            viewModel.onDaldaBexScroll(it.shelfBrochureItemModel, adapterPosition)
                        }
                    }
                }
            })
            // Change animations are switched off only when the list has an item animator.
            if (premiumExperienceListView.itemAnimator != null) {
                premiumExperienceListView.setSupportsChangeAnimations(false)
            }
            premiumExperienceListView.addOnItemTouchListener(
                TouchListener(
                    GestureDetector(
                        premiumExperienceListView.context,
                        TouchListener.GestureListener(premiumExperienceListView)
                    )
                )
            )
            // Clicks before the first bind are ignored because item is still null.
            premiumExperienceFavoriteView.setOnClickListener {
                item?.let {
                    onFavoriteListener.onFavoriteClick(it)
                }
            }
            premiumExperienceLocationView.setOnClickListener {
                item?.let {
                    onLocationClickListener.onItemClick(it)
                }
            }
        }

        private fun setBindings(binding: ViewDataBinding) {
            // The constructor takes any ViewDataBinding, but this cast throws ClassCastException
            // unless it is a PremiumExperienceItemBinding, which createViewHolder always supplies.
            binding as PremiumExperienceItemBinding
            premiumExperienceListView = binding.premiumExperienceList
            premiumExperienceFavoriteView = binding.premiumExperienceFavorite
            premiumExperienceLocationView = binding.premiumExperienceLocation
        }

        private fun setData(binding: ViewDataBinding, data: ShelfPremiumCarousel) {
            binding as PremiumExperienceItemBinding
            binding.shelfBrochureItemModel = data.shelfBrochureItemModel
            // Tag is built from the brochure id, so id 42 gives "premium42".
            binding.premiumExperienceList.tag = "premium${data.shelfBrochureItemModel.id}"
        }

        /**
         * The whole row is measured for impressions.
         */
        override var impressionView: View = itemView

        /**
         * Built fresh on every read; null while no item is bound, and shelfPosition is whatever
         * adapterPosition is at that moment.
         */
        override var trackingData: PremiumExperienceBrochureImpression?
            get() = item?.let {
                PremiumExperienceBrochureImpression(
                    brochureId = it.shelfBrochureItemModel.brochureId,
                    shelfPosition = adapterPosition,
                    publisherId = it.shelfBrochureItemModel.publisherId,
                    isDynamic = it.shelfBrochureItemModel.isDynamic,
                    featureName = FeatureName.PremiumCard,
                    format = it.shelfBrochureItemModel.format,
                    placement = it.shelfBrochureItemModel.placement
                )
            }
            set(value) {
                // Derived from the item; assigned values are ignored.
            }

        /**
         * For an item with id 7 this reads "<krakenString>-premium-brochure-7"; with no item the
         * id part becomes "null".
         */
        override var trackingId: String
            get() = "${FeatureName.PremiumCard.krakenString}-premium-brochure-${item?.id}"
            set(value) {
                // Derived from the item; assigned values are ignored.
            }

        /**
         * Every value passes through toString, so missing data shows as the text "null" instead of
         * a missing key.
         */
        override fun getDebugInfo(): Map<String, String> = mapOf(
            "title" to item?.shelfBrochureItemModel?.title.toString(),
            "brochureId" to trackingData?.brochureId.toString(),
            "publisher" to item?.shelfBrochureItemModel?.publisherName.toString(),
            "listPosition" to trackingData?.shelfPosition.toString(),
            "adFormat" to trackingData?.format.toString()
        )
    }
}
