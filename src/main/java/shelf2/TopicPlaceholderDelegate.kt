/*
 * Gives placeholder topic shelves their own view holder, which inflates the thumbnails layout and
 * keeps the model without binding any data to the views.
 */
package shelf2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.BrochureThumbnailsBinding
import app.shelf3.ShelfItemBase
import app.shelf3.ShelfItemBase.TopicShelfModel
import com.taltatia.util.ItemViewHolder
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

class TopicPlaceholderDelegate : AdapterDelegate<ShelfItemBase> {

    /**
     * Accepts exactly the TopicShelfModel instances that TopicShelfDelegate rejects, so each topic
     * model is claimed by one of the two delegates.
     */
    override fun isForModel(adapterModel: ShelfItemBase) = adapterModel is TopicShelfModel && adapterModel.isPlaceholder

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = BrochureThumbnailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicPlaceholderViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: ViewHolder, model: ShelfItemBase, payloads: List<Any>) {
        if (viewHolder !is TopicPlaceholderViewHolder) return
        viewHolder.bind((model as TopicShelfModel))
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder): ShelfItemBase? = (viewHolder as TopicPlaceholderViewHolder).item

    class TopicPlaceholderViewHolder(
        binding: BrochureThumbnailsBinding,
    ) : ItemViewHolder<TopicShelfModel>(binding.root) {

        override var item: TopicShelfModel? = null

            private set

        /**
         * Only stores the model. Nothing in the inflated layout changes, so every placeholder row
         * looks the same.
         */
        fun bind(item: TopicShelfModel?) {
            this.item = item
        }
    }
}
