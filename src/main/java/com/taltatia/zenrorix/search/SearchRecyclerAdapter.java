/*
 * Feeds a RecyclerView a flat list in which each brochure group adds one header row followed by
 * one row per brochure. ItemWrapper turns each position into a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it: a header gets its label and
 * favourite toggle, and a card is filled by three injected binders. Clicks are handed to four
 * listener interfaces given to the constructor, so the hosting screen decides what each click
 * does. The header toggle state lives in favoriteCache, keyed by group type and id, so it survives
 * holder recycling. Injection runs inside the constructor, so the binders are set before any bind
 * call.
 */
package com.taltatia.zenrorix.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.cards.BrochureCardBinder;
import com.taltatia.common.cards.CardLocationInfoBinder;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.zenrorix.cards.BrochureCardWithFavoriteAndLocationViewHolder;
import com.taltatia.zenrorix.cards.CardFavoriteBinder;
import com.taltatia.zenrorix.cards.HeaderViewHolder;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.favorites.data.Favorable;
import com.taltatia.zenrorix.favorites.data.FavoriteType;

import fr.taltatia.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by ItemWrapper.getViewType for rows that carry a group, and used by getItemSpanSize
     * to stretch headers across the row.
     */
    private static final int VIEW_TYPE_HEADER = 1;

    /**
     * Returned for rows that carry a brochure; onCreateViewHolder reaches this case through its
     * default branch rather than by matching the value.
     */
    private static final int VIEW_TYPE_BROCHURE = 2;

    @Inject
    BrochureCardBinder brochureCardBinder;
    @Inject
    CardFavoriteBinder cardFavoriteBinder;
    @Inject
    CardLocationInfoBinder cardLocationInfoBinder;

    /**
     * Rows in display order, one wrapper per adapter position; a header wrapper holds only a group
     * and a brochure wrapper holds only a brochure.
     */
    private final List<ItemWrapper> dataSet = new ArrayList<>();
    /**
     * Maps a key such as "RETAILER-42" to the last state the user toggled on that header. clear()
     * leaves it untouched, so a group that is cleared and added again shows its earlier toggle
     * state.
     */
    final Map<String, Boolean> favoriteCache = new HashMap<>();

    private final Context context;
    /**
     * Number of grid columns; a header spans all of them.
     */
    private final int rowCount;
    private final OnCardItemClickListener onCardItemClickListener;
    private final OnFavoriteClickListener onFavoriteClickListener;
    private final OnLocationClickListener onLocationClickListener;
    private final OnAddFavoriteGroupClickListener onAddFavoriteGroupClickListener;

    SearchRecyclerAdapter(Context context, int rowCount, OnCardItemClickListener onCardItemClickListener, OnFavoriteClickListener onFavoriteClickListener, OnLocationClickListener onLocationClickListener, OnAddFavoriteGroupClickListener onAddFavoriteGroupClickListener) {
        this.context = context;
        this.rowCount = rowCount;
        this.onCardItemClickListener = onCardItemClickListener;
        this.onFavoriteClickListener = onFavoriteClickListener;
        this.onLocationClickListener = onLocationClickListener;
        this.onAddFavoriteGroupClickListener = onAddFavoriteGroupClickListener;
        // Fills the three @Inject binder fields, which onBindViewHolder dereferences for every
        // brochure row.
        AppDependencyInjection.getComponent(context).inject(this);
    }

    /**
     * Runs from the header toggle listener and stores the new state under the group key, so the
     * next bind of that header restores it.
     */
    private void updateFavoriteCache(final String groupKey, CompoundButton compoundButton, boolean isChecked) {
        Boolean previousState = favoriteCache.put(groupKey, Boolean.valueOf(isChecked));
    }

    private void dispatchAddFavoriteGroupClick(final @NonNull BrochureGroupVM brochureGroupVM) {
        onAddFavoriteGroupClickListener.onAddFavoriteGroupClicked(brochureGroupVM);
    }

    private void dispatchCardClick(final @NonNull BrochureCardWithFavoriteAndLocationViewHolder holder, final @NonNull SearchBrochureViewModel brochure, View view) {
        onCardItemClickListener.onCardClicked(holder, brochure);
    }

    /**
     * Swaps the favourite button for a progress bar before calling the listener; this method never
     * switches them back.
     */
    private void dispatchFavoriteClick(final @NonNull BrochureCardWithFavoriteAndLocationViewHolder holder, final @NonNull SearchBrochureViewModel brochure, View view) {
        holder.getProgressBar().setVisibility(View.VISIBLE);
        holder.getFavoriteButton().setVisibility(View.INVISIBLE);
        onFavoriteClickListener.onFavoriteClicked(holder, brochure);
    }

    private void dispatchLocationClick(final @NonNull BrochureCardWithFavoriteAndLocationViewHolder holder, final @NonNull SearchBrochureViewModel brochure, View view) {
        onLocationClickListener.onFavoriteClicked(holder, brochure);
    }

    /**
     * Adds a new group to the list of all brochures complete with header and items
     */
    void addBrochures(@NonNull final BrochureGroupVM brochureGroupVM) {
        // The header goes first and then each brochure, so a group with 3 brochures appends 4
        // rows, and a group with none appends a lone header.
        dataSet.add(new ItemWrapper(brochureGroupVM, null));
        for (SearchBrochureViewModel brochure : brochureGroupVM.getBrochures()) {
            dataSet.add(new ItemWrapper(null, brochure));
        }

        // Refreshes the whole list rather than only the inserted range.
        notifyDataSetChanged();
    }

    public void clear() {
        // Skips the refresh when there is nothing to remove.
        if (!dataSet.isEmpty()) {
            dataSet.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Defines how many columns item should take on a row
     *
     * @param position position of the item
     * @return number of columns taken
     */
    int getItemSpanSize(int position) {
        // With a rowCount of 2, a header takes both columns and each brochure takes one, so cards
        // sit two to a row under their header.
        return getItemViewType(position) == VIEW_TYPE_HEADER ? rowCount : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return dataSet.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder was built by onCreateViewHolder for this same view type, so the cast below
        // matches the row kind.
        if (dataSet.get(position).isHeaderItem()) {
            BrochureGroupVM brochureGroup = dataSet.get(position).getHeader();
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            String label = brochureGroup.getLabel();

            // An empty label falls back to the string resource search_header_more.
            if(label.equals("")){
                label = context.getString(R.string.search_header_more);
            }

            headerViewHolder.labelTextView.setText(label);
            // Visibility is reset on every bind because a recycled holder may still have the
            // favourite area hidden by the final else branch below.
            headerViewHolder.favouriteLayout.setVisibility(View.VISIBLE);
            headerViewHolder.favouriteView.setVisibility(View.VISIBLE);
            headerViewHolder.progressView.setVisibility(View.GONE);

            // mechanism to persist the original state of favorite as toggled by the user
            final boolean checked;
            // For example, type RETAILER with id 42 gives "RETAILER-42".
            final String cacheKey = brochureGroup.getType() + "-" + brochureGroup.getId();

            // removes the listener before setting it to avoid multiple calls
            headerViewHolder.favouriteView.setOnCheckedChangeListener(null);
            // The reference comparison works because the map only receives Boolean.valueOf
            // results, which are the shared TRUE and FALSE instances; a missing key yields null
            // and so unchecked.
            checked = favoriteCache.get(cacheKey) == Boolean.TRUE;
            // The listener is detached at this point, so this programmatic change does not write
            // back into the cache.
            headerViewHolder.favouriteView.setChecked(checked);
            headerViewHolder.favouriteView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                updateFavoriteCache(cacheKey, buttonView, isChecked);
            });

            // MALL, RETAILER and SECTOR groups sync by their id, QUERY and PARENT_TAG groups sync
            // as a SEARCH favourite by their label, and any other type hides the favourite area.
            if (FavoriteType.MALL.name().equalsIgnoreCase(brochureGroup.getType()) ||
                    FavoriteType.RETAILER.name().equalsIgnoreCase(brochureGroup.getType()) ||
                    FavoriteType.SECTOR.name().equalsIgnoreCase(brochureGroup.getType())) {
                headerViewHolder.favouriteView.syncFavorite(FavoriteType.valueOf(brochureGroup.getType()), brochureGroup.getId().toString());
            } else if (brochureGroup.getType().equals("QUERY") || brochureGroup.getType().equals("PARENT_TAG")) {
                headerViewHolder.favouriteView.syncFavorite(FavoriteType.SEARCH, brochureGroup.getLabel());
            } else {
                headerViewHolder.favouriteLayout.setVisibility(View.GONE);
            }

            // Forwards a header click to the add-favourite-group listener with this row's group.
            headerViewHolder.setClickListeners(() -> {
                dispatchAddFavoriteGroupClick(brochureGroup);
            }, null);

        } else {
            // A non-header row always carries a brochure, because addBrochures builds every
            // wrapper with exactly one of the two set.
            SearchBrochureViewModel brochure = dataSet.get(position).getItem();
            BrochureCardWithFavoriteAndLocationViewHolder brochureCardWithFavoriteAndLocationViewHolder = (BrochureCardWithFavoriteAndLocationViewHolder) holder;

            brochureCardWithFavoriteAndLocationViewHolder.setSearchBrochureViewModel(brochure);
            brochureCardBinder.bind(brochureCardWithFavoriteAndLocationViewHolder, brochure, false);
            // The favourite binder receives the brochure wrapped as a Favorable, whose type and
            // value come from the brochure's publisher.
            cardFavoriteBinder.bind(brochureCardWithFavoriteAndLocationViewHolder, new BrochureFavorable(brochure));

            cardLocationInfoBinder.bind(brochureCardWithFavoriteAndLocationViewHolder, brochure);

            // Screen readers hear the publisher name and group label, filled into the string
            // resource accessibility_searchresults_brochures.
            brochureCardWithFavoriteAndLocationViewHolder.itemView.setContentDescription(
                    context.getString(
                            R.string.accessibility_searchresults_brochures,
                            brochure.getPublisherName(),
                            brochure.getGroupLabel()
                    )
            );
            // All three click listeners are replaced on each bind, so a recycled holder reports
            // the brochure it now shows, not the one it showed before.
            brochureCardWithFavoriteAndLocationViewHolder.itemView.setOnClickListener(view -> {
                dispatchCardClick(brochureCardWithFavoriteAndLocationViewHolder, brochure, view);
            });
            brochureCardWithFavoriteAndLocationViewHolder.getFavoriteButton().setOnClickListener(view -> {
                dispatchFavoriteClick(brochureCardWithFavoriteAndLocationViewHolder, brochure, view);
            });
            brochureCardWithFavoriteAndLocationViewHolder.getLocationButton().setOnClickListener(view -> {
                dispatchLocationClick(brochureCardWithFavoriteAndLocationViewHolder, brochure, view);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any value other than VIEW_TYPE_HEADER falls through to the brochure card layout.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                final View header = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_reloaded_listgroup, parent, false);
                return new HeaderViewHolder(header);
            default:   // VIEW_TYPE_BROCHURE
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.grid_brochure_item, parent, false);
                // The card holder is tagged with FeatureName.SearchResults.
                return new BrochureCardWithFavoriteAndLocationViewHolder(view, FeatureName.SearchResults);
        }
    }

    /**
     * Receives a tap on a whole brochure card together with the holder that showed it.
     */
    public interface OnCardItemClickListener {
        void onCardClicked(final @NonNull BrochureCardWithFavoriteAndLocationViewHolder brochureCardWithFavoriteAndLocationViewHolder, final @NonNull SearchBrochureViewModel brochure);
    }

    /**
     * Called after the card's favourite button has been swapped for its progress bar.
     */
    public interface OnFavoriteClickListener {
        void onFavoriteClicked(final @NonNull BrochureCardWithFavoriteAndLocationViewHolder brochureCardWithFavoriteAndLocationViewHolder, final @NonNull SearchBrochureViewModel brochure);
    }

    public interface OnLocationClickListener {
        void onFavoriteClicked(final @NonNull BrochureCardWithFavoriteAndLocationViewHolder brochureCardWithFavoriteAndLocationViewHolder, final @NonNull SearchBrochureViewModel brochure);
    }

    /**
     * Receives the group of a tapped header.
     */
    public interface OnAddFavoriteGroupClickListener {
        void onAddFavoriteGroupClicked(final @NonNull BrochureGroupVM brochureGroup);
    }

    /**
     * Wrapper to keep track of the different items to be displayed in UI
     */
    @VisibleForTesting
    public static final class ItemWrapper {

        /**
         * Only mGroup is tested to tell the row kinds apart, so a wrapper that held both values
         * would count as a header.
         */
        private final BrochureGroupVM mGroup;
        private final SearchBrochureViewModel mItem;

        ItemWrapper(@Nullable final BrochureGroupVM brochureGroup,
                    @Nullable final SearchBrochureViewModel item) {
            mGroup = brochureGroup;
            mItem = item;
        }

        @Nullable
        public BrochureGroupVM getHeader() {
            return mGroup;
        }

        @Nullable
        public SearchBrochureViewModel getItem() {
            return mItem;
        }

        public int getViewType() {
            if (mGroup != null) {
                return VIEW_TYPE_HEADER;
            }

            return VIEW_TYPE_BROCHURE;
        }

        boolean isHeaderItem() {
            return mGroup != null;
        }
    }

    /**
     * Presents a brochure's publisher as a Favorable to cardFavoriteBinder; the favourite type is
     * the publisher type.
     */
    private static class BrochureFavorable implements Favorable {
        private final SearchBrochureViewModel searchBrochureViewModel;

        BrochureFavorable(final SearchBrochureViewModel searchBrochureViewModel) {
            this.searchBrochureViewModel = searchBrochureViewModel;
        }

        @Nullable
        @Override
        public String getFavoriteType() {
            return searchBrochureViewModel.getPublisherType();
        }

        @Nullable
        @Override
        public String getFavoriteValue() {
            // A MANUFACTURER publisher is identified by its name, and any other publisher by its
            // id as text; for example, id 42 becomes "42".
            if(searchBrochureViewModel.getPublisherType().equals("MANUFACTURER")){
                return searchBrochureViewModel.getPublisherName();
            } else {
                return String.valueOf(searchBrochureViewModel.getPublisherId());
            }
        }
    }
}
