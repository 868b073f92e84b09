/*
 * Shows a feedback tile in the shelf list that asks a yes/no question and passes the answer to
 * onInteract. Binding assigns the holder's item, whose setter restores the title, button labels
 * and visibility. Binding then calls registerWith with the impression tracker. The holder's
 * tracking data and tracking id both come from its adapter position. Pressing no also hides both
 * buttons and switches the title to a regret message, which stays until the next bind resets the
 * view.
 */
package com.taltatia.zenrorix.shelfv2.adapter.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.tracking.events.BasicUiImpression
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder

import de.zenrorix.android.databinding.ShelfFeedbackTileItemBinding

import fr.taltatia.android.R

internal class ShelfFeedbackTileItemAdapterDelegate(
    private val onInteract: (Boolean) -> Unit,
    private val context: Context,
    private val impressionTracker: ImpressionTracker,
) : com.taltatia.zenrorix.ui.adapter.AdapterDelegate<ShelfListItemModel> {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ShelfFeedbackTileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onInteract, context
        )
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfListItemModel, payloads: List<Any>) {
        (viewHolder as? ViewHolder)?.apply {
            item = model as ShelfListItemModel.ShelfFeedbackTileItemModel?
            registerWith(impressionTracker)
        }
    }

    override fun isForModel(adapterModel: ShelfListItemModel) = adapterModel is ShelfListItemModel.ShelfFeedbackTileItemModel

    /**
     * The unchecked cast throws ClassCastException for a holder created by another delegate.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? = (viewHolder as ViewHolder).item

    class ViewHolder(
        private val binding: ShelfFeedbackTileItemBinding,
        private val onInteract: (Boolean) -> Unit,
        private val context: Context
    ) : ItemViewHolder<ShelfListItemModel.ShelfFeedbackTileItemModel?>(binding.root),
        ImpressionViewHolder<BasicUiImpression> {

        /**
         * Used for both the impression data and the tracking id prefix, so the two always agree on
         * the feature.
         */
        private val featureName = FeatureName.RateUsTileFeedback
        override var item: ShelfListItemModel.ShelfFeedbackTileItemModel? = null
            set(value) {
                field = value
                // The reset is needed on every assignment because the no handler changes the
                // views. Without it, a recycled holder would show the regret message and hidden
                // buttons for a new tile.
                resetViewState()
            }

        init {
            // Yes only reports the answer, so the tile's views stay as they were.
            binding.feedbackButtonYes.setOnClickListener { onInteract(true) }
            binding.feedbackButtonNo.setOnClickListener {
                onInteract(false)
                binding.feedbackButtonNo.isVisible = false
                binding.feedbackButtonYes.isVisible = false
                binding.feedbackTileTitle.text = context.getString(R.string.rate_us_tile_regret_message)
            }
        }

        private fun resetViewState() {
            binding.feedbackTileTitle.text = context.getString(R.string.feedback_tile_title)
            binding.feedbackButtonYes.text = context.getString(R.string.feedback_tile_yes)
            binding.feedbackButtonNo.text = context.getString(R.string.feedback_tile_no)

            binding.feedbackTileTitle.isVisible = true
            binding.feedbackButtonYes.isVisible = true
            binding.feedbackButtonNo.isVisible = true
        }

        /**
         * Incoming tracking data and ids are ignored because both are rebuilt on demand from
         * featureName and the current position.
         */
        override fun setTrackingData(impression: BasicUiImpression?) = Unit
        /**
         * adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is detached from its
         * adapter, so the impression carries -1 at that point.
         */
        override fun getTrackingData() = BasicUiImpression(featureName, adapterPosition)
        override fun getDebugInfo() = mapOf("position" to getTrackingData()?.listPosition.toString())
        /**
         * For a tile at position 3 this gives featureName.krakenString followed by "-3". A move to
         * another position therefore changes the id.
         */
        override fun getTrackingId() = "${featureName.krakenString}-$adapterPosition"
        override fun setTrackingId(trackingId: String) = Unit
        /**
         * The whole item view is the area whose visibility counts as an impression.
         */
        override var impressionView: View = itemView
    }
}
