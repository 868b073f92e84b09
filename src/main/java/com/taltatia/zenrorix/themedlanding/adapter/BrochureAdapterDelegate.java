/*
 * Turns brochure search results on a themed shelf into clickable list items and registers each
 * bound item for impression tracking. The outer delegate holds the shared click listener, the
 * impression tracker and the optional text and card colors. It creates holders by inflating the
 * brochure item binding. On each bind it passes the current colors to the holder and then
 * registers that holder with the tracker. The inner holder stores the bound item, derives a
 * tracking id and impression data from it, and forwards clicks with its brochure view and adapter
 * position.
 */
package com.taltatia.zenrorix.themedlanding.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureNameKt;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder;
import geometry.Rectangle;
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;
import com.taltatia.zenrorix.tracking.events.BrochureImpression;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener;

import de.zenrorix.android.databinding.SeasonalitySearchItemBrochureBinding;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Adapter delegate to adapt CustomShelfListModel.BrochureSearchResultModel elements to SeasonalitySearchItemBrochureBinding.
 */
public final class BrochureAdapterDelegate implements AdapterDelegate<CustomShelfListModel> {

    /**
     * Every holder gives its brochure view this name in its constructor, so the view handed to the
     * click listener always carries it.
     */
    public static final String BROCHURE_TRANSITION_NAME = "shelf_0";
    private final OnImageClickListener<CustomShelfListModel.BrochureSearchResultModel> onImageClickListener;
    /**
     * When null, bindItem leaves the title and publisher colors as they are. A new value reaches
     * only holders bound after it is set, because the setter does not rebind.
     */
    private Integer textColor;
    /**
     * Passed to Color.parseColor on each bind, which throws IllegalArgumentException for text it
     * cannot parse. When null, the background is not changed. Like the text color, a new value
     * applies only from the next bind.
     */
    private String cardBackgroundColor;
    /**
     * Can be replaced through setImpressionTracker. Each bind registers the holder with whatever
     * tracker is held at that moment.
     */
    private ImpressionTracker impressionTracker;

    public BrochureAdapterDelegate(@NonNull OnImageClickListener<CustomShelfListModel.BrochureSearchResultModel> onImageClickListener, @NonNull ImpressionTracker impressionTracker) {
        this.onImageClickListener = onImageClickListener;
        this.impressionTracker = impressionTracker;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SeasonalitySearchItemBrochureBinding binding = SeasonalitySearchItemBrochureBinding.inflate(inflater, parent, false);
        // Every holder created here gets the delegate's listener, so all brochure items report
        // clicks to the same callback.
        return new ViewHolder(binding, onImageClickListener);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, CustomShelfListModel model, List<?> payloads) {
        // A holder of another type is skipped rather than failing a cast.
        ViewHolder childViewHolder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;

        if (childViewHolder != null) {
            // This cast is unchecked, so the model must be a BrochureSearchResultModel; isForModel
            // ensures this when the adapter picks this delegate. Any other subtype throws
            // ClassCastException here.
            CustomShelfListModel.BrochureSearchResultModel brochureSearchResultModel = (CustomShelfListModel.BrochureSearchResultModel) model;
            childViewHolder.bindItem(brochureSearchResultModel, textColor, cardBackgroundColor);
            // Runs after bindItem, so the holder's item and tracking id already belong to the new
            // model when the tracker receives it.
            childViewHolder.registerWith(impressionTracker);
        }
    }

    @Override
    public CustomShelfListModel getModelForViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder childViewHolder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
        // Returns null for holders of another type and for holders that have not been bound yet.
        return childViewHolder != null ? childViewHolder.getItem() : null;
    }

    @Override
    public boolean isForModel(@NonNull CustomShelfListModel adapterModel) {
        return adapterModel instanceof CustomShelfListModel.BrochureSearchResultModel;
    }

    public void setImpressionTracker(@NonNull ImpressionTracker impressionTracker) {
        this.impressionTracker = impressionTracker;
    }

    public OnImageClickListener<CustomShelfListModel.BrochureSearchResultModel> getOnImageClickListener() {
        return onImageClickListener;
    }

    public String getCardBackgroundColor() {
        return cardBackgroundColor;
    }

    public void setCardBackgroundColor(String cardBackgroundColor) {
        this.cardBackgroundColor = cardBackgroundColor;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public ImpressionTracker getImpressionTracker() {
        return impressionTracker;
    }

    /**
     * Holds one brochure card: the bound item, the view used for impression measurement, and a
     * tracking id derived from the item.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder implements ImpressionViewHolder<BrochureImpression> {
        private final OnImageClickListener<CustomShelfListModel.BrochureSearchResultModel> onImageClickListener;
        private final SeasonalitySearchItemBrochureBinding binding;
        private CustomShelfListModel.BrochureSearchResultModel item;
        /**
         * Starts as the whole item view and can be replaced through setImpressionView.
         */
        private View impressionView;
        /**
         * Stays empty until the first setItem, which then rebuilds it on every bind.
         */
        private String trackingId;
        private final FeatureName featureName;

        public ViewHolder(SeasonalitySearchItemBrochureBinding binding, @NonNull OnImageClickListener<CustomShelfListModel.BrochureSearchResultModel> onImageClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.impressionView = itemView;
            this.trackingId = "";
            this.featureName = FeatureName.ThemedShelf;
            this.onImageClickListener = onImageClickListener;

            // The item is read at click time, so a recycled holder reports its current brochure,
            // and a click before any item is bound does nothing. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) when the holder has no adapter position.
            binding.getRoot().setOnClickListener(view -> {
                CustomShelfListModel.BrochureSearchResultModel brochureItem = getItem();
                if (brochureItem != null) {
                    onImageClickListener.onImageClick(brochureItem, binding.seasonalBrochureView, getAdapterPosition());
                }
            });
            ViewCompat.setTransitionName(binding.seasonalBrochureView, BROCHURE_TRANSITION_NAME);
        }

        /**
         * Each null color argument leaves the matching view color untouched, so the view keeps
         * whatever color it had before.
         */
        public void bindItem(CustomShelfListModel.BrochureSearchResultModel brochureItem, @Nullable Integer textColor, @Nullable String cardBackgroundColor) {
            setItem(brochureItem);
            if (cardBackgroundColor != null) {
                binding.getRoot().setBackgroundColor(Color.parseColor(cardBackgroundColor));
            }
            if (textColor != null) {
                // The same unboxed color is applied to both the title and the publisher name.
                int textColorInt = textColor.intValue();
                binding.seasonalBrochureTitle.setTextColor(textColorInt);
                binding.seasonalPublisherName.setTextColor(textColorInt);
            }
        }

        @Override
        public String getTrackingId() {
            return trackingId;
        }

        @Override
        public void setTrackingId(@NonNull String s) {
            this.trackingId = s;
        }

        @Override
        public View getImpressionView() {
            return impressionView;
        }

        @Override
        public void setImpressionView(@NonNull View impressionView) {
            this.impressionView = impressionView;
        }

        @NonNull
        @Override
        public Map<String, String> getDebugInfo() {
            // Every value goes through String.valueOf, so a missing item or missing tracking data
            // yields the text "null" instead of a null map value.
            Pair pair = new Pair("title", String.valueOf(item != null ? item.getTitle() : null));
            BrochureImpression trackingData = getTrackingData();
            Long brochureId = trackingData != null ? trackingData.getBrochureId() : null;
            Pair[] pairs = {
                    pair,
                    new Pair("brochureId", String.valueOf(brochureId)),
                    new Pair("publisher", String.valueOf(item != null ? item.getPublisherName() : null)),
                    new Pair("listPosition", String.valueOf(getTrackingData() != null ? getTrackingData().getShelfPosition() : null)),
                    new Pair("adFormat", String.valueOf(getTrackingData() != null ? getTrackingData().getFormat() : null))
            };

            // Maps title, brochureId, publisher, listPosition and adFormat to strings.
            // getTrackingData builds a fresh impression on each call, so the values reflect the
            // item and adapter position at the moment of the call.
            return MapsKt.mapOf(pairs);
        }

        public void setDebugInfo(@NonNull Map<String, String> map) {
        }

        @Override
        public void setTrackingData(@Nullable BrochureImpression brochureImpression) {
        }

        public CustomShelfListModel.BrochureSearchResultModel getItem() {
            return item;
        }

        public void setItem(@Nullable CustomShelfListModel.BrochureSearchResultModel item) {
            this.item = item;
            // The id is the feature string, then "-brochure-", the item id, '-' and the page. For
            // example, an item with id 42 on page 3 gives "<feature string>-brochure-42-3". With a
            // null item, both the id and page parts become "null".
            this.trackingId = FeatureNameKt.getKrakenString(featureName) + "-brochure-" + (item != null ? item.getId() : null) + '-' + (item != null ? Integer.valueOf(item.getPage()) : null);
            // Passes the item, or null, to the generated binding's brochure variable.
            binding.setBrochure(item);
        }

        @Nullable
        @Override
        public BrochureImpression getTrackingData() {
            // Builds a new object on each call from the current item and the current adapter
            // position, and returns null before any item is bound.
            CustomShelfListModel.BrochureSearchResultModel brochureItem = item;
            if (brochureItem != null) {
                return new BrochureImpression(
                        brochureItem.getBrochureId(),
                        getAdapterPosition(),
                        brochureItem.getPublisherId(),
                        brochureItem.isDynamic(),
                        featureName,
                        brochureItem.getFormat(),
                        brochureItem.getPlacement(),
                        null);
            }

            return null;
        }

        /**
         * These overrides only forward to ImpressionViewHolder.DefaultImpls, which holds the
         * Kotlin interface's default bodies. Area, visibility and registration therefore follow
         * that shared logic.
         */
        @Override
        public int getTotalArea() {
            return ImpressionViewHolder.DefaultImpls.getTotalArea(this);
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
        public void registerWith(@NonNull ImpressionTracker impressionTracker) {
            ImpressionViewHolder.DefaultImpls.registerWith(this, impressionTracker);
        }

        @Override
        public float visiblePortion() {
            return ImpressionViewHolder.DefaultImpls.visiblePortion(this);
        }
    }
}
