package app.brochure.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import app.databinding.FavoriteBrochureBinding
import app.shelf3.ShelfItemBase
import app.shelf3.ShelfItemBase.ShelfBrochureItemPlaceholder
import com.taltatia.util.ItemViewHolder

/**
 * Delegate to display brochure placeholder items with a disabled favorite button: the shelf's
 * brochure placeholder and the skeleton cells of its grid while it loads.
 */
open class BrochureItemDelegate : AdapterDelegate<ShelfItemBase> {

    override fun isForModel(adapterModel: ShelfItemBase): Boolean {
        return adapterModel is ShelfBrochureItemPlaceholder || adapterModel is ShelfItemBase.ShelfItemPlaceholder
    }

    /**
     * Returns null for view holders this delegate did not create, or that are not bound yet.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? {
        return (viewHolder as? InnerViewHolder)?.item
    }

    override fun createViewHolder(parent: ViewGroup): InnerViewHolder {
        val binding = FavoriteBrochureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Disabled once, at creation. bind never enables it again, so a placeholder can never be
        // favorited.
        binding.favoriteButton.isEnabled = false
        return InnerViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfItemBase, payloads: List<Any>) {
        val holder = viewHolder as? InnerViewHolder
        // A foreign holder is silently ignored.
        holder?.item = model
    }

    inner class InnerViewHolder(binding: FavoriteBrochureBinding) :
        ItemViewHolder<ShelfItemBase>(binding.root) {
        override var item: ShelfItemBase? = null
    }
}
