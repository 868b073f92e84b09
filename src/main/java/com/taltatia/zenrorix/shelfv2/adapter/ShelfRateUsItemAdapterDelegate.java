/*
 * Renders the rate-us tile in the shelf list, forwards the user's like or dislike answer through
 * the onInteract callback, and reports the tile to an impression tracker. The delegate picks out
 * rate-us models and creates and binds holders. Each holder wires both buttons and switches the
 * tile into a regret state after a dislike. It restores the default texts and visible buttons
 * whenever a new item is set. Tracking values come from the holder's adapter position rather than
 * from the item, which is stored only so the adapter can read it back.
 */
package com.taltatia.zenrorix.shelfv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureNameKt;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder;
import com.taltatia.common.tracking.impression.scheduled.library.Rectangle;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel;
import com.taltatia.zenrorix.tracking.events.RateUsTileImpression;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;

import de.zenrorix.android.databinding.ShelfRateUsItemBinding;

import fr.taltatia.android.R;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfRateUsItemAdapterDelegate implements AdapterDelegate<ShelfListItemModel> {
    /**
     * Receives true for a like tap and false for a dislike tap; every holder this delegate creates
     * shares the same instance.
     */
    private final Function1<Boolean, Unit> onInteract;
    /**
     * Used by holders to load the tile's string resources.
     */
    private final Context context;
    private final ImpressionTracker impressionTracker;

    /**
     * The wildcard callback is stored under the narrower Boolean-argument type, which matches the
     * only values this class ever passes to it.
     */
    public ShelfRateUsItemAdapterDelegate(Function1<? super Boolean, Unit> onInteract, Context context, ImpressionTracker impressionTracker) {
        Intrinsics.checkParameterIsNotNull(onInteract, "onInteract");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(impressionTracker, "impressionTracker");
        this.onInteract = (Function1<Boolean, Unit>) onInteract;
        this.context = context;
        this.impressionTracker = impressionTracker;
    }


    /**
     * Inflates without attaching to parent and hands each holder the shared callback and context.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ShelfRateUsItemBinding v0 = ShelfRateUsItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v0, "ShelfRateUsItemBinding.i\u2026.context), parent, false)");
        Function1<Boolean, Unit> onInteract = this.onInteract;
        Context context = this.context;
        return new ViewHolder(v0, onInteract, context);
    }

    /**
     * Payloads are ignored, and a holder of another type is skipped without error.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ShelfListItemModel model, List<? extends Object> payloads) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(model, "model");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        ViewHolder viewHolder2 = (ViewHolder) (!(viewHolder instanceof ViewHolder) ? null : viewHolder);
        if (viewHolder2 != null) {
            // Relies on isForModel, because any other ShelfListItemModel subtype throws
            // ClassCastException here.
            viewHolder2.setItem((ShelfListItemModel.ShelfRateUsItemModel) model);
            viewHolder2.registerWith(this.impressionTracker);
        }
    }


    /**
     * Expects a holder from this delegate; any other holder type throws ClassCastException.
     */
    @Override
    public ShelfListItemModel getModelForViewHolder(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        return ((ViewHolder) viewHolder).getItem();
    }


    @Override
    public boolean isForModel(ShelfListItemModel adapterModel) {
        Intrinsics.checkParameterIsNotNull(adapterModel, "adapterModel");
        return adapterModel instanceof ShelfListItemModel.ShelfRateUsItemModel;
    }


    public static final class ViewHolder extends RecyclerView.ViewHolder implements ImpressionViewHolder<RateUsTileImpression> {
        private final Function1<Boolean, Unit> onInteract;
        private final ShelfRateUsItemBinding binding;
        private final Context context;
        private View view;

        /**
         * Restores the default title and button labels and makes both buttons visible again (0 is
         * View.VISIBLE). This undoes the regret state that a dislike tap leaves on a holder that
         * RecyclerView later recycles.
         */
        private final void resetViewState() {
            TextView rateUsTitle = this.binding.rateUsTitle;
            Intrinsics.checkExpressionValueIsNotNull(rateUsTitle, "binding.rateUsTitle");
            rateUsTitle.setText(this.context.getString(R.string.rate_us_tile_title));
            Button rateUsButtonLike = this.binding.rateUsButtonLike;
            Intrinsics.checkExpressionValueIsNotNull(rateUsButtonLike, "binding.rateUsButtonLike");
            rateUsButtonLike.setText(this.context.getString(R.string.rate_us_tile_button_like));
            Button rateUsButtonDislike = this.binding.rateUsButtonDislike;
            Intrinsics.checkExpressionValueIsNotNull(rateUsButtonDislike, "binding.rateUsButtonDislike");
            rateUsButtonDislike.setText(this.context.getString(R.string.rate_us_tile_button_dislike));
            Button rateUsButtonDislike2 = this.binding.rateUsButtonDislike;
            Intrinsics.checkExpressionValueIsNotNull(rateUsButtonDislike2, "binding.rateUsButtonDislike");
            rateUsButtonDislike2.setVisibility(0);
            Button rateUsButtonLike2 = this.binding.rateUsButtonLike;
            Intrinsics.checkExpressionValueIsNotNull(rateUsButtonLike2, "binding.rateUsButtonLike");
            rateUsButtonLike2.setVisibility(0);
        }

        public ViewHolder(ShelfRateUsItemBinding binding, Function1<? super Boolean, Unit> onInteract, Context context) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            Intrinsics.checkParameterIsNotNull(onInteract, "onInteract");
            Intrinsics.checkParameterIsNotNull(context, "context");

            this.binding = binding;
            this.onInteract = (Function1<Boolean, Unit>) onInteract;
            this.context = context;
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            this.view = view;

            this.featureName = FeatureName.RateUsTile;
            // A like tap only reports true and leaves the tile unchanged.
            this.binding.rateUsButtonLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ViewHolder.this.onInteract.invoke(true);
                }
            });
            // On dislike, hide both buttons and show the regret message
            this.binding.rateUsButtonDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ViewHolder.this.onInteract.invoke(false);
                    Button rateUsButtonDislike = ViewHolder.this.binding.rateUsButtonDislike;
                    Intrinsics.checkExpressionValueIsNotNull(rateUsButtonDislike, "binding.rateUsButtonDislike");
                    rateUsButtonDislike.setVisibility(View.GONE);
                    Button rateUsButtonLike = ViewHolder.this.binding.rateUsButtonLike;
                    Intrinsics.checkExpressionValueIsNotNull(rateUsButtonLike, "binding.rateUsButtonLike");
                    rateUsButtonLike.setVisibility(View.GONE);
                    TextView rateUsTitle = ViewHolder.this.binding.rateUsTitle;
                    Intrinsics.checkExpressionValueIsNotNull(rateUsTitle, "binding.rateUsTitle");
                    rateUsTitle.setText(ViewHolder.this.context.getString(R.string.rate_us_tile_regret_message));
                }
            });
        }



        /**
         * Builds a new impression on each call from the current adapter position, which is
         * RecyclerView.NO_POSITION (-1) while the holder has no position.
         */
        @Override
        public RateUsTileImpression getTrackingData() {
            return new RateUsTileImpression(getAdapterPosition());
        }


        /**
         * Tracking data is always rebuilt, so the given value is discarded.
         */
        @Override
        public void setTrackingData(RateUsTileImpression value) {
        }


        /**
         * For adapter position 3 this gives getKrakenString(featureName) + "-3". The id follows
         * the position, so the same tile in another row gets a different id.
         */
        @Override
        public String getTrackingId() {
            return FeatureNameKt.getKrakenString(this.featureName) + "-" + getAdapterPosition();
        }


        /**
         * The id is computed, so setting it does nothing beyond the null check.
         */
        @Override
        public void setTrackingId(String value) {
            Intrinsics.checkParameterIsNotNull(value, "<anonymous parameter 0>");
        }


        /**
         * Yields a single "position" entry read from a freshly built impression.
         */
        @Override
        public Map<String, String> getDebugInfo() {
            RateUsTileImpression trackingData = getTrackingData();
            Integer trackingData2 = trackingData != null ? Integer.valueOf(trackingData.getListPosition()) : null;
            return MapsKt.mapOf(new Pair<>("position", String.valueOf(trackingData2)));
        }


        /**
         * Debug info is derived, so the given map is dropped after the null check.
         */
        @Override
        public void setDebugInfo(Map<String, String> map) {
            Intrinsics.checkParameterIsNotNull(map, "<anonymous parameter 0>");
        }

        /**
         * These geometry checks come from the interface's shared default implementations.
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

        public final ShelfListItemModel.ShelfRateUsItemModel getItem() {
            return this.item;
        }

        /**
         * Every bind resets the tile to its default look, so a recycled holder never shows an
         * earlier dislike.
         */
        public final void setItem(ShelfListItemModel.ShelfRateUsItemModel value) {
            this.item = value;
            resetViewState();
        }

        /**
         * Fixed at RateUsTile and used only as the tracking id prefix.
         */
        private final FeatureName featureName;
        private ShelfListItemModel.ShelfRateUsItemModel item;

        @Override
        public Rectangle getVisibleRectOnScreen() {
            return ImpressionViewHolder.DefaultImpls.getVisibleRectOnScreen(this);
        }


        /**
         * Defaults to the root item view set in the constructor.
         */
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
         * Called again on each bind, after setItem.
         */
        @Override
        public void registerWith(ImpressionTracker impressionTracker) {
            Intrinsics.checkParameterIsNotNull(impressionTracker, "impressionTracker");
            ImpressionViewHolder.DefaultImpls.registerWith(this, impressionTracker);
        }
    }
}
