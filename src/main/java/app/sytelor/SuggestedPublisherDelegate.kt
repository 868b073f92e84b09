/*
 * Renders suggested publisher rows for a delegate-based RecyclerView adapter. createViewHolder
 * inflates the row layout and wraps it in ItemViewHolder together with the click callback, and
 * bindViewHolder passes each model on to bind. Binding stores the model, loads its logo and name,
 * and sets debounced listeners on the action button and the content area. getModelForViewHolder
 * reads the stored model back.
 */
package app.sytelor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import app.databinding.OverlayItemBinding
import imageloading.setImageWithHardwareBitmaps
import app.publisher.item.SuggestedPublisherItem
import app.ui.setDebouncedClickListener

class SuggestedPublisherDelegate(private val onClick: (SuggestedPublisherItem) -> Unit) : AdapterDelegate<SuggestedPublisherItem> {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OverlayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding, onClick)
    }

    /**
     * Matches every model, so this delegate handles every row it is offered.
     */
    override fun isForModel(adapterModel: SuggestedPublisherItem): Boolean = true

    /**
     * Payloads are ignored, so every bind redraws the whole row; the cast assumes the holder came
     * from createViewHolder above.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: SuggestedPublisherItem, payloads: List<Any>) {
        (viewHolder as ItemViewHolder).bind(model)
    }

    /**
     * Yields the model from the latest bind, or null before the first bind.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): SuggestedPublisherItem? =
        (viewHolder as ItemViewHolder).item

    class ItemViewHolder(private val binding: OverlayItemBinding, private val onClick: (SuggestedPublisherItem) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        private fun onPlusClicked(item: SuggestedPublisherItem?, holder: ItemViewHolder, view: View) {
            // The plus button and the row send the same model to the same callback; when the item
            // is null, nothing is called.
            item?.let { holder.onClick.invoke(it) }
        }

        private fun onItemClicked(item: SuggestedPublisherItem?, holder: ItemViewHolder, view: View) {
            item?.let { holder.onClick.invoke(it) }
        }

        var item: SuggestedPublisherItem? = null
            private set

        fun bind(item: SuggestedPublisherItem?) {
            binding.overlayItem(item)
        }

        private fun OverlayItemBinding.overlayItem(item: SuggestedPublisherItem?) {
            // The model is stored before the views are filled. Each bind replaces both listeners,
            // so a recycled row reports only its current model.
            this@ItemViewHolder.item = item
            imageView.setImageWithHardwareBitmaps(item?.publisher?.rectangleLogo)
            labelView.text = item?.publisher?.name
            actionButton.setDebouncedClickListener { v -> onPlusClicked(item, this@ItemViewHolder, v) }
            contentLayout.setDebouncedClickListener { v -> onItemClicked(item, this@ItemViewHolder, v)
            }
        }
    }
}
