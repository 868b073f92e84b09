/*
 * Shows a premium carousel row inside the shelf list, with a horizontally scrolling nested list
 * that first holds the row's brochure and then whatever premium items the view model supplies for
 * it. The delegate claims only ShelfPremiumCarousel models, builds a ViewHolder and hands the
 * model to it on bind. Assigning the holder's item re-binds the views, detaches the previous
 * LiveData subscription and subscribes to the new one. Clicks and scroll events from the nested
 * list are forwarded to the outer listeners or the view model, tagged with the holder's adapter
 * position in the outer list.
 */
package com.taltatia.zenrorix.shelfv2.adapter

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider
import com.taltatia.zenrorix.shelf.premium_experience.adapter.OnFirstFavoriteButtonClick
import com.taltatia.zenrorix.shelfv2.ShelfViewModel
import com.taltatia.zenrorix.shelfv2.TouchListener
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfBrochureItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfPremiumCarousel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfPremiumOfferItem
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import com.taltatia.zenrorix.util.setSupportsChangeAnimations
import de.zenrorix.android.c.Q1

/**
 * Holds only the callbacks and dependencies; each created ViewHolder gets its own copy of them, so
 * the delegate keeps no per-row state.
 */
class ShelfPremiumAdapterDelegate(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ShelfViewModel,
    private val zenrorixApptimizeProvider: ZenrorixApptimizeProvider,
    private val onImageClickListener: OnImageClickListener<ShelfBrochureItemModel>,
    private val onPremiumOfferItemClick: OnItemWithPositionClickListener<ShelfPremiumOfferItem>,
    private val onLocationClickListener: OnItemClickListener<ShelfPremiumCarousel>,
    private val onFavoriteListener: OnFavoriteListener<ShelfPremiumCarousel>,
    private val impressionTracker: ImpressionTracker
) : AdapterDelegate<ShelfListItemModel> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            Q1.a(LayoutInflater.from(parent.context), parent, false),
            viewModel,
            zenrorixApptimizeProvider,
            onImageClickListener,
            onPremiumOfferItemClick,
            onLocationClickListener,
            onFavoriteListener,
            lifecycleOwner,
            impressionTracker
        )
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfListItemModel, payloads: List<Any>) {
        // This fails fast if another delegate's holder is passed in; the cast below relies on
        // isForModel having routed only ShelfPremiumCarousel models here.
        require(viewHolder is ViewHolder)
        viewHolder.item = model as ShelfPremiumCarousel
    }

    /**
     * Foreign holder types yield null rather than an exception, so callers can probe any holder.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? =
        if (viewHolder is ViewHolder) {
            viewHolder.item
        } else {
            null
        }

    override fun isForModel(adapterModel: ShelfListItemModel) = adapterModel is ShelfPremiumCarousel

    class ViewHolder(
        private val binding: Q1,
        private val viewModel: ShelfViewModel,
        private val zenrorixApptimizeProvider: ZenrorixApptimizeProvider,
        private val onBrochureClickListener: OnImageClickListener<ShelfBrochureItemModel>,
        private val onPremiumOfferItemClick: OnItemWithPositionClickListener<ShelfPremiumOfferItem>,
        private val onLocationClickListener: OnItemClickListener<ShelfPremiumCarousel>,
        private val onFavoriteListener: OnFavoriteListener<ShelfPremiumCarousel>,
        private val lifecycleOwner: LifecycleOwner,
        private val impressionTracker: ImpressionTracker
    ) : RecyclerView.ViewHolder(binding.root) {

        private val adapter: DelegateRecyclerViewAdapter<ShelfListItemModel>

        /**
         * Kept so the next bind can stop observing the carousel shown before; otherwise a recycled
         * holder would keep receiving lists for an old brochure.
         */
        private var previousLiveData: LiveData<List<ShelfListItemModel>>? = null

        /**
         * Setting a non-null carousel runs the whole bind; null only clears the field and leaves
         * the views and subscription as they were.
         */
        var item: ShelfPremiumCarousel? = null
            set(value) {
                field = value
                value?.let { item ->
                    binding.a(item.shelfBrochureItemModel)

                    // Detaching must come before the new subscription, or an emission from the old
                    // source could replace the new row's list.
                    previousLiveData?.removeObservers(lifecycleOwner)
                    // Shows the brochure alone at once, so the row is not empty or stale while the
                    // premium items load.
                    adapter.submitList(listOf(item.shelfBrochureItemModel))

                    previousLiveData = viewModel.getPremiumExperienceItems(item.shelfBrochureItemModel)
                    previousLiveData?.observe(lifecycleOwner) {
                        adapter.submitList(it)
                    }
                }
            }

        init {
            val adapterDelegateManager = AdapterDelegateManager(arrayOf(
                ShelfPremiumBrochureItemAdapterDelegate(
                    object : OnImageClickListener<ShelfBrochureItemModel> {
                        override fun onImageClick(model: ShelfBrochureItemModel, imageView: ImageView, position: Int) {
                            // The inner position is dropped and replaced by this row's position in
                            // the outer list; during layout changes adapterPosition can be
                            // RecyclerView.NO_POSITION (-1).
                            onBrochureClickListener.onImageClick(model, imageView, this@ViewHolder.adapterPosition)
                        }
                    },
                    impressionTracker,
                    { this@ViewHolder.adapterPosition }
                ),
                ShelfOfferItemAdapterDelegate(
                    zenrorixApptimizeProvider,
                    object : OnItemWithPositionClickListener<ShelfPremiumOfferItem> {
                        override fun onItemClick(model: ShelfPremiumOfferItem, position: Int) {
                            // Both positions travel on: for the offer at index 2 of the row at
                            // index 5, the model is copied with position 2 and 5 is passed as the
                            // second argument.
                            onPremiumOfferItemClick.onItemClick(model.copy(position = position), this@ViewHolder.adapterPosition)
                        }
                    },
                    object : OnFavoriteListener<ShelfPremiumOfferItem> {
                        override fun onFavoriteClick(model: ShelfPremiumOfferItem) {
                            // Favorite taps on single offers go to the view model, not to the
                            // outer onFavoriteListener, which handles only the whole carousel.
                            viewModel.onPremiumOfferFavoriteClick(model)
                        }
                    },
                    object : OnFirstFavoriteButtonClick{
                        override fun onFavoriteButtonClick(view: View) {
                            // Intentionally does nothing.
                        }

                    },
                    impressionTracker
                )
            ))
            // Assigned in init because the field is a val without an initializer; the item setter
            // uses it, so binding must happen after construction.
            adapter = DelegateRecyclerViewAdapter(adapterDelegateManager)

            with(binding.z) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = this@ViewHolder.adapter

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Reports only once scrolling settles, so a fling produces one report
                        // instead of one per frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            item?.let {
                                viewModel.onDaldaBexScroll(shelfBrochureItemModel = it.shelfBrochureItemModel, shelfItemIndex = this@ViewHolder.adapterPosition)
                            }
                        }
                    }
                })

                // Change animations are turned off only when an item animator is present.
                if (itemAnimator != null) {
                    setSupportsChangeAnimations(false)
                }

                // forward touch gestures on the carousel to TouchListener
                addOnItemTouchListener(TouchListener(
                    GestureDetector(context, TouchListener.GestureListener(this))
                ))
            }

            // Taps before the first bind are ignored because item is still null.
            binding.y.setOnClickListener {
                item?.let {
                    onFavoriteListener.onFavoriteClick(it)
                }
            }

            // Like the favorite tap, this passes the whole carousel model, not a single offer.
            binding.A.setOnClickListener {
                item?.let {
                    onLocationClickListener.onItemClick(it)
                }
            }
        }
    }
}
