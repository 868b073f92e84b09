/*
 * Shows brochures on the shelf by creating and binding holders through a
 * BrochureListModelAdapterDelegate typed to ShelfBrochureItemModel. The constructor hands that
 * inner delegate the image, location and favorite listeners, the impression tracker and the
 * BrochureShelf feature-name supplier. This class narrows ShelfListItemModel to
 * ShelfBrochureItemModel on the way in and widens the holder's item back on the way out.
 * isForModel alone is answered here, without the inner delegate.
 */
package com.taltatia.zenrorix.shelfv2.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.zenrorix.brochures.adapter.BrochureListModelAdapterDelegate;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfBrochureItemModel;
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener;
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener;

import java.util.List;

/**
 * Adapter delegate for the brochure cell in the shelf RecyclerView.
 */
public final class ShelfBrochureAdapterDelegate implements AdapterDelegate<ShelfListItemModel> {

    private final BrochureListModelAdapterDelegate<ShelfBrochureItemModel> internalAdapter;
    private ImpressionTracker impressionTracker;

    public ShelfBrochureAdapterDelegate(@NonNull OnImageClickListener<ShelfBrochureItemModel> onImageClickListener,
                                        @NonNull OnItemClickListener<ShelfBrochureItemModel> onLocationClickListener,
                                        @NonNull OnFavoriteListener<ShelfBrochureItemModel> onFavoriteListener,
                                        @NonNull ImpressionTracker impressionTracker) {
        this.impressionTracker = impressionTracker;
        // The inner delegate keeps this tracker, so a later setImpressionTracker call does not
        // reach it.
        this.internalAdapter = new BrochureListModelAdapterDelegate<ShelfBrochureItemModel>(onImageClickListener, onLocationClickListener, onFavoriteListener, this.impressionTracker, BrochureShelfFeatureNameSupplier.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return internalAdapter.createViewHolder(parent);
    }

    public ImpressionTracker getImpressionTracker() {
        return impressionTracker;
    }

    /**
     * Replaces only the tracker returned by getImpressionTracker; the inner delegate keeps the one
     * from construction.
     */
    public void setImpressionTracker(@NonNull ImpressionTracker impressionTracker) {
        this.impressionTracker = impressionTracker;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                               @NonNull ShelfListItemModel model,
                               @NonNull List<? extends Object> payloads) {
        // The cast relies on isForModel having routed only ShelfBrochureItemModel to this
        // delegate, because another model would throw ClassCastException.
        internalAdapter.bindViewHolder(viewHolder, (ShelfBrochureItemModel) model, payloads);
    }

    @Nullable
    @Override
    public ShelfListItemModel getModelForViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A holder not of the inner delegate's ViewHolder type yields null instead of failing. The
        // holder's item is then cast to ShelfBrochureItemModel, so a holder bound to another item
        // type would throw ClassCastException.
        BrochureListModelAdapterDelegate.ViewHolder vh = viewHolder instanceof BrochureListModelAdapterDelegate.ViewHolder ? (BrochureListModelAdapterDelegate.ViewHolder)viewHolder : null;
        return (ShelfListItemModel) (vh != null ? (ShelfBrochureItemModel) vh.getItem() : null);
    }

    @Override
    public boolean isForModel(@NonNull ShelfListItemModel adapterModel) {
        return adapterModel instanceof ShelfBrochureItemModel;
    }
}
