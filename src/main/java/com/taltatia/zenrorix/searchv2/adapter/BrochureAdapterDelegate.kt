/*
 * Adapts the brochure list delegate to the mixed search result list: it accepts only brochure
 * results and forwards view holder creation and binding to a wrapped
 * BrochureListModelAdapterDelegate. That wrapped delegate is built from the same listeners,
 * impression tracker, feature-name supplier and search id manager. The list-level adapter first
 * asks isForModel to pick this delegate, then calls createViewHolder and bindViewHolder, so
 * binding relies on that check having passed.
 */
package com.taltatia.zenrorix.searchv2.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.zenrorix.brochures.adapter.BrochureListModelAdapterDelegate
import com.taltatia.zenrorix.search.SearchIdManager
import com.taltatia.zenrorix.searchv2.domain.model.SearchResultModel
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener

class BrochureAdapterDelegate(
        onImageClickListener: OnImageClickListener<SearchResultModel.BrochureSearchResultModel>,
        onLocationClickListener: OnItemClickListener<SearchResultModel.BrochureSearchResultModel>,
        onFavoriteListener: OnFavoriteListener<SearchResultModel.BrochureSearchResultModel>,
        impressionTracker: ImpressionTracker,
        getFeatureName: () -> FeatureName,
        searchIdManager: SearchIdManager
) : AdapterDelegate<SearchResultModel> {

    /**
     * Every constructor argument is handed to this wrapped delegate unchanged, and all three
     * view-holder methods below go through it or its ViewHolder type.
     */
    private val internalAdapter = BrochureListModelAdapterDelegate<SearchResultModel.BrochureSearchResultModel>(
            onImageClickListener,
            onLocationClickListener,
            onFavoriteListener,
            impressionTracker,
            getFeatureName,
            searchIdManager
    )

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return internalAdapter.createViewHolder(parent)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: SearchResultModel, payloads: List<Any>) {
        // The cast throws ClassCastException for any other SearchResultModel subtype, so this must
        // only be reached for models that passed isForModel.
        internalAdapter.bindViewHolder(viewHolder, model as SearchResultModel.BrochureSearchResultModel, payloads)
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): SearchResultModel? {
        // The as? cast yields null for a holder of another type instead of throwing, and the
        // nullable cast on item passes that null through; a non-null item of another subtype would
        // still throw.
        return (viewHolder as? BrochureListModelAdapterDelegate.ViewHolder<*>)?.item as SearchResultModel.BrochureSearchResultModel?
    }

    override fun isForModel(adapterModel: SearchResultModel): Boolean {
        return adapterModel is SearchResultModel.BrochureSearchResultModel
    }

}
