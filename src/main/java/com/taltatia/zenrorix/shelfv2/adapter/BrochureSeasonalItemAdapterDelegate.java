/*
 * Displays one brochure of the seasonal shelf in a RecyclerView and reports its impressions. The
 * delegate inflates SeasonalShelfItemBrochureBinding into the nested ViewHolder. On each bind it
 * hands that holder the ShelfBrochureItemModel and registers it with the ImpressionTracker given
 * at construction. The ViewHolder keeps the bound item and derives its tracking id from it in
 * setItem. It builds a fresh BrochureImpression from the item on demand, and forwards taps on its
 * root view, with the brochure view and adapter position, to the click listener.
 */
package com.taltatia.zenrorix.shelfv2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureNameKt;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder;
import com.taltatia.common.tracking.impression.scheduled.library.Rectangle;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfBrochureItemModel;
import com.taltatia.zenrorix.tracking.events.BrochureImpression;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener;

import de.zenrorix.android.databinding.SeasonalShelfItemBrochureBinding;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter delegate for seasonal shelf items.
 */
public final class BrochureSeasonalItemAdapterDelegate implements AdapterDelegate<ShelfListItemModel> {

    /**
     * Shared by every ViewHolder this delegate creates; it receives the tapped item, the brochure
     * view and that holder's adapter position.
     */
    private final OnImageClickListener<ShelfBrochureItemModel> onImageClickListener;
    private final ImpressionTracker impressionTracker;

    public BrochureSeasonalItemAdapterDelegate(@NonNull OnImageClickListener<ShelfBrochureItemModel> onImageClickListener,
                                               @NonNull ImpressionTracker impressionTracker) {
        this.onImageClickListener = onImageClickListener;
        this.impressionTracker = impressionTracker;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent, since RecyclerView adds item views itself; the
        // parent still supplies the layout params.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SeasonalShelfItemBrochureBinding binding = SeasonalShelfItemBrochureBinding.inflate(inflater, parent, false);

        return new ViewHolder(binding, onImageClickListener);
    }

    public ImpressionTracker getImpressionTracker() {
        return impressionTracker;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ShelfListItemModel model, List<? extends Object> payloads) {
        // A holder of another type is skipped silently. The model cast relies on isForModel having
        // routed only ShelfBrochureItemModel here, because any other model would throw
        // ClassCastException.
        ViewHolder vh = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
        if (vh != null) {
            // setItem runs before registration, so the item and tracking id are already current
            // when the holder registers with the tracker, which it does again on every bind.
            vh.setItem((ShelfBrochureItemModel) model);
            vh.registerWith(impressionTracker);
        }
    }

    @Override
    public ShelfListItemModel getModelForViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Assumes the holder came from this delegate's createViewHolder: any other holder type
        // makes the cast throw ClassCastException, and a holder not yet bound yields null.
        return ((ViewHolder) viewHolder).getItem();
    }

    @Override
    public boolean isForModel(ShelfListItemModel adapterModel) {
        return adapterModel instanceof ShelfBrochureItemModel;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder
            implements ImpressionViewHolder<BrochureImpression> {

        private final SeasonalShelfItemBrochureBinding binding;
        private final OnImageClickListener<ShelfBrochureItemModel> onImageClickListener;

        /**
         * Starts as the whole item view; setImpressionView can swap in another view.
         */
        private View impressionView;
        /**
         * Stays empty until the first setItem call.
         */
        private String trackingId = "";

        private final FeatureName featureName = FeatureName.SeasonalShelfPlacement;
        private ShelfBrochureItemModel item;

        public ViewHolder(@NonNull SeasonalShelfItemBrochureBinding binding,
                          @NonNull OnImageClickListener<ShelfBrochureItemModel> onImageClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.onImageClickListener = onImageClickListener;
            impressionView = itemView;

            // The whole root view takes taps, and a tap before any item is bound is ignored.
            // getAdapterPosition reports RecyclerView.NO_POSITION, which is -1, while the holder
            // has no current position.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShelfBrochureItemModel model = getItem();
                    if (model == null) {
                        return;
                    }

                    onImageClickListener.onImageClick(model, binding.seasonalBrochureView, getAdapterPosition());
                }
            });

            // Every holder created here gets the same fixed transition name, whatever its item or
            // position.
            ViewCompat.setTransitionName(binding.seasonalBrochureView, "shelf_0");
        }

        /**
         * Ignored; getDebugInfo computes its map from the current item instead.
         */
        @Override
        public void setDebugInfo(@NotNull Map<String, String> value) { }

        @NotNull
        @Override
        public Map<String, String> getDebugInfo() {
            // Always holds the five keys. String.valueOf turns a missing item or missing tracking
            // data into the text null, and each getTrackingData call here builds a new
            // BrochureImpression.
            return MapsKt.mapOf(
                    new Pair<>("title", String.valueOf(item == null ? null : item.getTitle())),
                    new Pair<>("brochureId", String.valueOf(item == null ? null : item.getBrochureId())),
                    new Pair<>("publisher", String.valueOf(item == null ? null : item.getPublisherName())),
                    new Pair<>("listPosition", String.valueOf(getTrackingData() == null ? null : getTrackingData().getShelfPosition())),
                    new Pair<>("adFormat", String.valueOf(getTrackingData() == null ? null : getTrackingData().getFormat()))
            );
        }

        @NotNull
        @Override
        public View getImpressionView() {
            return impressionView;
        }

        public ShelfBrochureItemModel getItem() {
            return item;
        }

        @Override
        public int getTotalArea() {
            // Forwards to the ImpressionViewHolder default implementation, as do
            // getVisibleRectOnScreen, isVisible, registerWith and visiblePortion below.
            return ImpressionViewHolder.DefaultImpls.getTotalArea(this);
        }

        @NotNull
        @Override
        public String getTrackingId() {
            return trackingId;
        }

        @Override
        public Rectangle getVisibleRectOnScreen() {
            return ImpressionViewHolder.DefaultImpls.getVisibleRectOnScreen(this);
        }

        @Override
        public boolean isVisible() {
            return ImpressionViewHolder.DefaultImpls.isVisible(this);
        }

        @Override
        public void registerWith(@NotNull ImpressionTracker impressionTracker) {
            ImpressionViewHolder.DefaultImpls.registerWith(this, impressionTracker);
        }

        @Override
        public void setImpressionView(@NotNull View value) {
            impressionView = value;
        }

        public void setItem(ShelfBrochureItemModel item) {
            this.item = item;
            // Joins the getKrakenString value for the feature, then -brochure-, then the brochure
            // id. An id of 42 ends in -brochure-42, and a null item ends in -brochure-null through
            // string concatenation.
            setTrackingId(FeatureNameKt.getKrakenString(featureName) + "-brochure-" + (item != null ? item.getBrochureId() : null));
            // Pushes the item into the data-binding layout, passing null through unchanged.
            binding.setItem(item);
        }

        @Override
        public void setTrackingId(@NotNull String value) {
            trackingId = value;
        }

        @Override
        public float visiblePortion() {
            return ImpressionViewHolder.DefaultImpls.visiblePortion(this);
        }

        /**
         * Values set here are discarded, because getTrackingData always derives its result from
         * the item.
         */
        @Override
        public void setTrackingData(BrochureImpression value) {
            // no op
        }

        @Override
        public BrochureImpression getTrackingData() {
            // Built fresh on each call from the current item and adapter position, with the
            // getKrakenString value of SeasonalShelfPlacement as the feature; the result is null
            // while no item is bound.
            if (item != null) {
                return new BrochureImpression(
                        item.getBrochureId(),
                        getAdapterPosition(),
                        item.getPublisherId(),
                        item.isDynamic(),
                        FeatureNameKt.getKrakenString(featureName),
                        item.getFormat(),
                        item.getPlacement()
                );
            }

            return null;
        }
    }
}
