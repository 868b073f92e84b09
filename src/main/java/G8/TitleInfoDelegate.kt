/*
 * Shows up to three labels for a product: title, description and name. The delegate claims
 * ProductItemModel items. Assigning the model writes each label and passes false to
 * setVisibleOrGone for any value that is null or empty, so only labels with content are meant to
 * show.
 */
package G8

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.LabelTripleBinding
import app.offer.ItemModel
import app.offer.ItemModel.ProductItemModel
import app.ui.setVisibleOrGone

class TitleInfoDelegate : AdapterDelegate<ItemModel> {
    override fun isForModel(adapterModel: ItemModel) = adapterModel is ProductItemModel

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        TitleInfoViewHolder(LabelTripleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(viewHolder: ViewHolder, model: ItemModel, payloads: List<Any>) {
        (viewHolder as TitleInfoViewHolder).model = model as ProductItemModel
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder): ItemModel? = (viewHolder as TitleInfoViewHolder).model

    class TitleInfoViewHolder(private val binding: LabelTripleBinding) : ViewHolder(binding.root) {

        var model: ProductItemModel? = null
            set(value) {
                field = value
                // The title is written to firstText, the name to thirdText and the description to
                // secondText, so the on-screen order comes from the layout and not from the order
                // of these lines.
                binding.firstText.text = value?.title
                // A null model makes isNullOrEmpty true for all three values, so every label is
                // passed false.
                binding.firstText.setVisibleOrGone(value?.title.isNullOrEmpty().not())
                binding.thirdText.text = value?.name
                binding.thirdText.setVisibleOrGone(value?.name.isNullOrEmpty().not())
                binding.secondText.text = value?.description
                binding.secondText.setVisibleOrGone(value?.description.isNullOrEmpty().not())

            }
    }
}
