/*
 * Shows the user's loyalty cards in a RecyclerView, one list_item_loyalty_program_big row per
 * MyCardViewModel. setMyLoyaltyCards compares the incoming list with the held list by record ID
 * and by content, dispatches the changes, then refills the held list. onBindViewHolder reads that
 * list by position. Each row shows the card name, either a bundled card icon or an image loaded
 * through ImageLoader, and a left background and dashed separator tinted from the card's image
 * background color. Clicks and long presses go to the OnClickListener, which only reaches rows
 * bound after it is set.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.images.ImageLoader;

import fr.taltatia.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adapter listing the user's loyalty cards.
 */
public class MyLoyaltyCardsAdapter extends RecyclerView.Adapter<MyLoyaltyCardsAdapter.ViewHolder> {

    /**
     * Kept as one list instance and refilled in place; its contents serve as the old list in the
     * next diff.
     */
    private final List<MyCardViewModel> loyaltyCards = new ArrayList<>();
    private final ImageLoader imageLoader;
    private OnClickListener onClickListener;
    /**
     * Taken from the parent's context when a holder is created; onBindViewHolder relies on it,
     * since RecyclerView creates a holder before binding it.
     */
    private Resources resources;

    MyLoyaltyCardsAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final Context context = parent.getContext();
        resources = context.getResources();
        return new ViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.list_item_loyalty_program_big, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyCardViewModel viewModel = loyaltyCards.get(position);
        holder.brandName.setText(viewModel.getName());

        final String imageUrl = viewModel.getImageUrl();
        // Only custom cards with a null or empty URL get the bundled icon; every other card goes
        // to the image loader, including a non-custom card with an empty URL.
        if (viewModel.isCustomCard() && TextUtils.isEmpty(imageUrl)) {
            holder.brandImage.setImageDrawable(ResourcesCompat.getDrawable(resources,
                    R.drawable.ic_card_icon, null));
        } else {
            imageLoader.loadUrl(imageUrl, holder.brandImage, null, null,
                    null, Boolean.TRUE, null, false);
        }

        // Color.parseColor throws IllegalArgumentException for a string it can't read, so
        // getImageBgColor must return a color such as "#RRGGBB"; MULTIPLY scales the drawable's
        // channels by that color.
        holder.leftBackgroundView.getBackground().setColorFilter(
                new PorterDuffColorFilter(Color.parseColor(viewModel.getImageBgColor()),
                        PorterDuff.Mode.MULTIPLY));

        final Drawable background = holder.dashedSeparatorView.getBackground();
        final int imageBgColor = Color.parseColor(viewModel.getImageBgColor());
        // A white card color gives the cardsBackground tint, and any other color gives white,
        // which under MULTIPLY leaves the separator unchanged. For example, "#FFFFFF" parses to
        // 0xFFFFFFFF and picks cardsBackground, while "#FF0000" picks white.
        background.setColorFilter(new PorterDuffColorFilter((imageBgColor == 0xFFFFFFFF) ?
                ResourcesCompat.getColor(resources, com.taltatia.styles.R.color.cardsBackground, null) : 0xFFFFFFFF,
                PorterDuff.Mode.MULTIPLY));

        // Handlers are attached only when a listener is already set. Each bind replaces the
        // handlers on a recycled row, so they capture the view model now at this position.
        if (onClickListener != null) {
            holder.itemView.setOnClickListener(v -> onCardClicked(viewModel, v));
            holder.itemView.setOnLongClickListener(v -> onCardLongClicked(viewModel, v));
        }
    }

    @Override
    public int getItemCount() {
        return loyaltyCards.size();
    }

    /**
     * Treats the argument as the new list and the current contents as the old one. After
     * RecyclerView is told which rows were inserted, removed, moved or changed, the new elements
     * are copied into the held list, and the caller's list object is not kept.
     */
    void setMyLoyaltyCards(List<MyCardViewModel> myLoyaltyCards) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new ViewModelListDiffCallback(myLoyaltyCards, this.loyaltyCards));
        diffResult.dispatchUpdatesTo(this);
        this.loyaltyCards.clear();
        this.loyaltyCards.addAll(myLoyaltyCards);
    }

    public void setOnClickListener(final OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void onCardClicked(final MyCardViewModel viewModel, final View v) {
        onClickListener.onClick(viewModel);
    }

    /**
     * Returning true marks the long press as handled, so no ordinary click follows it.
     */
    private boolean onCardLongClicked(final MyCardViewModel viewModel, final View v) {
        onClickListener.onLongPress(viewModel);
        return true;
    }

    public interface OnClickListener {
        void onClick(MyCardViewModel myCard);

        void onLongPress(MyCardViewModel myCard);
    }

    /**
     * Rows count as the same item when their record IDs are equal, and as unchanged when the whole
     * view models are equal. A null record ID in the old list makes areItemsTheSame throw
     * NullPointerException.
     */
    private static class ViewModelListDiffCallback extends DiffUtil.Callback {

        final List<MyCardViewModel> newList;
        final List<MyCardViewModel> oldList;

        ViewModelListDiffCallback(final List<MyCardViewModel> newList,
                                  final List<MyCardViewModel> oldList) {
            this.newList = newList;
            this.oldList = oldList;
        }

        @Override
        public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
            return (oldList.get(oldItemPosition).getRecordId()
                    .equals(newList.get(newItemPosition).getRecordId()));
        }

        @Override
        public Object getChangePayload(final int oldItemPosition, final int newItemPosition) {
            // The base implementation returns null, so a changed row is rebound in full rather
            // than with a partial payload.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }
    }

    /**
     * Holds the four row views, looked up once per inflated row; every bind writes into them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView brandName;
        final ImageView brandImage;
        final View leftBackgroundView;
        final View dashedSeparatorView;

        ViewHolder(final View itemView) {
            super(itemView);
            brandName = itemView.findViewById(R.id.loyaltyProgramItemName);
            brandImage = itemView.findViewById(R.id.loyaltyProgramItemImage);
            leftBackgroundView = itemView.findViewById(R.id.loyaltyProgramBackgroundLeft);
            dashedSeparatorView = itemView.findViewById(R.id.loyaltyProgramItemSeparator);
        }
    }
}
