/*
 * Shows a header text row using the same layout binding as SizedTextDelegate, under a local alias.
 * The delegate claims HeaderTextItemModel items, and the holder only sets the text. Size, gravity
 * and padding stay as the layout inflates them, since this holder never writes them.
 */
package G8

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.TextBinding2 as TextBinding
import app.offer.ItemModel
import app.offer.ItemModel.HeaderTextItemModel

class TextItemDelegate : AdapterDelegate<ItemModel> {

    override fun isForModel(adapterModel: ItemModel) = adapterModel is HeaderTextItemModel

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        TextViewHolder(TextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(viewHolder: ViewHolder, model: ItemModel, payloads: List<Any>) {
        (viewHolder as TextViewHolder).model = model as HeaderTextItemModel
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder): ItemModel? = (viewHolder as TextViewHolder).model

    class TextViewHolder(private val binding: TextBinding) : ViewHolder(binding.root) {

        var model: HeaderTextItemModel? = null
            set(value) {
                field = value
                // A null model clears the text.
                binding.textView.text = value?.text
            }
    }
}
