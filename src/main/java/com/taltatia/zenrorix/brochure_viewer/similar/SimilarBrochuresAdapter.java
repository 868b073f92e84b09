/*
 * Binds similar brochure models to RecyclerView cells. Each cover image is loaded through the
 * ImageLoader, and the title is drawn red and underlined when the model is highlighted, white
 * otherwise. The source string given at construction is sent to the click listener with the tapped
 * model on every click. setItems swaps the whole list and redraws every cell.
 */
package com.taltatia.zenrorix.brochure_viewer.similar;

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
 * Adapter for showing the grid of similar brochures.
 */
public class SimilarBrochuresAdapter extends RecyclerView.Adapter<SimilarBrochuresViewHolder> {

    private List<SimilarBrochuresViewModel> items;
    private SimilarBrochureClickListener listener;
    private final ImageLoader imageLoader;
    /**
     * Fixed for the adapter's lifetime. Every click report carries this same value.
     */
    private final String source;

    @Inject
    SimilarBrochuresAdapter(ImageLoader imageLoader, String source) {
        this.items = new ArrayList<>();
        this.imageLoader = imageLoader;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<SimilarBrochuresViewModel> items) {
        this.items = items;
        // Refreshes every cell. The list is kept by reference, not copied.
        notifyDataSetChanged();
    }

    /**
     * Package-private, so only code in this package can register the listener.
     */
    void setSimilarBrochureClickListener(SimilarBrochureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final SimilarBrochuresViewHolder holder, final int position) {
        SimilarBrochuresViewModel vm = items.get(position);
        imageLoader.loadUrl(vm.getCoverImageUrl(), holder.getCoverImageView(), false);
        holder.getCoverTextView().setText(vm.getTitle());

        if (vm.getHighlighted()) {
            holder.getCoverTextView().setTextColor(Color.RED);
            // setPaintFlags replaces every flag, so the else branch resets them. Without that, a
            // reused cell would keep the underline.
            holder.getCoverTextView().setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            holder.getCoverTextView().setTextColor(Color.WHITE);
            holder.getCoverTextView().setPaintFlags(Paint.LINEAR_TEXT_FLAG);
        }
        // Position is read when the cell is clicked, not when it is bound, so a moved item reports
        // the right model.
        holder.getRootView().setOnClickListener(view -> onSimilarBrochureClicked(holder, view));
    }

    @Override
    public SimilarBrochuresViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimilarBrochuresViewHolder holder;

        View v = View.inflate(parent.getContext(), R.layout.simiar_brochures_item, null);
        holder = new SimilarBrochuresViewHolder(v);

        return holder;
    }

    private void onSimilarBrochureClicked(SimilarBrochuresViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // Clicks are dropped when no listener is set or when the cell no longer maps to an item.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onSimilarBrochureClicked(items.get(position), source);
        }
    }

    public interface SimilarBrochureClickListener {
        void onSimilarBrochureClicked(SimilarBrochuresViewModel similarBrochure, String source);
    }
}
