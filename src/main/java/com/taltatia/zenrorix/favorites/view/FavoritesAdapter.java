/*
 * Shows a favorites list in a RecyclerView that mixes group header rows and brochure card rows,
 * chosen by the isGroupHeader flag of each ItemWrapperViewModel. getItemViewType picks the row
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the row to
 * bindHeader or bindFavorite. Taps on cards, location buttons, header delete and overflow controls
 * go to the presenter. A card tap also opens the brochure screen with a shared-element transition.
 * setPresenter and setActivity must be called before rows are tapped, because the click paths read
 * those fields without null checks.
 */
package com.taltatia.zenrorix.favorites.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.cards.BrochureCardBinder;
import com.taltatia.common.cards.CardLocationInfoBinder;
import com.taltatia.common.navigation.QuameBexIntentBuilder;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.zenrorix.brochures.BrochureThumbnailView;
import com.taltatia.zenrorix.brochures.BrochureViewModel;
import com.taltatia.zenrorix.cards.BrochureCardWithFavoriteAndLocationViewHolder;
import com.taltatia.zenrorix.cards.HeaderViewHolder;
import com.taltatia.zenrorix.favorites.FavoritesContract;
import com.taltatia.zenrorix.tracking.MediaPackagesManager;

import fr.taltatia.android.R;

import java.util.List;

import javax.inject.Inject;

public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header rows use 1 and card rows use 2. onCreateViewHolder and onBindViewHolder treat every
     * type other than 1 as a card, so a new row kind needs its own branch in both methods.
     */
    static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_FAVORITE = 2;

    private final BrochureCardBinder brochureCardBinder;
    private final CardLocationInfoBinder cardLocationInfoBinder;
    /**
     * Used as the launch context and as the source of the scene transition in openQuameBex. It is
     * set through setActivity.
     */
    private FragmentActivity activity;
    private FavoritesContract.Presenter presenter;
    /**
     * Kept as the same reference that was passed to setItems, so clear() also empties the caller's
     * list. A null list counts as zero rows.
     */
    private List<ItemWrapperViewModel> items;

    /**
     * Filled in by FavoritesAdapter_MembersInjector after construction, not by the constructor.
     * Each card registers itself with this tracker while it is bound.
     */
    @Inject
    ImpressionTracker impressionTracker;

    FavoritesAdapter(BrochureCardBinder brochureCardBinder, CardLocationInfoBinder cardLocationInfoBinder) {
        this.brochureCardBinder = brochureCardBinder;
        this.cardLocationInfoBinder = cardLocationInfoBinder;
    }

    /**
     * Both binders fill the holder from the same model. The preview image gets a transition name
     * built from the position. New click listeners replace the ones left from the holder's
     * previous row, so a recycled holder never opens an older brochure.
     */
    private void bindFavorite(RecyclerView.ViewHolder holder, int position) {
        final BrochureViewModel favorite = items.get(position).getFavorite();
        final BrochureCardWithFavoriteAndLocationViewHolder favoriteHolder = (BrochureCardWithFavoriteAndLocationViewHolder) holder;
        favoriteHolder.setBrochureViewModel(favorite);
        brochureCardBinder.bind(favoriteHolder, favorite, false);
        cardLocationInfoBinder.bind(favoriteHolder, favorite);
        // Position 3 gives "favorites_3". The same string is set on the view, passed to the scene
        // transition and put into the intent, so the shared element matches on both screens.
        final String transitionName = "favorites_" + position;
        ViewCompat.setTransitionName(favoriteHolder.getPreviewImage(), transitionName);
        favoriteHolder.getItemView().setOnClickListener((v) -> openQuameBex(favorite, favoriteHolder, transitionName, v));
        favoriteHolder.getLocationButton().setOnClickListener(v -> onLocationClicked(favorite, v));
        favoriteHolder.registerWith(impressionTracker);
    }

    /**
     * A null header still binds: the label becomes empty, the overflow indicator is hidden, and
     * delete and overflow taps still fire with null.
     */
    private void bindHeader(RecyclerView.ViewHolder holder, int position) {
        final HeaderViewHolder groupHolder = (HeaderViewHolder) holder;
        final FavoriteHeaderViewModel groupHeader = items.get(position).getGroupHeader();
        groupHolder.labelTextView.setText(groupHeader != null ? groupHeader.getText() : "");
        // Every bind resets the heart to checked and visible and hides the progress view, which
        // undoes what deleteFavoriteGroup showed on a recycled holder.
        groupHolder.favouriteView.setChecked(true);
        groupHolder.favouriteView.setVisibility(View.VISIBLE);
        groupHolder.progressView.setVisibility(View.GONE);
        // overflow button
        if (groupHeader != null && groupHeader.getHasOverflow()) {
            groupHolder.overflowIndicatorTextView.setVisibility(View.VISIBLE);
        } else {
            groupHolder.overflowIndicatorTextView.setVisibility(View.GONE);
        }
        groupHolder.setClickListeners(
                () -> deleteFavoriteGroup(groupHolder, groupHeader),
                () -> showGroupOverflow(groupHeader)
        );
    }

    /**
     * Does nothing for a null model. Otherwise it reports the click to the presenter first, then
     * starts the brochure screen with the preview image animating into it.
     */
    private void openQuameBex(BrochureViewModel favorite, BrochureCardWithFavoriteAndLocationViewHolder favoriteHolder, String transitionName, View v) {
        if (favorite != null) {
            presenter.onFavoriteClicked(favorite.getBrochureId());
            String previewImageUrl = favorite.getPreviewImageUrl();
            Intent intent;
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    favoriteHolder.getPreviewImage(),
                    transitionName);
            intent = new QuameBexIntentBuilder()
                    .setPage(favorite.getPage())
                    .setPageCount(favorite.getPageCount())
                    .setPageType("Ticker")
                    .setDynamicBrochure(favorite.isDynamic())
                    .setBrochureId(favorite.getBrochureId())
                    .setLocation(favorite.getLat(), favorite.getLng())
                    .setPreviewUrl(((favoriteHolder.getPreviewImage() instanceof BrochureThumbnailView) ?
                            ((BrochureThumbnailView) favoriteHolder.getPreviewImage()).getLastLoadedImageUrl() :
                            previewImageUrl))
                    .setTransitionName(transitionName)
                    .setSourceAdFormat(favorite.getFormat() == null ? MediaPackagesManager.INSTANCE.brochureAdFormat(0) : favorite.getFormat())
                    .setSourcePlacement(favorite.getPlacement() == null ? "ad_placement__shelf_sort_managed" : favorite.getPlacement())
                    .setSourceElement("brochure")
                    .setSourceFeature("favorites")
                    .build(activity);
            ContextCompat.startActivity(activity, intent, compat.toBundle());
        }
    }

    private void onLocationClicked(BrochureViewModel model, View v) {
        presenter.onLocationClick(model);
    }

    /**
     * Swaps the heart for a progress indicator before the presenter deletes the group. For a null
     * header the progress stays visible and nothing is deleted until the row is bound again.
     */
    private void deleteFavoriteGroup(HeaderViewHolder groupHolder, FavoriteHeaderViewModel groupHeader) {
        groupHolder.favouriteView.setVisibility(View.GONE);
        groupHolder.progressView.setVisibility(View.VISIBLE);
        if (groupHeader != null) {
            presenter.onDeleteFavorite(groupHeader, activity);
        }
    }

    private void showGroupOverflow(FavoriteHeaderViewModel groupHeader) {
        presenter.onShowOverflow(groupHeader != null ? groupHeader.getText() : "", groupHeader);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_HEADER) {
            holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_reloaded_listgroup, parent, false));
            ((HeaderViewHolder) holder).overflowIndicatorTextView.setText(R.string.overflow_button_text);
        } else {
            holder = new BrochureCardWithFavoriteAndLocationViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_brochure_item,
                            parent, false),
                    FeatureName.Favorites);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is derived again from the item, so the cast in bindHeader or bindFavorite
        // matches the holder onCreateViewHolder made for that type.
        int itemViewType = getItemViewType(position);
        if (itemViewType == VIEW_TYPE_HEADER) {
            bindHeader(holder, position);
        } else {
            bindFavorite(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Called only for positions below getItemCount, which is zero while items is null. The
        // unchecked get therefore runs only after a list is set.
        return items.get(position).isGroupHeader() ? VIEW_TYPE_HEADER : VIEW_TYPE_FAVORITE;
    }

    public void setItems(List<ItemWrapperViewModel> items) {
        this.items = items;
    }

    public void setPresenter(FavoritesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Empties the list in place and keeps the field pointing at it. It sends no change
     * notification itself.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    public List<ItemWrapperViewModel> getFavorites() {
        return items;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }
}
