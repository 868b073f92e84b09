/*
 * RecyclerView adapter that lists store markers by title and large logo and reports taps to an
 * optional listener. updateItems replaces the whole backing list and redraws every row. Binding
 * reads a row's model by position, while a click looks the model up again by the holder's current
 * adapter position.
 */
package com.taltatia.zenrorix.storefinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.images.ImageLoader;

import fr.taltatia.android.R;

import java.util.ArrayList;
import java.util.List;

public class AggregatedStoresAdapter extends RecyclerView.Adapter<AggregatedStoresItemViewHolder> {

    public interface ShoppingLocationClickListener {

        void onShoppingLocationClicked(@NonNull MarkerViewModel markerViewModel);
    }

    private final List<MarkerViewModel> items = new ArrayList<>();
    private final ImageLoader imageLoader;
    private ShoppingLocationClickListener shoppingLocationClickListener;

    AggregatedStoresAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    void setShoppingLocationClickListener(ShoppingLocationClickListener shoppingLocationClickListener) {
        this.shoppingLocationClickListener = shoppingLocationClickListener;
    }

    /**
     * Copies the caller's list into the adapter's own list, so later changes to the caller's list
     * don't show until the next update; an empty list clears all rows.
     */
    void updateItems(List<MarkerViewModel> aggregatedLocations) {

        this.items.clear();
        this.items.addAll(aggregatedLocations);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AggregatedStoresItemViewHolder holder, int position) {
        final MarkerViewModel markerViewModel = items.get(position);

        holder.getTitleView().setText(markerViewModel.getTitle());
        imageLoader.loadUrl(markerViewModel.getLargeLogoUrl(), holder.getLogoView(), true);

        // Holders are reused, so a new click listener is set on each bind, replacing the one from
        // the row's previous item.
        holder.getRootView()
            .setOnClickListener(v -> onItemClicked(holder, v));
    }

    /**
     * Uses the holder's live position rather than the bound one; a missing listener or
     * NO_POSITION, as after the row is removed, drops the click.
     */
    private void onItemClicked(AggregatedStoresItemViewHolder holder, View v) {
        final int position = holder.getAdapterPosition();
        if (shoppingLocationClickListener != null && position != RecyclerView.NO_POSITION) {
            shoppingLocationClickListener.onShoppingLocationClicked(items.get(position));
        }
    }

    @NonNull
    @Override
    public AggregatedStoresItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so no layout parameters from the RecyclerView are applied
        // to the row's root.
        final View view = View.inflate(parent.getContext(), R.layout.storefinder_bottomsheet_storeitem, null);
        return new AggregatedStoresItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
