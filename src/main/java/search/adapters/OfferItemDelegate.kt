/*
 * Renders SearchItem.LoadingItem rows. The holder inflates a LinearTextBinding layout that no bind
 * ever changes, and bind only stores the model so getItemFromViewHolder can return it.
 */
package search.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brochure.search.SearchItem
import app.databinding.LinearTextBinding
import delegates.AdapterDelegate

class OfferItemDelegate : AdapterDelegate<SearchItem> {

    override fun createViewHolder(parent: ViewGroup) = OfferViewHolder(
        LinearTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: SearchItem,
        payloads: List<Any>,
    ) {
        (viewHolder as OfferViewHolder).item = model as SearchItem.LoadingItem
    }

    override fun getItemFromViewHolder(viewHolder: RecyclerView.ViewHolder): SearchItem? {
        return (viewHolder as OfferViewHolder).item
    }

    override fun isSupported(adapterModel: SearchItem) = adapterModel is SearchItem.LoadingItem

    class OfferViewHolder(
        binding: LinearTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Public setter: bindViewHolder writes it directly, and it stays null until the first
         * bind.
         */
        var item: SearchItem.LoadingItem? = null
    }
}
