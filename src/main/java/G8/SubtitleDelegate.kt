/*
 * Shows a heading for link-out entries. The delegate claims LinkoutHeaderModel items. Assigning
 * the holder's model writes its title into the single text view, and a null model clears the text.
 */
package G8

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.ItemSubtitleBinding
import app.offer.ItemModel

class SubtitleDelegate : AdapterDelegate<ItemModel> {
    override fun isForModel(adapterModel: ItemModel) = adapterModel is ItemModel.LinkoutHeaderModel

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        SubtitleViewHolder(ItemSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(viewHolder: ViewHolder, model: ItemModel, payloads: List<Any>) {
        (viewHolder as SubtitleViewHolder).model = model as ItemModel.LinkoutHeaderModel
    }

    /**
     * Returns the model last assigned in bindViewHolder, or null before the first bind.
     */
    override fun getModelForViewHolder(viewHolder: ViewHolder): ItemModel? = (viewHolder as SubtitleViewHolder).model

    class SubtitleViewHolder(private val binding: ItemSubtitleBinding) : ViewHolder(binding.root) {

        var model: ItemModel.LinkoutHeaderModel? = null
            set(value) {
                field = value
                // A null title also leaves the view empty.
                binding.text.text = value?.title
            }
    }
}
