/*
 * Shows a header banner image for ResourceHeaderModel rows. One shared instance, INSTANCE, serves
 * every list because the delegate holds no state of its own. It inflates the header binding. On
 * bind, the holder stores the model and sets the banner image from the model's resource id.
 */
package com.taltatia.zenrorix.themedlanding.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;

import de.zenrorix.android.databinding.ListItemSeasonalShelfHeaderBinding;

import java.util.List;

/**
 * Adapter delegate to adapt CustomShelfListModel.ResourceHeaderModel elements to ListItemSeasonalShelfHeaderBinding.
 */
public final class ResourceBannerAdapterDelegate implements AdapterDelegate<CustomShelfListModel> {

    /**
     * With the private constructor below, this is the only instance, and it can back any number of
     * adapters because it keeps no fields.
     */
    public static final ResourceBannerAdapterDelegate INSTANCE = new ResourceBannerAdapterDelegate();

    private ResourceBannerAdapterDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ListItemSeasonalShelfHeaderBinding binding = ListItemSeasonalShelfHeaderBinding.inflate(
                inflater, parent, false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, CustomShelfListModel model, @NonNull List<?> payloads) {
        ViewHolder childViewHolder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;

        if (childViewHolder != null) {
            // A non-header model becomes null here rather than causing a ClassCastException.
            CustomShelfListModel.ResourceHeaderModel headerModel = model instanceof CustomShelfListModel.ResourceHeaderModel ? (CustomShelfListModel.ResourceHeaderModel) model : null;
            childViewHolder.setModel(headerModel);
        }
    }

    @Override
    public CustomShelfListModel getModelForViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder childViewHolder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
        // Returns null for holders of another type or for holders not yet bound.
        return childViewHolder != null ? childViewHolder.getModel() : null;
    }

    @Override
    public boolean isForModel(@NonNull CustomShelfListModel model) {
        return model instanceof CustomShelfListModel.ResourceHeaderModel;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final ListItemSeasonalShelfHeaderBinding binding;
        private CustomShelfListModel.ResourceHeaderModel model;

        public ViewHolder(ListItemSeasonalShelfHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CustomShelfListModel.ResourceHeaderModel getModel() {
            return model;
        }

        public void setModel(CustomShelfListModel.ResourceHeaderModel model) {
            this.model = model;

            // Runs on every bind, so a recycled holder always shows the banner for its new model.
            // A null model passes 0 instead of a resource id.
            binding.seasonalShelfListBanner.setImageResource(model != null ? model.getBannerResourceId() : 0);
        }
    }
}
