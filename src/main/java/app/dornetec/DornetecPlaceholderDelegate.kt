/*
 * Lets the shelf list show a SuperbannersItemPlaceholder entry as an inflated image overlay that
 * needs no binding. The placeholder is a single object, so the holder's item and the model
 * returned for any holder are always that same object.
 */
package app.dornetec

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageOverlayBinding
import app.shelf3.ShelfItemBase
import com.taltatia.util.ItemViewHolder

class DornetecPlaceholderDelegate : AdapterDelegate<ShelfItemBase> {

    override fun isForModel(adapterModel: ShelfItemBase): Boolean {
        return adapterModel is ShelfItemBase.SuperbannersItemPlaceholder
    }

    /**
     * The overlay is inflated without attaching it, leaving attachment to the RecyclerView.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ImageOverlayBinding.inflate(
            /* inflater = */
            LayoutInflater.from(parent.context),
            /* parent = */
            parent,
            /* attachToParent = */
            false
        )
        return DornetecPlaceholderViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfItemBase,
        payloads: List<Any>
    ) {
        // no-op
    }

    /**
     * Returns the placeholder object for every holder passed in, without checking its type.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase = ShelfItemBase.SuperbannersItemPlaceholder

    class DornetecPlaceholderViewHolder(binding: ImageOverlayBinding) : ItemViewHolder<ShelfItemBase.SuperbannersItemPlaceholder>(binding.root) {

        override val item = ShelfItemBase.SuperbannersItemPlaceholder
    }
}
