/*
 * Shows one seasonal shelf row in a RecyclerView. isForModel claims only ShelfSeasonalItemModel
 * entries, createViewHolder inflates the row, and each ViewHolder gets the same scroll callback,
 * click listeners and impression tracker. Each holder owns a horizontal inner RecyclerView of
 * brochures, driven by a DelegateRecyclerViewAdapter with one BrochureSeasonalItemAdapterDelegate,
 * and passes brochure image taps outward. Binding calls setItem and then registerWith, so the
 * tracking id and the tracking data match the new model before the holder registers. The holder
 * also acts as an impression source and reports a SeasonalShelfImpression for the bound item's id.
 */
package com.taltatia.zenrorix.shelfv2.adapter;

import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureNameKt;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder;
import com.taltatia.common.tracking.impression.scheduled.library.Rectangle;
import com.taltatia.zenrorix.shelf.events.SeasonalShelfImpression;
import com.taltatia.zenrorix.shelfv2.TouchListener;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager;
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter;
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener;
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener;

import de.zenrorix.android.databinding.ShelfSeasonalItemBinding;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ShelfSeasonalShelfAdapterDelegate implements AdapterDelegate<ShelfListItemModel> {
    /**
     * Called when the inner brochure list comes to rest after scrolling while an item is bound.
     */
    private final Function0<Unit> onScroll;
    private final OnItemClickListener<ShelfListItemModel.ShelfSeasonalItemModel> onMoreOffersClickListener;
    private final OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel> onBrochureClickListener;
    private final ImpressionTracker impressionTracker;

    /**
     * Every holder this delegate creates shares these callbacks and the same tracker instance.
     */
    public ShelfSeasonalShelfAdapterDelegate(Function0<Unit> onScroll,
                                      OnItemClickListener<ShelfListItemModel.ShelfSeasonalItemModel> onMoreOffersClickListener,
                                      OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel> onBrochureClickListener,
                                      ImpressionTracker impressionTracker) {
        this.onScroll = onScroll;
        this.onMoreOffersClickListener = onMoreOffersClickListener;
        this.onBrochureClickListener = onBrochureClickListener;
        this.impressionTracker = impressionTracker;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches item views itself; passing parent
        // still gives the inflated root its layout params.
        ShelfSeasonalItemBinding binding = ShelfSeasonalItemBinding.inflate(inflater, parent, false);
        return new ViewHolder(onScroll, binding, onMoreOffersClickListener, onBrochureClickListener, getImpressionTracker());
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ShelfListItemModel model, @NonNull List<?> payloads) {
        // A holder of any other type is skipped without error. Payloads are ignored, so every bind
        // is a full rebind.
        ViewHolder holder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
        if (holder != null) {
            // The cast depends on isForModel having sent only seasonal models to this delegate.
            // setItem must run before registerWith so the tracker sees the current id.
            holder.setItem((ShelfListItemModel.ShelfSeasonalItemModel) model);
            // This is the tracker the holder received in createViewHolder, which is this
            // delegate's own tracker.
            holder.registerWith(holder.getImpressionTracker());
        }
    }

    @Override
    public ShelfListItemModel getModelForViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Returns null for a holder that has not been bound yet, because item starts as null.
        return ((ViewHolder) viewHolder).getItem();
    }

    @Override
    public boolean isForModel(@NonNull ShelfListItemModel adapterModel) {
        // This type check is the only rule that routes rows to this delegate.
        return adapterModel instanceof ShelfListItemModel.ShelfSeasonalItemModel;
    }

    public final ImpressionTracker getImpressionTracker() {
        return impressionTracker;
    }

    /**
     * Holds the bound seasonal model and the inner brochure list, and supplies impression data for
     * that model to the tracker.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder implements ImpressionViewHolder<SeasonalShelfImpression> {
        private final Function0<Unit> onScroll;
        private final ShelfSeasonalItemBinding binding;
        private final OnItemClickListener<ShelfListItemModel.ShelfSeasonalItemModel> onMoreOffersClickListener;
        private final OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel> onBrochureClickListener;
        private final ImpressionTracker impressionTracker;

        /**
         * Starts as the whole row view. The tracker can replace it through setImpressionView.
         */
        private View impressionView;
        private Map<String, String> debugInfo;
        /**
         * Stays empty until the first setItem call builds the id.
         */
        private String trackingId;
        private final FeatureName featureName = FeatureName.SeasonalShelfPlacement;

        private ShelfListItemModel.ShelfSeasonalItemModel item;
        /**
         * Built once in the constructor and reused on every bind. setItem only swaps its list.
         */
        private final DelegateRecyclerViewAdapter<ShelfListItemModel> adapter;

        public ViewHolder(
                Function0<Unit> onScroll,
                ShelfSeasonalItemBinding binding,
                OnItemClickListener<ShelfListItemModel.ShelfSeasonalItemModel> onMoreOffersClickListener,
                OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel> onBrochureClickListener,
                ImpressionTracker impressionTracker) {
            super(binding.getRoot());
            this.onScroll = onScroll;
            this.binding = binding;
            this.onMoreOffersClickListener = onMoreOffersClickListener;
            this.onBrochureClickListener = onBrochureClickListener;
            this.impressionTracker = impressionTracker;

            impressionView = itemView;
            debugInfo = MapsKt.emptyMap();
            trackingId = "";

            // One manager with a single brochure delegate. Its anonymous listener only forwards
            // each tap, with the same item, view and position, to the outer
            // onBrochureClickListener.
            AdapterDelegateManager delegateManager = new AdapterDelegateManager<>(
                    new BrochureSeasonalItemAdapterDelegate(new OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel>() {
                        @Override
                        public void onImageClick(@NonNull ShelfListItemModel.ShelfBrochureItemModel item, @NonNull ImageView imageView, int position) {
                            onBrochureClickListener.onImageClick(item, imageView, position);
                        }
                    }, impressionTracker));

            adapter = new DelegateRecyclerViewAdapter<>(delegateManager);

            // The item is read when the tap happens, so a tap before any bind does nothing and a
            // tap after a rebind reports the newest model.
            this.binding.moreOffers.setOnClickListener(v -> {
                ShelfListItemModel.ShelfSeasonalItemModel item = getItem();
                if (item != null) {
                    onMoreOffersClickListener.onItemClick(item);
                }
            });
            // Set up shelfBrochures
            RecyclerView recyclerView = this.binding.shelfBrochures;
            // The brochures are laid out horizontally in normal, not reversed, order.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                    // The callback fires only when scrolling settles to idle, not while dragging
                    // or flinging. A drag followed by a fling that stops therefore calls onScroll
                    // once.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (getItem() != null) {
                            onScroll.invoke();
                        }
                    }
                }
            });
            // The gesture detector wraps a GestureListener built on the inner list, and a
            // TouchListener feeds it the list's touch events.
            GestureDetector gestureDetector = new GestureDetector(recyclerView.getContext(), new TouchListener.GestureListener(recyclerView));
            recyclerView.addOnItemTouchListener(new TouchListener(gestureDetector));
        }

        public final ShelfListItemModel.ShelfSeasonalItemModel getItem() {
            return item;
        }

        public final void setItem(@Nullable ShelfListItemModel.ShelfSeasonalItemModel item) {
            this.item = item;
            // The id is the feature's kraken string, a hyphen, and the item id. For example, an
            // item with id 42 gives the kraken string followed by -42. A null item gives the text
            // null after the hyphen, through Java string concatenation.
            setTrackingId(FeatureNameKt.getKrakenString(featureName) + '-' + (item != null ? item.getId() : null));

            // With a null item, the row keeps showing the previous binding and the previous
            // brochures.
            if (item != null) {
                binding.setItem(item);
                adapter.submitList(item.getBrochures());
                // This forces every brochure cell to rebind after the list is submitted.
                adapter.notifyDataSetChanged();
            }

        }

        public final ImpressionTracker getImpressionTracker() {
            return impressionTracker;
        }

        // Kraken methods

        @Nullable
        @Override
        public SeasonalShelfImpression getTrackingData() {
            // Returns no impression while no item is bound.
            if (item != null) {
                return new SeasonalShelfImpression(item.getId());
            }
            return null;
        }

        @Override
        public void setTrackingData(@Nullable SeasonalShelfImpression data) {
        }

        @NonNull
        @Override
        public View getImpressionView() {
            return impressionView;
        }

        @Override
        public void setImpressionView(@NonNull View view) {
            // Lets the tracker measure a view other than the whole row.
            impressionView = view;
        }

        @Override
        public Map<String, String> getDebugInfo() {
            return debugInfo;
        }

        @Override
        public void setDebugInfo(Map<String, String> debugInfo) {
            this.debugInfo = debugInfo;
        }

        @NonNull
        @Override
        public String getTrackingId() {
            return trackingId;
        }

        @Override
        public void setTrackingId(@NonNull String s) {
            trackingId = s;
        }

        /**
         * This method and the four that follow forward to ImpressionViewHolder.DefaultImpls with
         * this holder, so area, visibility and registration use that shared behaviour.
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
