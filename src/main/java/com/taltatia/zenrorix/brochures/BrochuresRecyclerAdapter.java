/*
 * Binds a list of brochure view models to grid cards and turns taps on a card into callbacks on an
 * OnCardActionListener. Each bind runs the shared card and location binders, plus the favorite
 * binder when enabled. It then installs fresh click listeners, a transition name for the preview
 * image and impression tracking. Callers set the listener, favorite flag and feature name, then
 * supply the list with setItems and notify the adapter themselves.
 */
package com.taltatia.zenrorix.brochures;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.cards.BrochureCardBinder;
import com.taltatia.common.cards.CardLocationInfoBinder;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.zenrorix.cards.BrochureCardWithFavoriteAndLocationViewHolder;
import com.taltatia.zenrorix.cards.CardFavoriteBinder;
import com.taltatia.settings.AppSettings;

import fr.taltatia.android.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class BrochuresRecyclerAdapter extends RecyclerView.Adapter<BrochureCardWithFavoriteAndLocationViewHolder> {

    private final BrochureCardBinder brochureCardBinder;
    private final CardFavoriteBinder cardFavoriteBinder;
    private final CardLocationInfoBinder cardLocationBinder;
    private final AppSettings appSettings;
    private final ImpressionTracker impressionTracker;

    /**
     * Read only when a view holder is created, so changing it later affects only holders created
     * afterwards.
     */
    FeatureName featureName;

    /**
     * BrochuresActivity implements this. The image view is passed along so the viewer transition
     * can start from it.
     */
    interface OnCardActionListener {
        void onBrochureClick(ImageView brochureImage, BrochureViewModel brochureViewModel);

        void onFavoriteClick(BrochureViewModel brochureViewModel);

        void onDistanceClick(BrochureViewModel brochureViewModel);
    }

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private List<BrochureViewModel> items = Collections.emptyList();
    private OnCardActionListener cardActionListener;
    private boolean showFavoriteStatus;

    BrochuresRecyclerAdapter(BrochureCardBinder brochureCardBinder, CardFavoriteBinder cardFavoriteBinder,
                             CardLocationInfoBinder cardLocationBinder, AppSettings appSettings,
                             ImpressionTracker impressionTracker) {
        this.brochureCardBinder = brochureCardBinder;
        this.cardFavoriteBinder = cardFavoriteBinder;
        this.cardLocationBinder = cardLocationBinder;
        this.appSettings = appSettings;
        this.impressionTracker = impressionTracker;
    }

    public FeatureName getFeatureName() {
        return featureName;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setCardActionListener(OnCardActionListener cardActionListener) {
        this.cardActionListener = cardActionListener;
    }

    public void setFeatureName(FeatureName featureName) {
        this.featureName = featureName;
    }

    /**
     * Keeps the caller's list by reference and does not notify the RecyclerView, so callers must
     * call notifyDataSetChanged afterwards.
     */
    public void setItems(List<BrochureViewModel> list) {
        items = list;
    }

    public void setShowFavoriteStatus(boolean showFavoriteStatus) {
        this.showFavoriteStatus = showFavoriteStatus;
    }

    @Override
    public void onBindViewHolder(BrochureCardWithFavoriteAndLocationViewHolder holder, int position) {
        BrochureViewModel item = items.get(position);
        holder.setBrochureViewModel(item);

        brochureCardBinder.bind(holder, item, false);
        cardLocationBinder.bind(holder, item);

        // Favorite state is bound only when showFavoriteStatus is set.
        if (showFavoriteStatus) {
            cardFavoriteBinder.bind(holder, item);
        }

        // Listeners are rebuilt on every bind because a recycled holder shows a different item
        // each time. Each listener captures the item for this position.
        holder.itemView.setOnClickListener(new BrochureClickListener(holder.getPreviewImage(), item, cardActionListener));
        holder.getFavoriteButton().setOnClickListener(new FavoriteClickListener(appSettings, item, cardActionListener, holder.getProgressBar()));
        holder.getLocationButton().setOnClickListener(new DistanceClickListener(item, cardActionListener));
        // Unique per position, for example "brochures_2" for the third card, and startQuameBex
        // reads it back as the shared-element name.
        ViewCompat.setTransitionName(holder.getPreviewImage(), "brochures_" + position);
        holder.registerWith(impressionTracker);
    }

    @Override
    public BrochureCardWithFavoriteAndLocationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_brochure_item, viewGroup, false);

        return new BrochureCardWithFavoriteAndLocationViewHolder(view, featureName);
    }

    /**
     * Static nested listeners hold no reference to the adapter and reach the activity only through
     * a WeakReference, so a lingering view listener does not keep the activity alive. A cleared
     * reference turns the tap into a no-op.
     */
    private static class BrochureClickListener implements View.OnClickListener {

        private final BrochureViewModel brochureViewModel;
        private final WeakReference<OnCardActionListener> onCardActionListener;
        private final ImageView previewImage;

        BrochureClickListener(ImageView previewImage, BrochureViewModel brochureViewModel, OnCardActionListener onCardActionListener) {
            this.previewImage = previewImage;
            this.brochureViewModel = brochureViewModel;
            this.onCardActionListener = new WeakReference<>(onCardActionListener);
        }

        @Override
        public void onClick(View v) {
            if (onCardActionListener.get() != null) {
                onCardActionListener.get().onBrochureClick(previewImage, brochureViewModel);
            }
        }
    }

    private static class DistanceClickListener implements View.OnClickListener {

        private final BrochureViewModel brochureViewModel;
        private final WeakReference<OnCardActionListener> onCardActionListener;

        DistanceClickListener(BrochureViewModel brochureViewModel, OnCardActionListener onCardActionListener) {
            this.brochureViewModel = brochureViewModel;
            this.onCardActionListener = new WeakReference<>(onCardActionListener);
        }

        @Override
        public void onClick(View v) {
            if (onCardActionListener.get() != null) {
                onCardActionListener.get().onDistanceClick(brochureViewModel);
            }
        }
    }

    private static class FavoriteClickListener implements View.OnClickListener {

        private final AppSettings appSettings;
        private final BrochureViewModel brochureViewModel;
        private final WeakReference<OnCardActionListener> onCardActionListener;
        private final WeakReference<View> progressBar;

        FavoriteClickListener(AppSettings appSettings, BrochureViewModel brochureViewModel, OnCardActionListener onCardActionListener,
                              View progressBar) {
            this.appSettings = appSettings;
            this.brochureViewModel = brochureViewModel;
            this.onCardActionListener = new WeakReference<>(onCardActionListener);
            this.progressBar = new WeakReference<>(progressBar);
        }

        @Override
        public void onClick(View v) {
            // Unless tracking is opted out, the tapped favorite button is hidden and its progress
            // bar shown before the listener is notified. With opt-out, both views stay as they
            // are.
            if (!appSettings.getTracking().isTrackingOptOut()) {
                v.setVisibility(View.GONE);
                progressBar.get().setVisibility(View.VISIBLE);
            }

            if (onCardActionListener.get() != null) {
                onCardActionListener.get().onFavoriteClick(brochureViewModel);
            }
        }
    }

}
