/*
 * Renders category header rows in a list. createViewHolder inflates the favorite-text layout, and
 * bindViewHolder fills it with the header's title and a favorite button built from the header's
 * favorite type and value. isForModel routes only header items here, which the casts in
 * bindViewHolder and getModelForViewHolder rely on.
 */
package app.categories

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brochure9.SimpleFavorable
import app.databinding.FavoriteTextBinding
import app.impression.ImpressionSection
import com.taltatia.util.ItemViewHolder

class CategoryHeaderDelegate : AdapterDelegate<CategoryItem> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = FavoriteTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryHeaderViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: CategoryItem,
        payloads: List<Any>
    ) {
        (viewHolder as CategoryHeaderViewHolder).bind(model as CategoryItem.CategoryHeaderState)
    }

    override fun getModelForViewHolder(
        viewHolder: RecyclerView.ViewHolder
    ): CategoryItem? = (viewHolder as CategoryHeaderViewHolder).item

    override fun isForModel(adapterModel: CategoryItem): Boolean = adapterModel is CategoryItem.CategoryHeaderState

    class CategoryHeaderViewHolder(private val binding: FavoriteTextBinding) : ItemViewHolder<CategoryItem.CategoryHeaderState>(binding.root) {

        override var item: CategoryItem.CategoryHeaderState? = null

            private set

        fun bind(item: CategoryItem.CategoryHeaderState?) {
            // The item is stored before the null check, so getModelForViewHolder reports null for
            // a holder bound without an item.
            this.item = item

            if (item == null) return

            binding.apply {
                text.setText(item.title)
                favoriteButton.favorable = SimpleFavorable(item.favoriteType, item.favoriteValue)
                favoriteButton.favorableName = item.title
                // Tags favorite actions from this button as coming from the category headline
                // section.
                favoriteButton.source = ImpressionSection.CategoryHeadline
            }
        }
    }
}
