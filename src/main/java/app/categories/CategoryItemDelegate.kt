/*
 * Lets category brochure items reuse the generic brochure row. Creating and binding view holders
 * are forwarded to one BrochureAdapter built from the given image, location-click, impression and
 * feature-name callbacks. Only brochure-state items are claimed by isForModel, so the cast during
 * binding holds for models routed here.
 */
package app.categories

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import analytics.ScreenName
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.impression.ImpressionTracker
import brochure.list.BrochureAdapter
import image.ImageBinder

class CategoryItemDelegate(
    onImageClickListener: ImageBinder<CategoryItem.CategoryBrochureState>,
    onLocationClickListener: OnItemClickListener<CategoryItem.CategoryBrochureState>,
    impressionTracker: ImpressionTracker,
    getFeatureName: () -> ScreenName
) : AdapterDelegate<CategoryItem> {

    private val adapterDelegate = BrochureAdapter(
        onImageClickListener,
        onLocationClickListener,
        impressionTracker,
        getFeatureName
    )

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = adapterDelegate.createViewHolder(parent)

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: CategoryItem,
        payloads: List<Any>
    ) = adapterDelegate.bindViewHolder(
        viewHolder,
        model as CategoryItem.CategoryBrochureState,
        payloads
    )

    /**
     * The safe cast on the holder yields null for holders of other types; otherwise the held item
     * is narrowed to the brochure state.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): CategoryItem? =
        (viewHolder as? BrochureAdapter.BrochureViewHolder<*>)?.item as CategoryItem.CategoryBrochureState?

    override fun isForModel(adapterModel: CategoryItem): Boolean = adapterModel is CategoryItem.CategoryBrochureState
}
