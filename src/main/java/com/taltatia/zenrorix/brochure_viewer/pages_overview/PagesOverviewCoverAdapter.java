/*
 * Binds a list of page previews to RecyclerView cells. Each cover image is loaded through the
 * ImageLoader, and the title is drawn red and underlined when the page is highlighted, white
 * otherwise. setItems swaps in a new list and refreshes every cell. A tap on a cell reports that
 * cell's model to the listener set through setCoverClickListener.
 */
package com.taltatia.zenrorix.brochure_viewer.pages_overview;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.images.ImageLoader;

import fr.taltatia.android.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapter for showing the grid with the pages of a brochure.
 */
public class PagesOverviewCoverAdapter extends RecyclerView.Adapter<PagesOverviewCoverViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setItems. setItems keeps the caller's list by
     * reference, so later changes to it show only after another refresh.
     */
    private List<PagePreviewViewModel> items;
    private PagePreviewClickListener mListener;
    private final ImageLoader imageLoader;

    @Inject
    PagesOverviewCoverAdapter(ImageLoader imageLoader) {
        this.items = new ArrayList<>();
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface PagePreviewClickListener {
        void onBrochurePreviewClicked(PagePreviewViewModel pagePreviewViewModel);
    }

    public void setCoverClickListener(PagePreviewClickListener listener) {
        this.mListener = listener;
    }

    public void setItems(List<PagePreviewViewModel> items) {
        this.items = items;
        // Redraws every cell, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final PagesOverviewCoverViewHolder holder, final int position) {
        final PagePreviewViewModel vm = items.get(position);
        imageLoader.loadUrl(vm.getCoverImageUrl(), holder.getCoverImageView(), false);
        holder.getCoverTextView().setText(vm.getTitle());

        if (vm.isHighlighted()) {
            holder.getCoverTextView().setTextColor(Color.RED);
            // setPaintFlags replaces all paint flags, so the else branch must reset them. Without
            // that, a recycled cell would keep the underline.
            holder.getCoverTextView().setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            holder.getCoverTextView().setTextColor(Color.WHITE);
            holder.getCoverTextView().setPaintFlags(Paint.LINEAR_TEXT_FLAG);
        }
        // The click handler reads the holder's position at click time rather than the bound
        // position, so it stays correct after items move.
        holder.getRootView().setOnClickListener(view -> onCoverClicked(holder, view));

    }

    @Override
    public PagesOverviewCoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PagesOverviewCoverViewHolder holder;

        View v = View.inflate(parent.getContext(), R.layout.shelf_pagesoverview_coveritem, null);
        holder = new PagesOverviewCoverViewHolder(v);

        return holder;
    }

    private void onCoverClicked(PagesOverviewCoverViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the cell is no longer tied to an item. Such clicks are dropped, as are
        // clicks when no listener is set.
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            mListener.onBrochurePreviewClicked(items.get(position));
        }
    }
}
