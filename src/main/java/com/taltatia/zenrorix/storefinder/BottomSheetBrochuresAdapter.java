/*
 * RecyclerView adapter for brochure cards in a bottom sheet. Each row shows publisher name,
 * preview image, validity text, a new badge and an unread marker, and is registered with the
 * impression tracker. updateItems replaces the whole item list. Clicks go to an optional listener
 * with the brochure's id, page count, dynamic flag, format and placement. The impression tracker
 * is a field filled in after construction, so it must be set before the first bind.
 */
package com.taltatia.zenrorix.storefinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.cards.BrochureCardViewHolder;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.images.ImageLoader;

import fr.taltatia.android.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BottomSheetBrochuresAdapter extends RecyclerView.Adapter<BrochureCardViewHolder> {

    /**
     * An injected field rather than a constructor argument; it is package-visible so the members
     * injector in this package can assign it.
     */
    @Inject
    ImpressionTracker impressionTracker;

    interface BottomSheetClickListener {

        void onBrochureClick(long id, int pageCount, boolean isDynamic, String format, String contentPlacement);
    }

    private final List<StoreBrochureViewModel> brochureViewModels = new ArrayList<>();
    private final ImageLoader imageLoader;
    private BottomSheetClickListener listener;

    @Inject
    BottomSheetBrochuresAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setListener(BottomSheetClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list have no
     * effect until the next update.
     */
    public void updateItems(List<StoreBrochureViewModel> items) {
        this.brochureViewModels.clear();
        this.brochureViewModels.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public BrochureCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = View.inflate(parent.getContext(), R.layout.storefinder_bottomsheet_brochure, null);
        return new BrochureCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrochureCardViewHolder viewHolder, int position) {

        final StoreBrochureViewModel model = brochureViewModels.get(position);
        viewHolder.setStoreBrochureViewModel(model);
        viewHolder.getTitleView().setText(model.getPublisherName());
        imageLoader.loadUrl(model.getPreviewUrl(), viewHolder.getPreviewImage(), true);
        viewHolder.getValidityView().setText(model.getValidityText());

        // INVISIBLE keeps the badge's space in the layout for brochures that aren't new, while
        // GONE removes the unread marker entirely once the brochure is read.
        viewHolder.getNewStatus().setVisibility(model.isBrochureNew() ? View.VISIBLE : View.INVISIBLE);
        viewHolder.getReadStatus().setVisibility(model.isRead()? View.GONE : View.VISIBLE);

        // Holders are reused, so each bind replaces the click listener from the row's previous
        // item.
        viewHolder.getItemView().setOnClickListener(view -> onItemClick(viewHolder, model, view));

        viewHolder.registerWith(impressionTracker);
    }

    @Override
    public int getItemCount() {
        return brochureViewModels.size();
    }

    private void onItemClick(@NonNull BrochureCardViewHolder viewHolder, StoreBrochureViewModel model, View view) {
        if (listener != null) {
            // Uses the current adapter position rather than the bound one, so a moved row resolves
            // to its present model; NO_POSITION ends the click without a callback.
            final int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final StoreBrochureViewModel clickedModel = brochureViewModels.get(position);

            listener.onBrochureClick(clickedModel.getId(), clickedModel.getPageCount(), clickedModel.isDynamic(), clickedModel.getFormat(), model.getPlacement());
        }
    }
}
