/*
 * Shows the rate-us tile in a shelf RecyclerView through a delegate that claims only RateUsItem
 * models. The delegate inflates the tile and gives each holder the shared callback and context. On
 * bind, the holder stores the item, resets the question and button texts, and is then registered
 * with the impression tracker. The like and dislike buttons report true or false to the callback,
 * and the holder does not change its own view after a click.
 */
package app.calnora

import analytics.ScreenName
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import app.databinding.RateUsTileBinding
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf3.ShelfItemBase
import app.tracking.event.BasicUiImpression
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder

class RateUsAdapter(
    private val onInteract: (userInteracted: Boolean) -> Unit,
    private val context: Context,
    private val impressionTracker: ImpressionTracker
) : AdapterDelegate<ShelfItemBase> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        RateUsViewHolder(
            RateUsTileBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onInteract,
            context
        )

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfItemBase,
        payloads: List<Any>
    ) {
        // Holders of any other type are skipped; the cast below relies on isForModel having routed
        // only RateUsItem models here, and throws ClassCastException otherwise.
        if (viewHolder is RateUsViewHolder) {
            viewHolder.bindItem(model as ShelfItemBase.RateUsItem)
            // Runs after bindItem, so the tracker sees a holder whose item is already set.
            viewHolder.trackWith(impressionTracker)
        }
    }

    /**
     * Throws ClassCastException if handed a holder created by another delegate.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? =
        (viewHolder as RateUsViewHolder).item

    override fun isForModel(adapterModel: ShelfItemBase): Boolean =
        adapterModel is ShelfItemBase.RateUsItem

    class RateUsViewHolder(
        private val binding: RateUsTileBinding,
        private val onInteract: (userInteracted: Boolean) -> Unit,
        private val context: Context
    ) : ItemViewHolder<ShelfItemBase.RateUsItem>(binding.root),
        ImpressionViewHolder<BasicUiImpression> {

        override var item: ShelfItemBase.RateUsItem? = null

        override val impressionView: View
        /**
         * The id follows the current adapter position, so the same tile shown at position 3 and
         * later at 5 yields two ids; an unbound holder gives position -1 and so "rate-us--1".
         */
        override val impressionId: String
            get() = "rate-us-$bindingAdapterPosition"

        init {
            impressionView = itemView

            binding.apply {
                // Listeners are attached once per holder, so rebinding a recycled holder does not
                // stack handlers.
                rateUsButtonLike.setDebouncedClickListener(action = ::onLikeClick)
                rateUsButtonDislike.setDebouncedClickListener(action = ::onDislikeClick)
            }
        }

        private fun onLikeClick(view: View) {
            onInteract.invoke(true)
        }

        private fun onDislikeClick(view: View) {
            onInteract.invoke(false)
        }

        private fun showFeedbackPrompt() {
            binding.rateUsText.text = context.getString(R.string.rate_us_question)
            binding.rateUsButtonLike.text = context.getString(R.string.rate_us_button_answer_yes)
            binding.rateUsButtonDislike.text = context.getString(R.string.rate_us_button_answer_no)

            // Both buttons are forced visible on every bind, so a recycled view always shows the
            // full prompt.
            binding.rateUsButtonDislike.isVisible = true
            binding.rateUsButtonLike.isVisible = true
        }

        override val trackingData: BasicUiImpression get() {
            return BasicUiImpression(
                ScreenName.RateUsTile,
                listPosition = bindingAdapterPosition
            )
        }

        /**
         * Builds a fresh BasicUiImpression on each access only to read its list position.
         */
        override val debugInfo: Map<String, String> get() =
            mapOf("position" to trackingData.listPosition.toString())

        /**
         * Stores the item first so item matches what is shown.
         */
        fun bindItem(value: ShelfItemBase.RateUsItem) {
            this.item = value
            showFeedbackPrompt()
        }
    }
}
