/*
 * Makes the shelf's brochure items use the shared brochure list adapter. It accepts only
 * ShelfBrochureItemModel entries and passes view holder creation and binding to one
 * BrochureAdapter held by the delegate. A model is read back from the item of a
 * BrochureViewHolder.
 */
package app.brochure.adapter

import analytics.ScreenName
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import app.impression.ImpressionTracker
import app.shelf3.ShelfItemBase
import app.shelf3.ShelfItemBase.ShelfBrochureItemModel
import brochure.list.BrochureAdapter
import image.ImageBinder

/**
 * Creates a [BrochureAdapter.BrochureViewHolder] for a [ShelfBrochureItemModel].
 */
class ShelfItemDelegate(
    onImageClickListener: ImageBinder<ShelfBrochureItemModel>,
    onLocationClickListener: OnItemClickListener<ShelfBrochureItemModel>,
    private var impressionTracker: ImpressionTracker
) : AdapterDelegate<ShelfItemBase> {

    /**
     * The delegate builds this adapter once and reuses it for every holder. Its feature name is
     * fixed to the brochure shelf screen.
     */
    private val shelfDelegate =
        BrochureAdapter(
            onImageClickListener,
            onLocationClickListener,
            impressionTracker,
            getFeatureName = { ScreenName.BrochureShelf }
        )

    override fun isForModel(adapterModel: ShelfItemBase) =
        adapterModel is ShelfBrochureItemModel

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? {
        // The safe cast gives null for a holder of any other type and for a holder whose item is
        // null.
        return (viewHolder as? BrochureAdapter.BrochureViewHolder<*>)?.item as ShelfBrochureItemModel?
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        shelfDelegate.createViewHolder(parent)

    /**
     * The cast relies on isForModel having accepted only ShelfBrochureItemModel.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfItemBase, payloads: List<Any>) =
        shelfDelegate.bindViewHolder(viewHolder, model as ShelfBrochureItemModel, payloads)
}
