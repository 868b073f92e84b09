/*
 * Renders a configurable text row whose size, alignment and vertical spacing come from the item.
 * The delegate claims TextItemModel items. Assigning the model writes the text, the optional size,
 * the gravity and the padding, in that order, all in one setter.
 */
package G8

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.TextBinding2
import app.offer.ItemModel
import app.offer.ItemModel.TextItemModel
import app.ui.dpToPx

class SizedTextDelegate : AdapterDelegate<ItemModel> {

    override fun isForModel(adapterModel: ItemModel) = adapterModel is TextItemModel

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        SizedTextViewHolder(TextBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(viewHolder: ViewHolder, model: ItemModel, payloads: List<Any>) {
        (viewHolder as SizedTextViewHolder).model = model as TextItemModel
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder): ItemModel? = (viewHolder as SizedTextViewHolder).model

    class SizedTextViewHolder(private val binding: TextBinding2) : ViewHolder(binding.root) {

        var model: TextItemModel? = null
            set(value) {
                field = value
                binding.textView.text = value?.text
                // textSize holds a dimension resource id. getDimension returns pixels, which is
                // why the unit is COMPLEX_UNIT_PX. When textSize is null, the view keeps its
                // current size.
                value?.textSize
                    ?.also {
                        binding.textView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            binding.textView.context.resources.getDimension(it)
                        )
                    }
                // A null model or a null flag falls back to start alignment.
                binding.textView.gravity  =
                    if (value?.isCentered == true) Gravity.CENTER else Gravity.START

                // Paragraph items get 16dp above and below, and every other case gets 4dp,
                // including a null model. Start and end padding stay as inflated.
                val padding = if (value?.paragraph == true) 16f else 4f
                val px = padding.dpToPx(binding.textView.context.resources)

                binding.textView.setPaddingRelative(
                    binding.textView.paddingStart,
                    px,
                    binding.textView.paddingEnd,
                    px
                )
            }
    }
}
