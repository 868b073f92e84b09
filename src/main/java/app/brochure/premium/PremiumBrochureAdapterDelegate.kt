/*
 * Supplies RecyclerView rows for shelf brochure items: the delegate claims ShelfBrochureItemModel
 * entries, inflates one thumbnail binding per row and passes the shared click binder,
 * list-position callback and optional width to each holder. On bind, the holder stores the model,
 * fills the thumbnail and optional accessibility text, and resizes the card when a width is given.
 * It then registers with the impression tracker, which reads the holder's tracking data,
 * impression id and view. Clicks, tracking and debug info all read the stored item, so binding
 * must happen before tracking.
 */
package app.brochure.premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.ScreenName
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.language4.FeatureFlags
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.brochure9.trackingName
import app.databinding.BrochureThumbnailBinding
import app.image2.FLAG_ONE
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf3.ShelfItemBase
import app.shelf3.ShelfItemBase.ShelfBrochureItemModel
import app.tracking.event.BrochureImpression
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import image.ImageBinder
import de.zenrorix.android.R

internal class PremiumBrochureAdapterDelegate(
    private val onImageClickListener: ImageBinder<ShelfBrochureItemModel>,
    private val impressionTracker: ImpressionTracker,
    private val getListPosition: () -> Int,
    private val itemWidth: Int? = null,
) : AdapterDelegate<ShelfItemBase> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PremiumBrochureViewHolder(
            binding = BrochureThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onImageClickListener = onImageClickListener,
            getListPosition = getListPosition,
            itemWidth = itemWidth
        )

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfItemBase, payloads: List<Any>) {
        (viewHolder as? PremiumBrochureViewHolder)?.apply {
            // Throws ClassCastException if any model other than ShelfBrochureItemModel reaches
            // here; isForModel accepts only that type.
            bindItem(model as ShelfBrochureItemModel)
            // Runs after bindItem so trackingData and impressionId describe the new item, not the
            // one the recycled holder showed before.
            trackWith(impressionTracker = impressionTracker)
        }
    }

    /**
     * Hard cast throws for a holder from another delegate, and the result is null before the
     * holder's first bind.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder) =
        (viewHolder as PremiumBrochureViewHolder).item

    override fun isForModel(adapterModel: ShelfItemBase): Boolean =
        adapterModel is ShelfBrochureItemModel

    internal class PremiumBrochureViewHolder(
        private val binding: BrochureThumbnailBinding,
        private val onImageClickListener: ImageBinder<ShelfBrochureItemModel>,
        private val getListPosition: () -> Int,
        private val itemWidth: Int?,
    ) : ItemViewHolder<ShelfBrochureItemModel>(binding.root), ImpressionViewHolder<BrochureImpression> {

        /**
         * Null until bindItem runs; clicks do nothing and trackingData and impressionId return
         * null while it is unset.
         */
        override var item: ShelfBrochureItemModel? = null
            private set

        init {
            binding.thumbnail.modifier = FLAG_ONE
            // Set once per holder rather than per bind; it reads item and the adapter position at
            // click time, so a recycled holder reports its current model.
            binding.root.setDebouncedClickListener { onCardClicked(it) }
            ViewCompat.setTransitionName(binding.thumbnail, "shelf_0")
        }

        private fun onCardClicked(view: View) {
            item?.let {
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the row is clicked
                // while being removed, and it is passed on unchanged.
                onImageClickListener.bind(it, binding.thumbnail, bindingAdapterPosition)
            }
        }

        fun bindItem(value: ShelfBrochureItemModel?) {
            item = value
            if (FeatureFlags.isVoiceOverAccessibilityEnabled)
                binding.root.contentDescription = "\"${value?.url}\" Brochure card"
            binding.thumbnail.image = value?.details

            if (itemWidth != null) {
                // Scales the height so the container keeps the reference aspect ratio at the given width.
                val container = binding.content
                val referenceWidth = container.resources.getDimensionPixelSize(R.dimen.premium_brochure_card_width)
                // Multiplying before dividing keeps precision in the integer maths; if the dimens
                // resolve to 160 wide and 240 high and itemWidth is 200, the height is 240 * 200 /
                // 160 = 300, with any remainder truncated.
                val height = container.resources.getDimensionPixelSize(R.dimen.premium_brochure_card_height) * itemWidth / referenceWidth
                val layoutParams = container.layoutParams
                layoutParams.width = itemWidth
                layoutParams.height = height
                // Assigning the params back requests a relayout, which changing the fields of the
                // existing object would not do.
                container.layoutParams = layoutParams
            }
        }

        /**
         * Rebuilt on every read, and shelfPosition calls the callback at that moment, so it
         * reflects the list's current position rather than the position at bind time.
         */
        override val trackingData: BrochureImpression? get() = with(item) {
            this ?: return@with null
            BrochureImpression(
                brochureId = BrochureId(owner),
                shelfPosition = getListPosition.invoke(),
                publisherId = PublisherId(getTrackingId()),
                dynamic = selected,
                featureName = ScreenName.PremiumCard,
                placement = trackingInfo,
                format = getEvent(),
                newExternalTrackingUrls = image.impressionTracking,
                badgeStatus = status?.trackingName()
            )
        }
        /**
         * Nulls become the text "null"; listPosition and adFormat each read trackingData, which
         * builds a new impression per call.
         */
        override val debugInfo: Map<String, String> get() = with(item) {
            mapOf(
                "title" to this?.title.toString(),
                "brochureId" to (this?.owner ?: "null"),
                "publisher" to this?.url.toString(),
                "listPosition" to trackingData?.shelfPosition.toString(),
                "adFormat" to trackingData?.format.toString(),
            )
        }

        /**
         * Derived only from the bound item's owner; null when no item is bound.
         */
        override val impressionId: String? get() {
            return with(item) {
                if (this != null)
                    "shelf-premium-brochure-cover-${owner.format()}"
                else {
                    null
                }
            }
        }

        /**
         * The whole row is exposed as the impression view, not just the thumbnail.
         */
        override val impressionView: View = itemView
    }
}
