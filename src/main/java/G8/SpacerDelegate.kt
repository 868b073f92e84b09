/*
 * Draws a separator row whose content can be indented from the start. No model is kept on the
 * holder: binding reads the SeparatorItemModel directly and adjusts the content's start margin. No
 * model is reported back for these holders.
 */
package G8

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.FrameContentBinding
import app.offer.ItemModel
import app.offer.ItemModel.SeparatorItemModel
import de.zenrorix.android.R

class SpacerDelegate : AdapterDelegate<ItemModel> {

    override fun isForModel(adapterModel: ItemModel) = adapterModel is SeparatorItemModel

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        SpacerViewHolder(FrameContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(viewHolder: ViewHolder, model: ItemModel, payloads: List<Any>) {
        // These bare casts smart-cast model and viewHolder for the rest of the method, and they
        // throw if the adapter pairs them wrongly.
        model as SeparatorItemModel
        viewHolder as SpacerViewHolder
        // Indent the content only when the separator asks for start padding
        val marginStart = if (model.isHasStartPadding) {
            viewHolder.binding.root.resources.getDimension(R.dimen.offer_details_separator_start_padding).toInt()
        } else {
            // Writing 0 matters, because a recycled holder may still carry the indent from an
            // earlier item.
            0
        }
        // Reassigning layoutParams, instead of only changing them in place, makes the view request
        // a new layout with the new margin.
        viewHolder.binding.content.layoutParams =
            (viewHolder.binding.content.layoutParams as? FrameLayout.LayoutParams)?.apply {
                this.marginStart = marginStart
            }
    }

    /**
     * Always null, so any caller that looks up an item from a holder gets nothing for separators.
     */
    override fun getModelForViewHolder(viewHolder: ViewHolder): ItemModel? = null

    class SpacerViewHolder(val binding: FrameContentBinding) : ViewHolder(binding.root)
}
