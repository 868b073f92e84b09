/*
 * Turns shelf brochure models into premium brochure cards inside a RecyclerView and reports each
 * card to an impression tracker. The outer delegate answers the adapter's questions: which model
 * it handles, and how to create and bind a holder. The nested ViewHolder keeps the bound item,
 * forwards taps to the click listener, and supplies tracking data, id and debug values on demand.
 * Binding calls setItem before registerWith, so the holder's item and tracking id already describe
 * the new model when it is handed to the tracker.
 */
package com.taltatia.zenrorix.shelfv2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureNameKt;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder;
import com.taltatia.common.tracking.impression.scheduled.library.Rectangle;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel;
import com.taltatia.zenrorix.tracking.events.BrochureImpression;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener;

import de.zenrorix.android.databinding.BrochurePremiumItemBinding;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfPremiumBrochureItemAdapterDelegate implements AdapterDelegate<ShelfListItemModel> {
    private final OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel> onImageClickListener;
    private final ImpressionTracker impressionTracker;
    /**
     * Supplies the list position reported in each impression; it is read at tracking time and
     * never stored.
     */
    private final Function0<Integer> getListPosition;

    /**
     * Each argument is null-checked, so a missing dependency fails at construction rather than at
     * first bind.
     */
    public ShelfPremiumBrochureItemAdapterDelegate(OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel> onImageClickListener, ImpressionTracker impressionTracker, Function0<Integer> getListPosition) {
        Intrinsics.checkParameterIsNotNull(onImageClickListener, "onImageClickListener");
        Intrinsics.checkParameterIsNotNull(impressionTracker, "impressionTracker");
        Intrinsics.checkParameterIsNotNull(getListPosition, "getListPosition");
        this.onImageClickListener = onImageClickListener;
        this.impressionTracker = impressionTracker;
        this.getListPosition = getListPosition;
    }

    /**
     * Inflates the premium card layout without attaching it to parent, since RecyclerView attaches
     * item views itself, and passes the shared listener and position callback to the new holder.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BrochurePremiumItemBinding v0 = BrochurePremiumItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v0, "BrochurePremiumItemBindi\u2026(inflater, parent, false)");
        OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel> onImageClickListener = this.onImageClickListener;
        Function0<Integer> getListPosition = this.getListPosition;
        return new ViewHolder(v0, onImageClickListener, getListPosition);
    }


    /**
     * Payloads are ignored, so a partial update rebinds the whole item.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ShelfListItemModel model, List<? extends Object> payloads) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(model, "model");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Holders of any other type are skipped without error.
        ViewHolder viewHolder2 = (ViewHolder) (!(viewHolder instanceof ViewHolder) ? null : viewHolder);
        if (viewHolder2 != null) {
            // The cast relies on isForModel having routed only brochure models here; any other
            // ShelfListItemModel subtype throws ClassCastException.
            viewHolder2.setItem((ShelfListItemModel.ShelfBrochureItemModel) model);
            viewHolder2.registerWith(this.impressionTracker);
        }
    }


    /**
     * Expects a holder created by this delegate; any other holder throws ClassCastException, and a
     * holder not yet bound yields null.
     */
    @Override
    public ShelfListItemModel getModelForViewHolder(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        return ((ViewHolder) viewHolder).getItem();
    }


    /**
     * The adapter uses this to pick the delegate, and the unchecked casts in bindViewHolder depend
     * on it matching only brochure models.
     */
    @Override
    public boolean isForModel(ShelfListItemModel adapterModel) {
        Intrinsics.checkParameterIsNotNull(adapterModel, "adapterModel");
        return adapterModel instanceof ShelfListItemModel.ShelfBrochureItemModel;
    }


    /**
     * Holds one card's binding and its current item, acting as both the RecyclerView row and the
     * impression source; every tracking value is derived from the item at the moment it is asked
     * for.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder implements ImpressionViewHolder<BrochureImpression> {
        private final BrochurePremiumItemBinding binding;
        private final OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel> onImageClickListener;
        /**
         * Impression view, initially the root item view and replaceable through setImpressionView.
         */
        private View view;
        private final Function0<Integer> getListPosition;

        public ViewHolder(BrochurePremiumItemBinding binding, OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel> onImageClickListener, Function0<Integer> getListPosition) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            Intrinsics.checkParameterIsNotNull(onImageClickListener, "onImageClickListener");
            Intrinsics.checkParameterIsNotNull(getListPosition, "getListPosition");

            this.binding = binding;
            this.onImageClickListener = onImageClickListener;
            this.getListPosition = getListPosition;
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            this.view = view;

            // Stays empty until the first setItem builds the real id.
            this.trackingId = "";
            this.featureName = FeatureName.BrochureShelfPremiumCard;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The item is read at tap time, so a tap on a holder that has not been bound
                    // yet does nothing.
                    ShelfListItemModel.ShelfBrochureItemModel item = ViewHolder.this.getItem();
                    if (item != null) {
                        OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel> onImageClickListener = ViewHolder.this.onImageClickListener;
                        ImageView imageView = ViewHolder.this.binding.premiumExperienceBrochureView;
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.premiumExperienceBrochureView");
                        // The brochure image view is passed along with the item and adapter
                        // position so the caller can animate from it.
                        onImageClickListener.onImageClick(item, imageView, ViewHolder.this.getAdapterPosition());
                    }
                }
            });

            // Shared element transition name for opening the brochure
            ViewCompat.setTransitionName(this.binding.premiumExperienceBrochureView, "shelf_0");
        }


        /**
         * Returns null while no item is bound; otherwise it builds a fresh impression on every
         * call.
         */
        @Override
        public BrochureImpression getTrackingData() {
            ShelfListItemModel.ShelfBrochureItemModel item = this.item;
            if (item != null) {
                long brochureId = item.getBrochureId();
                // The position comes from the delegate-wide callback, not from getAdapterPosition,
                // so it is whatever that callback reports at this moment.
                Integer position = this.getListPosition.invoke();
                long publisherId = item.getPublisherId();
                Boolean isDynamic = item.isDynamic();
                String krakenString = FeatureNameKt.getKrakenString(this.featureName);
                String placement = item.getPlacement();
                String format = item.getFormat();
                return new BrochureImpression(brochureId, position, publisherId, isDynamic, krakenString, format, placement);
            }
            return null;
        }


        /**
         * Tracking data is rebuilt from the item on each call, so a value passed here is
         * discarded.
         */
        @Override
        public void setTrackingData(BrochureImpression value) {
        }

        private String trackingId;


        @Override
        public String getTrackingId() {
            return this.trackingId;
        }


        /**
         * Builds five entries: title, brochureId, publisher, listPosition and adFormat. With no
         * item bound, each value is the text "null", because String.valueOf turns null into that
         * string.
         */
        @Override
        public Map<String, String> getDebugInfo() {
            String str = null;
            String publisher = null;
            Pair<String, String>[] pairArr = new Pair[5];
            ShelfListItemModel.ShelfBrochureItemModel item = this.item;
            pairArr[0] = new Pair<>("title", String.valueOf(item != null ? item.getTitle() : null));
            ShelfListItemModel.ShelfBrochureItemModel item2 = this.item;
            pairArr[1] = new Pair<>("brochureId", String.valueOf(item2 != null ? Long.valueOf(item2.getBrochureId()) : null));
            ShelfListItemModel.ShelfBrochureItemModel item3 = this.item;
            if (item3 != null) {
                publisher = item3.getPublisherName();
            }
            pairArr[2] = new Pair<>("publisher", String.valueOf(publisher));
            // getTrackingData is called once for each of these two entries, so the position
            // callback runs twice per debug snapshot.
            BrochureImpression trackingData2 = getTrackingData();
            Object valueOf = trackingData2 != null ? Integer.valueOf(trackingData2.getShelfPosition()) : null;
            pairArr[3] = new Pair<>("listPosition", String.valueOf(valueOf));
            BrochureImpression trackingData3 = getTrackingData();
            if (trackingData3 != null) {
                str = trackingData3.getFormat();
            }
            pairArr[4] = new Pair<>("adFormat", String.valueOf(str));
            return MapsKt.mapOf(pairArr);
        }


        @Override
        public void setTrackingId(String value) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            this.trackingId = value;
        }


        /**
         * Debug info is derived from the item, so the given map is only null-checked and then
         * dropped.
         */
        @Override
        public void setDebugInfo(Map<String, String> map) {
            Intrinsics.checkParameterIsNotNull(map, "<anonymous parameter 0>");
        }

        /**
         * Visibility, total area and the on-screen rectangle all come from the interface's shared
         * default implementations.
         */
        @Override
        public float visiblePortion() {
            return ImpressionViewHolder.DefaultImpls.visiblePortion(this);
        }

        @Override
        public int getTotalArea() {
            return ImpressionViewHolder.DefaultImpls.getTotalArea(this);
        }


        @Override
        public boolean isVisible() {
            return ImpressionViewHolder.DefaultImpls.isVisible(this);
        }

        public final ShelfListItemModel.ShelfBrochureItemModel getItem() {
            return this.item;
        }

        /**
         * Besides storing the item, this rebuilds the tracking id and pushes the item into the
         * data binding, keeping all three in step.
         */
        public final void setItem(ShelfListItemModel.ShelfBrochureItemModel value) {
            this.item = value;
            // For brochure id 42 the id becomes getKrakenString(featureName) + "-brochure-42"; a
            // null value gives the suffix "-brochure-null".
            setTrackingId(FeatureNameKt.getKrakenString(this.featureName) + "-brochure-" + String.valueOf(value != null ? Long.valueOf(value.getBrochureId()) : null));
            this.binding.setItem(value);
        }

        /**
         * Fixed at BrochureShelfPremiumCard; it feeds both the tracking id prefix and the
         * impression's feature string.
         */
        private final FeatureName featureName;
        private ShelfListItemModel.ShelfBrochureItemModel item;

        @Override
        public Rectangle getVisibleRectOnScreen() {
            return ImpressionViewHolder.DefaultImpls.getVisibleRectOnScreen(this);
        }


        @Override
        public View getImpressionView() {
            return this.view;
        }


        @Override
        public void setImpressionView(View value) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            this.view = value;
        }


        /**
         * Called on every bind, including rebinds of recycled holders.
         */
        @Override
        public void registerWith(ImpressionTracker impressionTracker) {
            Intrinsics.checkParameterIsNotNull(impressionTracker, "impressionTracker");
            ImpressionViewHolder.DefaultImpls.registerWith(this, impressionTracker);
        }
    }
}
