/*
 * Renders list header models as a row with a left icon, title, item count and an optional
 * right-side action button. The delegate claims header models, inflates the row and casts each
 * bound model for its holder. The holder stores that model so both the button click and
 * getModelForViewHolder read whatever was bound last.
 */
package offers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.list.items.ListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import app.ui.binding.ImageTextActionBinding
import app.ui.setDebouncedClickListener
import app.ui.setIconResource
import app.ui.setVisibleOrGone

class ActionItemDelegate : AdapterDelegate<ListItemModel> {

    override fun createViewHolder(parent: ViewGroup) =
        ActionItemViewHolder(
            ImageTextActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * Claims only header models; every other list item kind is left to other delegates.
     */
    override fun isForModel(adapterModel: ListItemModel) = adapterModel is ListItemModel.ListHeaderItemModel

    override fun bindViewHolder(
        viewHolder: ViewHolder, model: ListItemModel, payloads: List<Any>
    ) {
        require(viewHolder is ActionItemViewHolder)
        viewHolder.bind(model as ListItemModel.ListHeaderItemModel?)
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder) = (viewHolder as? ActionItemViewHolder)?.model

    inner class ActionItemViewHolder(
        private val binding: ImageTextActionBinding
    ) : ViewHolder(binding.root) {

        var model: ListItemModel.ListHeaderItemModel? = null
            private set

        init {
            // Set once per holder, the listener reads model at click time, so a recycled holder
            // invokes the action of its latest bind, and nothing when that action is null.
            binding.iconButton.setDebouncedClickListener { model?.rightIconAction?.invoke() }
        }

        fun bind(model: ListItemModel.ListHeaderItemModel?) {
            this.model = model
            binding.iconImage.setIconResource(model?.leftIconResourceId)
            binding.nameText.text = model?.title
            binding.descriptionText.text = model?.itemCount
            binding.iconButton.isClickable = model?.rightIconAction != null
            binding.iconButton.setVisibleOrGone(model?.rightIconResourceId != 0)
            binding.iconButton.setIconResource(model?.rightIconResourceId)
        }
    }
}
