/*
 * Displays a caption line whose vertical padding depends on the item. The delegate claims
 * MediumTextItemModel items. Setting the holder's model writes the text and then recomputes the
 * top and bottom padding.
 */
package G8

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.ItemCaptionBinding
import app.offer.ItemModel
import app.offer.ItemModel.MediumTextItemModel
import app.ui.dpToPx

class PaddedTextDelegate : AdapterDelegate<ItemModel> {

    override fun isForModel(adapterModel: ItemModel) = adapterModel is MediumTextItemModel

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        PaddedTextViewHolder(ItemCaptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(viewHolder: ViewHolder, model: ItemModel, payloads: List<Any>) {
        (viewHolder as PaddedTextViewHolder).model = model as MediumTextItemModel
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder): ItemModel? = (viewHolder as PaddedTextViewHolder).model

    class PaddedTextViewHolder(private val binding: ItemCaptionBinding) : ViewHolder(binding.root) {

        var model: MediumTextItemModel? = null
            set(value) {
                field = value
                binding.text.text = value?.text

                // The flag is compared with true, so a null model and a false flag both give no
                // padding.
                applyPadding(binding.text, value?.isHasPadding == true)
            }

        /**
         * Start and end padding from the layout are kept, and only top and bottom are replaced:
         * 4dp each when requested, otherwise 0, converted to pixels for the view's resources.
         * Writing 0 matters, because a recycled holder may still carry padding from an earlier
         * item.
         */
        private fun applyPadding(view: TextView, hasPadding: Boolean) {
            val padding = if (hasPadding) 4f else 0f
            val px = padding.dpToPx(view.context.resources)

            view.setPaddingRelative(view.paddingStart, px, view.paddingEnd, px)
        }
    }
}
