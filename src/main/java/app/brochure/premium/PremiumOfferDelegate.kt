/*
 * Renders a shelf row for a premium brochure carousel. The delegate claims carousel models,
 * inflates a bottom-bar layout and binds it through its inner view holder. Each holder shows a
 * brochure card, built by a nested adapter delegate inside its container, and a sideways two-row
 * grid of offers. A coroutine fills that grid by collecting the view model's brochure item flow.
 * Binding a new item cancels the previous collection before starting another, so only the latest
 * model drives the grid, and the holder also supplies impression and debug data to the tracker.
 */
package app.brochure.premium

import app.R
import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.brochure9.SimpleFavorable
import app.codec.setSupportsChangeAnimations
import app.databinding.BrochureBottomBarBinding
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.language4.FeatureFlags
import app.shelf2.GestureInterceptor
import app.shelf2.ShelfViewModel
import app.shelf3.ShelfItemBase
import app.tracking.events4.OfferPlacement
import analytics.ScreenName
import com.taltatia.util.ItemViewHolder
import image.ImageBinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import offers.adapter.ClickListener
import tracking.premiumbrochure.PremiumExperienceBrochureImpression
import kotlin.math.roundToInt

/**
 * The activity supplies window metrics and, cast to LifecycleOwner, the coroutine scope; the
 * callbacks and tracker are shared by every holder this delegate creates.
 */
class PremiumOfferDelegate(
    private val activity: Activity,
    private val viewModel: ShelfViewModel,
    private val onBrochureClickListener: ImageBinder<ShelfItemBase.ShelfBrochureItemModel>,
    private val onPremiumOfferItemClick: OnItemClickListener<ShelfItemBase.ShelfPremiumOfferItem>,
    private val impressionTracker: ImpressionTracker
) : AdapterDelegate<ShelfItemBase> {

    /**
     * Only carousel models are handled here; other ShelfItemBase types go to other delegates.
     */
    override fun isForModel(model: ShelfItemBase): Boolean {
        return model is ShelfItemBase.ShelfDycoPremiumCarousel
    }

    /**
     * Null for holders of other delegates, or for a holder not yet bound.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? =
        (viewHolder as? PremiumBrochureViewHolder)?.item

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BrochureBottomBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PremiumBrochureViewHolder(binding)
    }

    /**
     * require throws IllegalArgumentException for a foreign holder, and the cast throws
     * ClassCastException if a model reaches here without passing isForModel.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfItemBase, payloads: List<Any>) {
        require(viewHolder is PremiumBrochureViewHolder)
        val item = model as ShelfItemBase.ShelfDycoPremiumCarousel
        viewHolder.bindItem(item)
        viewHolder.apply {
            bindItem(item)
            trackWith(impressionTracker)
        }
    }

    /**
     * Inner so it can reach the enclosing delegate's activity, view model, callbacks and tracker.
     */
    inner class PremiumBrochureViewHolder(private val binding: BrochureBottomBarBinding) :
        ItemViewHolder<ShelfItemBase.ShelfDycoPremiumCarousel>(binding.root),
        ImpressionViewHolder<PremiumExperienceBrochureImpression> {

        /**
         * Image clicks report this holder's shelf position; the lambdas read
         * bindingAdapterPosition when called, so they see the current position, not the one at
         * construction.
         */
        private val innerAdapter = PremiumBrochureAdapterDelegate(
            onImageClickListener = { brochure, imageView, _ ->
                onBrochureClickListener.bind(brochure, imageView, bindingAdapterPosition)
            },
            impressionTracker = impressionTracker,
            getListPosition = { bindingAdapterPosition },
        )
        /**
         * An offer click passes a copy of the item whose offerPosition is its index in the grid;
         * the second callback toggles the offer on the shopping list with the premium-panel
         * placement.
         */
        private val adapter: DelegateRecyclerViewAdapter<ShelfItemBase> = DelegateRecyclerViewAdapter(
            AdapterDelegateManager(
                PremiumOfferAdapter(
                    { listItem, listPosition ->
                        onPremiumOfferItemClick.onItemClick(listItem.copy(offerPosition = listPosition))
                    },
                    { listItem ->
                        viewModel.toggleShoppingListItem(listItem, source = OfferPlacement.PREMIUM_PANEL_ON_SHELF)
                    },
                    impressionTracker
                )
            )
        )
        /**
         * Created on first access in bindItem, so the card view is added to the container once and
         * reused on every rebind.
         */
        private val wrapperHolder: RecyclerView.ViewHolder by lazy {
            innerAdapter.createViewHolder(binding.container).also { holder ->
                binding.container.addView(holder.itemView)
            }
        }
        /**
         * Collection of the currently bound item's offers, kept so the next bind can cancel it.
         */
        private var currentJob: Job? = null

        override val impressionView: View get() = itemView

        init {
            binding.list.also { list ->
                val rowCount = 2
                // In a horizontal grid the span count is the number of rows, so offers fill two
                // rows and scroll sideways.
                list.layoutManager = GridLayoutManager(list.context, rowCount, GridLayoutManager.HORIZONTAL, false)
                list.adapter = adapter
                list.setHasFixedSize(true)

                list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Once scrolling settles, the bound brochure and this shelf position go to
                        // onBrochureClick; nothing is sent while no item is bound.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            item?.run { viewModel.onBrochureClick(shelfBrochureItemModel, bindingAdapterPosition) }
                        }
                    }
                })
                list.setSupportsChangeAnimations(false)

                // Add gap between items
                val spacing = list.resources.getDimension(R.dimen.spacing_8dp).toInt()
                list.addItemDecoration(ItemSpacingDecoration(spacing))

                val gestureDetector =
                    GestureDetector(list.context, GestureInterceptor.ParentScrollListener(list))
                // List touches pass through GestureInterceptor, whose detector is built on a
                // ParentScrollListener tied to this list.
                list.addOnItemTouchListener(GestureInterceptor(gestureDetector))
            }
        }

        /**
         * The accessibility label is written only while the flag is on, so with it off an earlier
         * label stays. The list tag embeds the brochure id: id 42 gives "premium42".
         */
        private fun bindBrochureData(data: ShelfItemBase.ShelfDycoPremiumCarousel) {
            if (FeatureFlags.isVoiceOverAccessibilityEnabled) {
                binding.root.contentDescription = "\"${data.shelfBrochureItemModel.url}\" Brochure card"
            }
            binding.counter.text = data.shelfBrochureItemModel.url
            binding.list.tag = "premium${data.shelfBrochureItemModel.id}"
            binding.favoriteButton.favorable = SimpleFavorable(data.shelfBrochureItemModel.favoriteType, data.shelfBrochureItemModel.favoriteValue)
            binding.favoriteButton.favorableName = data.shelfBrochureItemModel.url
            binding.bottomCard.brochure = data.shelfBrochureItemModel
        }

        /**
         * Number of offers that fit into the two rows, based on the usable screen width.
         */
        private fun calculateSpanCount(): Int {
            // From API 30 the width is the window bounds minus left and right system-bar insets,
            // counted even when the bars are hidden; older devices use the default display's full
            // pixel width.
            val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                windowMetrics.bounds.width() - insets.left - insets.right
            } else {
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION") activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }

            // One grid column needs the average card width plus an 8dp gap, in pixels.
            val cardMinWidth = binding.root.context.resources.let {
                it.getDimension(R.dimen.brochure_premium_offer_avg_width) + it.getDimension(R.dimen.spacing_8dp)
            }
            // The usable width is the screen minus 16dp and padding on both sides, divided by the
            // column width and rounded, then doubled for the two rows. With a 1080 px screen, 48
            // px for 16dp, 48 px padding and a 324 px column, this gives 936 / 324 ≈ 2.89, which
            // rounds to 3 columns and 6 offers.
            return ((screenWidth - binding.root.context.resources.getDimension(R.dimen.spacing_16dp) - 2 * activity.resources.getDimension(R.dimen.dco_content_horizontal_padding))
                    / cardMinWidth).roundToInt() * 2 // 2 rows
        }

        /**
         * Only bindItem changes it.
         */
        override var item: ShelfItemBase.ShelfDycoPremiumCarousel? = null
            private set

        /**
         * Passing null clears item but leaves views, the running job and the grid as they were.
         */
        fun bindItem(value: ShelfItemBase.ShelfDycoPremiumCarousel?) {
            item = value
            value?.also { item ->
                bindBrochureData(item)

                // will observe new cluster and update UI, so cancel the old one
                currentJob?.cancel()
                innerAdapter.bindViewHolder(wrapperHolder, item.shelfBrochureItemModel, emptyList())
                // The cast throws ClassCastException if the activity is not a LifecycleOwner. The
                // job lives in the activity's scope, so it ends on the next bind or when that
                // scope ends. Each emission keeps only offer items and cuts them to the span
                // count, which is worked out again every time.
                currentJob = (activity as LifecycleOwner).lifecycleScope.launch {
                    viewModel.fetchBrochureItems(item.shelfBrochureItemModel).collect { shelfItems ->
                        adapter.submitList(
                            shelfItems.filterIsInstance<ShelfItemBase.ShelfPremiumOfferItem>()
                                .take(calculateSpanCount())
                        )
                    }
                }
            }
        }

        // region ImpressionViewHolder
        override val impressionId: String? get() = item?.let { "shelf-dyco-premium-brochure-${it.id}" }

        /**
         * Null while unbound; the shelf position is the holder's adapter position when read.
         */
        override val trackingData: PremiumExperienceBrochureImpression? get() {
            val item = item ?: return null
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
         * Each value is turned into a string, so an unbound holder shows "null" for every field.
         */
        override val debugInfo: Map<String, String> get() = mapOf(
            "title" to (item?.shelfBrochureItemModel?.title).toString(),
            "brochureId" to (item?.shelfBrochureItemModel?.owner).toString(),
            "publisher" to (item?.shelfBrochureItemModel?.url).toString(),
            "listPosition" to (trackingData?.shelfPosition).toString(),
            "adFormat" to (trackingData?.format).toString()
        )
    }
}
