/*
 * Shows header entries of a CustomShelfListModel list as one banner image. isForModel claims only
 * HeaderModel items. createViewHolder inflates the seasonal shelf header layout and gives each
 * holder the delegate's ImageLoader. bindViewHolder stores the model in the holder, and the holder
 * immediately picks the landscape or portrait URL for the current orientation and then loads it or
 * clears the image. getModelForViewHolder reads back whatever model the holder last stored.
 */
package com.taltatia.zenrorix.themedlanding.adapter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.ImageCacheFileNamingStrategy;
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;

import de.zenrorix.android.databinding.ListItemSeasonalShelfHeaderBinding;

import java.util.List;

public final class BannerAdapterDelegate implements AdapterDelegate<CustomShelfListModel> {

    private final ImageLoader imageLoader;

    public BannerAdapterDelegate(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Passing false leaves the inflated view detached, because RecyclerView attaches holder
        // views itself.
        ListItemSeasonalShelfHeaderBinding binding = ListItemSeasonalShelfHeaderBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ViewHolder(binding, imageLoader);
    }

    public final ImageLoader getImageLoader() {
        return imageLoader;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder,
                               CustomShelfListModel model,
                               List<?> payloads) {
        // A holder of another type is ignored without error, so binding never fails here.
        ViewHolder holder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
        if (holder != null) {
            // A model that is not a HeaderModel is stored as null, which makes refreshBannerImage
            // clear the banner.
            holder.setModel(model instanceof CustomShelfListModel.HeaderModel ? (CustomShelfListModel.HeaderModel) model : null);
        }
    }

    @Override
    public CustomShelfListModel getModelForViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Returns null for a holder of another type or for a holder that was never bound.
        ViewHolder holder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
        if (holder != null) {
            return holder.getModel();
        }
        return null;
    }

    @Override
    public boolean isForModel(CustomShelfListModel adapterModel) {
        return adapterModel instanceof CustomShelfListModel.HeaderModel;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final ListItemSeasonalShelfHeaderBinding binding;

        private final ImageLoader imageLoader;

        /**
         * Null until setModel is first called, or after it is set with a non-header model.
         */
        private CustomShelfListModel.HeaderModel model;

        public ViewHolder(ListItemSeasonalShelfHeaderBinding binding, ImageLoader imageLoader) {
            super(binding.getRoot());
            this.binding = binding;
            this.imageLoader = imageLoader;
        }

        public final CustomShelfListModel.HeaderModel getModel() {
            return model;
        }

        public final void setModel(CustomShelfListModel.HeaderModel model) {
            this.model = model;
            refreshBannerImage();
        }

        /**
         * The orientation is read from the root view's resources on every refresh, so a holder
         * bound after a rotation picks the URL for the new orientation.
         */
        private int getScreenOrientation() {
            View view = binding.getRoot();
            Resources resources = view.getResources();
            return resources.getConfiguration().orientation;
        }

        // Shows the banner matching the current screen orientation, or clears it if there is none.
        private void refreshBannerImage() {
            String imageUrl;
            // ORIENTATION_UNDEFINED and any other value reach the default branch and clear the
            // image. For example, a landscape screen with a header whose landscape URL is null
            // also clears the image.
            switch (getScreenOrientation()) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    imageUrl = model != null ? model.getLandscapeBannerUrl() : null;
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    imageUrl = model != null ? model.getPortraitBannerUrl() : null;
                    break;
                default:
                    imageUrl = null;
            }
            if (imageUrl != null) {
                imageLoader.loadImageWithCache(
                        ImageCacheFileNamingStrategy.INSTANCE,
                        imageUrl,
                        binding.seasonalShelfListBanner,
                        false
                );
            } else {
                // Clearing matters because holders are recycled. Without it, a reused holder would
                // keep showing the banner from its previous item.
                binding.seasonalShelfListBanner.setImageDrawable(null);
            }
        }
    }
}
