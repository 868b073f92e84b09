package moredeals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.shelf.item.PlaceholderItem
import app.shelf3.ShelfItemBase.TopicShelfModel
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import common.Identifiable
import de.zenrorix.android.R

/**
 * The footer of a topic shelf's list: the slot the list keeps for it at its end holds a button,
 * labelled with the shelf's "all items" text, that hands its taps to [onMoreDealButton].
 */
class MoreDealsDelegate(
    private val shelf: TopicShelfModel,
    private val onMoreDealButton: (View) -> Unit,
) : AdapterDelegate<Identifiable> {

    override fun isForModel(adapterModel: Identifiable): Boolean = adapterModel is PlaceholderItem

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.topic_shelf_more_deals, parent, false)
        return MoreDealsViewHolder(view, shelf, onMoreDealButton)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: Identifiable, payloads: List<Any>) {
        (viewHolder as? MoreDealsViewHolder)?.item = model as PlaceholderItem
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): Identifiable? =
        (viewHolder as? MoreDealsViewHolder)?.item

    class MoreDealsViewHolder(
        view: View,
        shelf: TopicShelfModel,
        onMoreDealButton: (View) -> Unit,
    ) : ItemViewHolder<PlaceholderItem>(view) {

        override var item: PlaceholderItem? = null

        init {
            val button = view.findViewById<Button>(R.id.moreDealsButton)
            // An empty label keeps the layout's own text.
            shelf.allItemsButtonText.takeIf { it.isNotEmpty() }?.let { button.text = it }
            button.setDebouncedClickListener(onMoreDealButton)
        }
    }
}
