/*
 * Fits the shared brochure row delegate to the shelf list. Every call is forwarded to an internal
 * BrochureListModelAdapterDelegate, which is built from the constructor's click, favourite and
 * tracking collaborators and tagged with the BrochureShelf feature name. This class only narrows
 * the model type: isForModel accepts ShelfBrochureItemModel, and the class casts to that type both
 * when binding and when reading a model back.
 */
package com.taltatia.zenrorix.shelfv2.adapter.brochure

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.zenrorix.brochures.adapter.BrochureListModelAdapterDelegate
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfBrochureItemModel
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener

class ShelfBrochureAdapterDelegate(
    onImageClickListener: OnImageClickListener<ShelfBrochureItemModel>,
    onLocationClickListener: OnItemClickListener<ShelfBrochureItemModel>,
    onFavoriteListener: OnFavoriteListener<ShelfBrochureItemModel>,
    impressionTracker: ImpressionTracker
) : AdapterDelegate<ShelfListItemModel> {

    /**
     * The internal delegate captured the constructor parameter when it was built, so reassigning
     * this property later does not change the tracker it uses.
     */
    var impressionTracker: ImpressionTracker = impressionTracker

    /**
     * The feature name is passed as a lambda that always returns FeatureName.BrochureShelf.
     */
    private val internalAdapter = BrochureListModelAdapterDelegate<ShelfBrochureItemModel>(
        onImageClickListener,
        onLocationClickListener,
        onFavoriteListener,
        impressionTracker, { FeatureName.BrochureShelf }
    )

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return internalAdapter.createViewHolder(parent)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfListItemModel,
        payloads: List<Any>
    ) {
        // This is a hard cast, so a model that is not a ShelfBrochureItemModel throws
        // ClassCastException before any forwarding happens.
        internalAdapter.bindViewHolder(viewHolder, model as ShelfBrochureItemModel, payloads)
    }

    override fun isForModel(adapterModel: ShelfListItemModel): Boolean {
        return adapterModel is ShelfBrochureItemModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? {
        // Gives null when the holder is not the shared brochure holder or has no item. A non-null
        // item of a different model type would make the nullable cast throw.
        return (viewHolder as? BrochureListModelAdapterDelegate.ViewHolder<*>)?.item as ShelfBrochureItemModel?
    }
}
