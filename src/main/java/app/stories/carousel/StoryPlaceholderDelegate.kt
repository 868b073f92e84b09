/*
 * Supplies the placeholder cell for a shelf adapter built from delegates. It claims only
 * StoriesItemPlaceholder models, inflates an image and text strip for them, and never binds any
 * data to it.
 */
package app.stories.carousel

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.util.ItemViewHolder
import app.databinding.ImageTextStripBinding
import app.shelf3.ShelfItemBase
import app.shelf3.ShelfItemBase.StoriesItemPlaceholder

class StoryPlaceholderDelegate : AdapterDelegate<ShelfItemBase> {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImageTextStripBinding.inflate(inflater, parent, false)
        return StoryPlaceholderViewHolder(binding)
    }

    /**
     * Binding does nothing, so the strip shows only what the inflated layout itself defines.
     */
    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfItemBase,
        payloads: List<Any>
    ) {
        /* no-op */
    }

    /**
     * The holder is not consulted: every holder maps back to the single StoriesItemPlaceholder
     * object.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase {
        return StoriesItemPlaceholder
    }

    override fun isForModel(adapterModel: ShelfItemBase): Boolean {
        return adapterModel is StoriesItemPlaceholder
    }

    class StoryPlaceholderViewHolder(
        binding: ImageTextStripBinding
    ) : ItemViewHolder<StoriesItemPlaceholder>(binding.root) {
        /**
         * The item is fixed to that same object, so the holder never needs to be given one.
         */
        override val item: StoriesItemPlaceholder = StoriesItemPlaceholder
    }
}
