/*
 * RecyclerView adapter that draws one grid card per RetailersViewModel: title, image, brochure
 * count, distance button and favorite toggle. Its ImageLoader, FavoriteRepository and
 * SchedulersProvider are filled in by injection inside the constructor. When a card is bound, its
 * toggle first shows the state kept in favoriteCache, and then it is overwritten by an
 * asynchronous FavoriteRepository lookup that also wires the click handler. Clicks on a card and
 * on its location button are passed on to the StoreGridCardListener.
 */
package com.taltatia.zenrorix.retailers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.imageloader.ImageLoader;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.ui_common.CardButtonListener;
import com.taltatia.common.ui_common.FavoriteButtonListener;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.favorites.FavoriteButton;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import fr.taltatia.android.R;

import androidx.collection.LongSparseArray;

import java.util.Collections;
import java.util.List;

public class RetailersGridAdapter extends RecyclerView.Adapter<RetailersGridAdapter.RetailerViewHolder> {

    private final StoreGridCardListener listener;
    private final Context context;

    /**
     * These three fields are set by RetailersGridAdapter_MembersInjector, so they cannot be
     * private or final.
     */
    ImageLoader imageLoader;

    FavoriteRepository favoriteRepository;

    SchedulersProvider schedulersProvider;

    private List<RetailersViewModel> data;

    /**
     * Maps publisher id to the toggle state the user last set. On rebind it supplies the initial
     * checked state, with false if unknown, before the repository answer arrives.
     */
    final LongSparseArray<Boolean> favoriteCache = new LongSparseArray<>(10);

    public RetailersGridAdapter(Context context, StoreGridCardListener listener) {
        // Injection must run before anything calls onBindViewHolder, because binding uses all
        // three injected fields.
        AppDependencyInjection.getComponent(context).inject(this);
        this.context = context;
        this.listener = listener;
        // Starting with an empty list makes getItemCount return 0 until setData is called.
        data = Collections.emptyList();
    }

    public List<RetailersViewModel> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are publisher ids, so two rows with the same publisher share an id.
        return data.get(position).getPublisherId();
    }

    public void setData(List<RetailersViewModel> data) {
        // The list is stored as given, not copied, and every row is redrawn after the swap.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RetailerViewHolder holder, int position) {
        // The position is read when the click happens rather than when the card is bound, so the
        // click still matches the right item after rows shift.
        holder.gridStoreRootLayout.setOnClickListener(view -> listener.onCardClick(data.get(holder.getAdapterPosition())));

        int numberOfBrochures = data.get(position).getBrochureResponseList().size();
        // The count is passed twice: once to choose the plural form and once as the format
        // argument, so 1 gives the singular text and 3 gives the plural text showing 3.
        holder.gridStoreItemCount.setText(context.getResources().getQuantityString(R.plurals.search_results, numberOfBrochures, numberOfBrochures));
        String url = data.get(position).getImageUrl();
        holder.gridStoreTitle.setText(data.get(position).getPublisherName());
        imageLoader.loadUrl(url, holder.gridStoreImage);
        holder.locationButton.setText(data.get(position).getPrettyDistance());
        // The listener receives a position, not the model, unlike onCardClick.
        holder.locationButton.setOnClickListener(view -> listener.onCardLocationClick(holder.getAdapterPosition()));

        holder.tickerButton.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);

        long publisherId = data.get(position).getPublisherId();

        // The old listener is removed before setChecked, because a recycled holder still carries
        // the previous row's listener, which would otherwise write this row's state into the cache
        // under the old publisher id.
        holder.tickerButton.setOnCheckedChangeListener(null);

        holder.tickerButton.setChecked(favoriteCache.get(publisherId, false));

        // From here on, each toggle records its new state under this row's publisher id.
        holder.tickerButton.setOnCheckedChangeListener((buttonView, isChecked) -> favoriteCache.put(publisherId, isChecked));

        // The lookup runs on the io scheduler and its result is handled on the UI scheduler, so
        // the view is touched only on the main thread. An error is only logged, which leaves the
        // cached state showing.
        favoriteRepository.isFavorited(data.get(position))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(isFavorite -> {
                    holder.tickerButton.setChecked(isFavorite);
                    // The click handler is built with the position from bind time and the
                    // repository's current favorite state.
                    holder.tickerButton.setOnClickListener(new FavoriteButtonListener(context,listener, position, isFavorite, holder.progressBar));
                }, Hipster::e);
    }

    @Override
    public RetailerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_store_item, parent, false);
        return new RetailerViewHolder(view);
    }

    /**
     * Looks up each child view once, when the holder is created, so binding does no findViewById
     * calls.
     */
    public static class RetailerViewHolder extends RecyclerView.ViewHolder {
        final View gridStoreRootLayout;
        final ImageView gridStoreImage;
        final TextView gridStoreItemCount;
        final TextView gridStoreTitle;
        final TextView locationButton;
        final FavoriteButton tickerButton;
        final View progressBar;

        public RetailerViewHolder(View v) {
            super(v);
            gridStoreRootLayout = v.findViewById(R.id.gridStoreRootLayout);
            gridStoreImage = v.findViewById(R.id.gridStoreImage);
            gridStoreItemCount = v.findViewById(R.id.gridStoreItemCount);
            gridStoreTitle = v.findViewById(R.id.gridBrochureItemTitle);
            locationButton = v.findViewById(R.id.gridBrochureItemLocationButton);
            tickerButton = v.findViewById(R.id.gridBrochureItemFavouriteAddButton);
            progressBar = v.findViewById(R.id.gridBrochureItemProgress);
        }
    }

    /**
     * Adds a whole-card click on top of the button callbacks inherited from CardButtonListener.
     */
    public interface StoreGridCardListener extends CardButtonListener {
        void onCardClick(RetailersViewModel retailersViewModel);
    }
}
