/*
 * Shows an ad banner as one item type in a shelf list and tracks its impressions. The adapter
 * routes AppNexusItemModel entries here through isForModel, creates the banner holder with
 * createViewHolder, and binds it with bindViewHolder, which sets the keywords and registers
 * impression tracking. The delegate keeps the most recently created holder plus two flags,
 * isVisible and needsRefresh, which refreshBanner, setBannerVisible and ViewHolder.setItem share.
 * A refresh requested while the banner is hidden or before a holder exists is remembered and
 * retried on the next setItem.
 */
package com.taltatia.zenrorix.shelfv2.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.appnexus.opensdk.AdView;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder;
import com.taltatia.common.tracking.impression.scheduled.library.Rectangle;
import com.taltatia.zenrorix.banner.AdViewListener;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel;
import com.taltatia.zenrorix.tracking.events.ui_interaction.AppnexusImpression;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;

import de.zenrorix.android.c.c2;

import h.a.a.a.a;

import java.util.List;
import java.util.Map;

import l.k_2;
import l.t.f_2;

public final class AppNexusItemAdapterDelegate implements AdapterDelegate<ShelfListItemModel> {

    @NonNull
    private final AdViewListener adViewListener;

    @NonNull
    private final ImpressionTracker impressionTracker;

    /**
     * Set when a refresh cannot run yet; cleared only when refreshBanner actually schedules a
     * load.
     */
    private boolean needsRefresh;

    /**
     * Starts true so that createViewHolder's first hide is not skipped by the equality guard in
     * setBannerVisible.
     */
    private boolean isVisible = true;

    /**
     * Left package-visible for the two property reference classes; each createViewHolder
     * overwrites it, so only the newest holder is refreshed or shown.
     */
    ViewHolder viewHolder;

    public AppNexusItemAdapterDelegate(@NonNull AdViewListener adViewListener, @NonNull ImpressionTracker impressionTracker) {
        this.adViewListener = adViewListener;
        this.impressionTracker = impressionTracker;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        c2 binding = c2.a(a.a(parent, "parent"), parent, false);
        this.viewHolder = new ViewHolder(binding);
        // Reset before hiding: setBannerVisible returns early when the state already matches, so
        // without this a delegate that was hidden earlier would leave the new holder's banner full
        // size.
        this.isVisible = true;
        setBannerVisible(false);

        return this.viewHolder;
    }

    public void refreshBanner() {
        // Example: called while hidden, this sets needsRefresh and loads nothing; the next setItem
        // calls back here and loads only once the banner is visible and a holder exists.
        if (!isVisible || viewHolder == null) {
            needsRefresh = true;
            return;
        }

        needsRefresh = false;
        // load the ad with a short delay on the current looper
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewHolder.getBinding().w.loadAd();
            }
        }, 1);
    }

    public void setBannerVisible(boolean visible) {
        // A change requested before any holder exists is dropped, not stored, and two false calls
        // in a row change the layout only once.
        if (viewHolder == null || this.isVisible == visible) {
            return;
        }

        this.isVisible = visible;
        FrameLayout banner = viewHolder.getBinding().w;
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        // Hiding shrinks binding.w to 1 by 1 pixel rather than removing it; showing restores
        // wrap-content height and parent width, but does not start a pending refresh.
        lp.height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
        lp.width = visible ? ViewGroup.LayoutParams.MATCH_PARENT : 1;
        banner.setLayoutParams(lp);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ShelfListItemModel model, @NonNull List<?> payloads) {
        // Payloads are ignored, so every bind does the full work; the cast of model relies on
        // isForModel having routed only AppNexusItemModel values here.
        if (!(viewHolder instanceof ViewHolder)) throw new IllegalArgumentException("Failed requirement.");

        ViewHolder holder = (ViewHolder) viewHolder;
        holder.setItem((ShelfListItemModel.AppNexusItemModel) model);
        // Registration runs on every bind, including rebinds of the same holder.
        holder.registerWith(this.impressionTracker);
    }

    @Nullable
    @Override
    public ShelfListItemModel getModelForViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Null for a holder from another delegate, or for one whose item was never set.
        ViewHolder holder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
        return holder != null ? holder.getItem() : null;
    }

    @Override
    public boolean isForModel(@NonNull ShelfListItemModel adapterModel) {
        return adapterModel instanceof ShelfListItemModel.AppNexusItemModel;
    }

    /**
     * Holds one binding and its current item, and answers impression tracking queries from the
     * banner's creative id at call time.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder implements ImpressionViewHolder<AppnexusImpression> {
        @NonNull
        private final c2 binding;

        @Nullable
        private ShelfListItemModel.AppNexusItemModel item;

        @NonNull
        private View impressionView;

        public ViewHolder(@NonNull c2 binding) {
            // itemView is binding.w, so the impression view starts out as the banner itself.
            super(binding.w);
            this.binding = binding;
            this.impressionView = itemView;
            // The listener is attached once per holder, and all holders share the delegate's
            // adViewListener.
            binding.w.setAdListener(adViewListener);
        }

        @NonNull
        public final c2 getBinding() {
            return this.binding;
        }

        @Nullable
        public final ShelfListItemModel.AppNexusItemModel getItem() {
            return this.item;
        }

        public final void setItem(@Nullable ShelfListItemModel.AppNexusItemModel item) {
            this.item = item;

            // Clearing first keeps the keywords of a previously bound item from carrying over; a
            // null item or key list leaves no keywords.
            binding.w.clearCustomKeywords();
            List<k_2<String, String>> offerBannerKeys = item != null ? item.getOfferBannerKeys() : null;

            if (offerBannerKeys != null) {
                for (k_2<String, String> key : offerBannerKeys) {
                    binding.w.addCustomKeywords(key.c(), (String) key.d());
                }
            }

            // Replays a refresh that was deferred earlier; refreshBanner defers it again if the
            // banner is still hidden.
            if (AppNexusItemAdapterDelegate.this.needsRefresh) {
                AppNexusItemAdapterDelegate.this.refreshBanner();
            }
        }

        @NonNull
        @Override
        public String getTrackingId() {
            // StringBuilder.append writes "null" for a null creative id, so the tracking id is
            // never null.
            StringBuilder sb = new StringBuilder();

            sb.append(this.binding.w.getCreativeId());

            return sb.toString();
        }

        /**
         * The tracking id, tracking data and debug info are computed from the banner on each read,
         * so these setters discard their values.
         */
        @Override
        public void setTrackingId(@NonNull String value) {
            //nop
        }

        @NonNull
        @Override
        public AppnexusImpression getTrackingData() {
            AdView banner = this.binding.w;
            String creativeId = banner.getCreativeId();

            // A new event on each call; unlike the tracking id, its creative id may be null.
            return new AppnexusImpression(creativeId);
        }

        @Override
        public void setTrackingData(AppnexusImpression value) {
            //nop
        }

        @NonNull
        @Override
        public Map<String, String> getDebugInfo() {
            AdView banner = this.binding.w;

            String creativeId = banner.getCreativeId();

            return f_2.a(new k_2<String, String>("creativeId", creativeId));
        }

        @Override
        public void setDebugInfo(@NonNull Map<String, String> value) {
            //nop
        }

        @NonNull
        @Override
        public View getImpressionView() {
            return this.impressionView;
        }

        /**
         * Replacing the view changes only what getImpressionView returns; the ad listener stays on
         * binding.w.
         */
        @Override
        public void setImpressionView(@NonNull View value) {
            this.impressionView = value;
        }

        /**
         * This and the four members below defer to ImpressionViewHolder.DefaultImpls with this
         * holder as the argument.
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
