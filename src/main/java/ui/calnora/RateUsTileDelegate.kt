/*
 * Claims FeedbackTileItem models, inflates a yes/no feedback tile and binds each holder with
 * impression tracking. The holder wires its button listeners once, at creation. Every bind resets
 * the title, the button texts and visibility, so a recycled holder that showed the thanks state
 * asks the question again. Impression ids combine the screen section with the adapter position.
 */
package ui.calnora

import analytics.ScreenName
import analytics.krakenString
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.databinding.RateUsTileBinding
import app.shelf3.ShelfItemBase
import app.tracking.event.BasicUiImpression
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

/**
 * Delegate for handling the rate box (feedback tile).
 */
class RateUsTileDelegate(
    private val onInteract: (yes: Boolean) -> Unit,
    private val context: Context,
    private val impressionTracker: ImpressionTracker,
) : AdapterDelegate<ShelfItemBase> {

    override fun isForModel(adapterModel: ShelfItemBase) = adapterModel is ShelfItemBase.FeedbackTileItem

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = RateUsTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RateUsTileViewHolder(view, onInteract, context)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfItemBase,
        payloads: List<Any>
    ) {
        (viewHolder as? RateUsTileViewHolder)?.apply {
            // The cast relies on isForModel having routed only FeedbackTileItem models here.
            // trackWith then hands the holder to the impression tracker on every bind.
            setItem(model as ShelfItemBase.FeedbackTileItem)
            trackWith(impressionTracker)
        }
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? {
        // A holder of another type throws ClassCastException here. The result is null until
        // setItem has run.
        val view = viewHolder as RateUsTileViewHolder
        return view.item
    }

    class RateUsTileViewHolder(
        private val binding: RateUsTileBinding,
        private val onInteract: (yes: Boolean) -> Unit,
        private val context: Context
    ) : ItemViewHolder<ShelfItemBase.FeedbackTileItem>(binding.root), ImpressionViewHolder<BasicUiImpression> {
        override var item: ShelfItemBase.FeedbackTileItem? = null

        init {
            // These listeners are set once per holder, not on each bind. A yes tap only reports
            // true and leaves the tile unchanged.
            binding.feedbackButtonYes.setDebouncedClickListener { onInteract(true) }

            // A no tap reports false, then hides both buttons and shows the thanks title until the
            // next bind.
            binding.feedbackButtonNo.setDebouncedClickListener {
                onInteract(false)
                binding.feedbackButtonNo.isVisible = false
                binding.feedbackButtonYes.isVisible = false
                binding.feedbackTitle.text = context.getString(R.string.feedback_tile_thanks)
            }
        }

        /**
         * Restores the question state, undoing any thanks state the no listener left on a recycled
         * holder.
         */
        private fun bindFeedbackButtons() {
            binding.feedbackTitle.text = context.getString(R.string.feedback_tile_title)
            binding.feedbackButtonYes.text = context.getString(R.string.feedback_tile_yes)
            binding.feedbackButtonNo.text = context.getString(R.string.feedback_tile_no)
            binding.feedbackTitle.isVisible = true
            binding.feedbackButtonYes.isVisible = true
            binding.feedbackButtonNo.isVisible = true
        }

        @JvmName("bindItem")
        fun setItem(value: ShelfItemBase.FeedbackTileItem) {
            this.item = value
            bindFeedbackButtons()
        }

        /**
         * Rebuilt on every read from the current bindingAdapterPosition, which is NO_POSITION (-1)
         * while the holder is unbound.
         */
        override val trackingData get() = BasicUiImpression(ScreenName.RateUsTileFeedback, listPosition = bindingAdapterPosition)

        override val debugInfo get() = mapOf("position" to trackingData.listPosition.toString())

        /**
         * Appends the position to the section's krakenString, so position 3 ends in "-3". A tile
         * that moves therefore gets a new id.
         */
        override val impressionId: String
            get() = impressionSection.krakenString() + "-${bindingAdapterPosition}"

        override val impressionView get() = itemView

        // Visibility, area and tracker binding use the ImpressionViewHolder defaults.

        companion object {

            private val impressionSection = ScreenName.RateUsTileFeedback
        }
    }
}
