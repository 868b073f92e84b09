/*
 * Shows a grid of brochures whose ids and page numbers arrive as one comma-separated argument, and
 * opens a brochure viewer when a card is tapped. onCreate injects dependencies and reads the
 * referrer, and onCreateView and onViewCreated find the views and build the BrochureCardsAdapter.
 * onActivityCreated then reads pageType and starts loadBrochures, which parses the argument,
 * fetches and enriches brochures on the IO scheduler and delivers the list on the UI scheduler.
 * showBrochures or showEmptyList switch between the grid, empty and error views. onBrochureClick
 * builds the viewer intent from the cached list and from favorite locations collected during
 * loading. The view callbacks must run before the load delivers, because the display methods use
 * the views and the adapter they create.
 */
package com.taltatia.zenrorix.navigation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.LongSparseArray;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.api.content.domain.model.BrochureIdWithPage;
import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.common.cards.BrochureSimpleCardView;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.navigation.QuameBexIntentBuilder;
import com.taltatia.common.network.model.Brochure;
import com.taltatia.common.toasts.StyledToastWrapper;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.zenrorix.brochures.BrochureThumbnailView;
import com.taltatia.zenrorix.brochures.FavoriteBrochureList;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.favorites.FavoriteBrochureResult;
import com.taltatia.zenrorix.favorites.mapper.BrochureAndPagePreviewToFavoriteBrochureResultMapper;
import com.taltatia.zenrorix.gcm.StatefulNotificationGenerator;
import com.taltatia.zenrorix.gcm.exceptions.BrochureLocationEmptyException;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelf.BrochureCardsAdapter;
import com.taltatia.zenrorix.tracking.MediaPackagesManager;

import fr.taltatia.android.R;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class ResultBrochuresFragment extends Fragment {
    @Inject
    StatefulNotificationGenerator notificationGenerator;
    @Inject
    BrochureRepository brochureRepository;
    @Inject
    FavoriteRepository favoriteRepository;
    @Inject
    TrackingEventNotifier trackingEventNotifier;
    @Inject
    SchedulersProvider schedulersProvider;
    @Inject
    BrochureViewStatsSettings brochureViewStatsSettings;
    @Inject
    BrochureAndPagePreviewToFavoriteBrochureResultMapper brochureMapper;
    @Inject
    ImpressionTracker impressionTracker;

    /**
     * These views are looked up in onCreateView and stay null until then. showBrochures and
     * showEmptyList assume they are set.
     */
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private LinearLayout emptyErrorView;
    private LinearLayout loadingView;

    /**
     * Holds the subscription of the current load, so onDestroyView can dispose it and stop a late
     * result from reaching released views.
     */
    @Nullable
    private Disposable disposable;
    /**
     * Hash of the list last shown. showBrochures skips redrawing when a new list has the same
     * hash, and showEmptyList resets it to 0 so that a following list is drawn unless its hash is
     * also 0.
     */
    private int previousDataHash;
    /**
     * The last loaded list. onBrochureClick reads it by adapter position, so its order must match
     * the data given to cardsAdapter.
     */
    private FavoriteBrochureList favoriteBrochures;
    /**
     * Location where each favorite brochure was created, keyed by brochure id
     */
    private final LongSparseArray<Pair<Double, Double>> favoriteBrochuresLocation = new LongSparseArray<>();
    /**
     * Created in onViewCreated; showBrochures hands it each new list.
     */
    private BrochureCardsAdapter cardsAdapter;
    /**
     * Read from the arguments in onActivityCreated. applyAdMetadata and onBrochureClick call
     * equals on it, so it must be non-null before they run.
     */
    private String pageType;
    private String referrer;

    /**
     * Overrides the read state of the brochure with the value
     * stored in BrochureViewStatsSettings
     */
    private void applyReadState(FavoriteBrochureResult result) throws Exception {
        result.getBrochure().setIsRead(
                brochureViewStatsSettings.isReadBrochure(result.getBrochure().getId()));
    }

    /**
     * Sets the ad format, placement and feature name that onBrochureClick later passes on. The
     * page number minus one goes to brochureAdFormat, so page 3 asks for index 2. Any pageType
     * other than "MultiNotification" gets the geofence placement and feature.
     */
    private void applyAdMetadata(FavoriteBrochureResult result) throws Exception {
        result.getBrochure().setAdFormat(MediaPackagesManager.INSTANCE.brochureAdFormat(result.getPageNr() - 1));
        result.getBrochure().setPlacement(pageType.equals("MultiNotification")
                ? "ad_placement__landing_page_favorites" : "ad_placement__landing_page_geofence");
        result.getBrochure()
                .setFeatureName(pageType.equals("MultiNotification")
                        ? FeatureName.MultiFavoritesNotification
                        : FeatureName.MultiGeofenceNotification);
    }

    /**
     * Starts its own subscription for each brochure and does not keep it. The location can
     * therefore arrive after the list is shown. On error the id gets no entry, and the error is
     * passed to Hipster.e.
     */
    private void loadFavoriteLocation(FavoriteBrochureResult result) throws Exception {
        favoriteRepository.getFavoriteCreationLocation(result.getBrochure().getId())
                .subscribe(latLng -> storeFavoriteLocation(result, latLng), Hipster::e);
    }

    /**
     * Caches the list before drawing it, because showBrochures and onBrochureClick both read the
     * field rather than a parameter.
     */
    private void onFavoriteBrochuresLoaded(FavoriteBrochureList favoriteBrochures)
            throws Exception {
        this.favoriteBrochures = favoriteBrochures;
        showBrochures();
    }

    /**
     * A missing argument bundle or a missing "brochureIds" entry shows the error view at once and
     * starts no load.
     */
    private void loadBrochures() {
        Bundle arguments = getArguments();
        String brochureIds = arguments != null ? arguments.getString("brochureIds") : null;
        if (brochureIds == null) {
            showEmptyList();
            return;
        }
        // Parsing sits inside fromCallable, so a malformed entry becomes a stream error that
        // reaches onLoadError instead of throwing here. After one repository call, the brochures
        // are emitted one at a time and mapped. The doOnNext steps then change each result in
        // place in the order read state, ad metadata, favorite location, and an exception in any
        // step also ends the load in onLoadError.
        disposable = Single.fromCallable(() -> {
            List<BrochureIdWithPage> brochureIdWithPages = new ArrayList<>();
            // Entries have the form id:page, so "12:1,40:3" gives brochure 12 at page 1 and
            // brochure 40 at page 3.
            String[] idPageGroups = brochureIds.split(",");
            for (String idPageGroup : idPageGroups) {
                String[] idPageGroupSplit = idPageGroup.split(":");
                // Only the first two parts are used, and any further ':' parts are ignored. An
                // entry with no ':' fails on index 1 and ends the whole load.
                brochureIdWithPages.add(new BrochureIdWithPage(Long.parseLong(idPageGroupSplit[0]),
                                                               Integer.parseInt(idPageGroupSplit[1])));
            }

            return brochureIdWithPages;
        })
                //Fetch brochures by its ids with provided pages
                .flatMap(brochureRepository::getBrochureAndPagePreviews)
                .flatMapObservable(Observable::fromIterable)
                .map(brochureMapper::map)
                .doOnNext(this::applyReadState)
                .doOnNext(this::applyAdMetadata)
                .doOnNext(this::loadFavoriteLocation)
                .toList()
                .map(FavoriteBrochureList::new)
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi())
                .subscribe(this::onFavoriteBrochuresLoaded, this::onLoadError);
    }

    /**
     * Every failure in parsing, fetching or enrichment ends here, so the user sees the error view
     * rather than a partial list.
     */
    private void onLoadError(Throwable error) throws Exception {
        Hipster.e(error).send();
        showEmptyList();
    }

    /**
     * The bundle is the only input: "brochureIds" and "pageType" drive loading, and "referrer" is
     * passed on to the viewer.
     */
    public static ResultBrochuresFragment newInstance(Bundle bundle) {
        ResultBrochuresFragment fragment = new ResultBrochuresFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keyed by brochure id, so when two entries share an id, the location stored later replaces
     * the earlier one.
     */
    private void storeFavoriteLocation(FavoriteBrochureResult result, Pair<Double, Double> latLng)
            throws Exception {
        Brochure brochure = result.getBrochure();
        favoriteBrochuresLocation.put(brochure.getId(), latLng);
    }

    /**
     * Does nothing for a position outside the cached list or when the fragment has no activity. A
     * null brochure shows an error toast instead of opening the viewer.
     */
    private void onBrochureClick(View view, int position) {
        if (favoriteBrochures == null || position >= favoriteBrochures.size()) {
            return;
        }

        Brochure brochure = favoriteBrochures.get(position).getBrochure();

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (brochure == null) {
            StyledToastWrapper.showText(requireContext(), view, R.string.brochure_error, StyledToastWrapper.Duration.SHORT);
            return;
        }
        // The name is built from the brochure id, so the shared-element transition can pair this
        // card with the viewer's target view.
        String transitionName = "result_brochure_" + brochure.getId();
        ViewCompat.setTransitionName(view, transitionName);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName);
        String previewImageUrl = brochure.getPreviewImageUrl();
        // Prefers the image the thumbnail actually loaded, so the transition starts from the
        // picture already on screen.
        if (view instanceof BrochureThumbnailView) {
            previewImageUrl = ((BrochureThumbnailView) view).getLastLoadedImageUrl();
        }

        // When applyAdMetadata left no format or placement, this falls back to format index 0 and
        // the geofence placement. The source feature is the geofence one whatever pageType is.
        QuameBexIntentBuilder intentBuilder = new QuameBexIntentBuilder()
                .setCameFrom(QuameBexIntentBuilder.CameFrom.Search)
                .setBrochureId(brochure.getId())
                .setPageCount(brochure.getPageCount())
                .setDynamicBrochure(brochure.getType() == Brochure.Type.DYNAMIC)
                .setPageType(pageType)
                .setPreviewUrl(previewImageUrl)
                .setTransitionName(transitionName)
                .setReferrer(referrer)
                .setPage(favoriteBrochures.get(position).getPageNr())
                .setSourceAdFormat(
                        brochure.getFormat() == null ?
                                MediaPackagesManager.INSTANCE.brochureAdFormat(0)
                                : brochure.getFormat()
                )
                .setSourcePlacement(brochure.getPlacement() == null ?
                        "ad_placement__landing_page_geofence"
                        : brochure.getPlacement())
                .setSourceElement("brochure")
                .setSourceFeature("multi_geofence_notification");

        // Only "MultiNotification" pages pass a location. If the location has not arrived or a
        // coordinate is null, the viewer still opens without it, and a warning carrying the
        // brochureIds argument is sent.
        if (pageType.equals("MultiNotification")) {
            Pair<Double, Double> latLng = favoriteBrochuresLocation.get(brochure.getId());
            if (latLng != null && latLng.first != null && latLng.second != null) {
                intentBuilder.setLocation(latLng.first, latLng.second);
            } else {
                Bundle arguments = getArguments();
                final String query = arguments != null ? arguments.getString("brochureIds") : "";
                final String ex = String.format("Missing Favorite Coordinates for Multi Notification \nFavoriteBrochuresQuery: %s", query);
                Hipster.w(new BrochureLocationEmptyException(ex)).send();

            }
        }
        // The options bundle carries the scene transition, so the tapped card animates into the
        // viewer.
        Intent brochureIntent = intentBuilder.build(activity);
        ContextCompat.startActivity(activity, brochureIntent, options.toBundle());
    }

    /**
     * Bridges the adapter's Kotlin click callback to onBrochureClick, unboxing the position.
     */
    private Unit handleBrochureItemClick(View brochureItemView, Integer itemPosition){
        onBrochureClick(brochureItemView, itemPosition);
        return null;
    }

    /**
     * Returns early when detached. Otherwise it hides the error and loading views and redraws only
     * when the list's hash changed. For 5 brochures it sets the adapter data and a plural subtitle
     * with count 5, which needs the host activity to be an AppCompatActivity for the cast. An
     * empty list instead fills the empty view with the search-result title and subtitle.
     */
    private void showBrochures() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        emptyErrorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        if (favoriteBrochures != null && previousDataHash != favoriteBrochures.hashCode()) {
            int brochureCount = favoriteBrochures.size();

            if (brochureCount != 0) {
                cardsAdapter.setData(favoriteBrochures);
                ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setSubtitle(getResources().getQuantityString(R.plurals.new_offers, brochureCount, brochureCount));
                }
                emptyView.setVisibility(View.GONE);
            } else {
                TextView label = emptyView.findViewById(R.id.empty_title);
                label.setText(R.string.search_result_title);
                label = emptyView.findViewById(R.id.empty_subtitle);
                label.setText(R.string.search_result_subtitle);
                emptyView.setVisibility(View.VISIBLE);
            }
            previousDataHash = favoriteBrochures.hashCode();
        }
    }

    /**
     * Used both for a missing argument and for load errors. It shows only the error view, detaches
     * the adapter from the grid and resets previousDataHash.
     */
    private void showEmptyList() {
        emptyErrorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        recyclerView.setAdapter(null);
        previousDataHash = 0;
    }

    /**
     * Loading starts only when arguments exist. Clearing the notification and calling
     * favoriteRepository.update(true) happen only on a fresh start, so recreating the fragment
     * from saved state does not repeat them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            pageType = getArguments().getString("pageType");
            loadBrochures();
        }

        if (savedInstanceState == null) {
            Hipster.d("clear notifications");
            notificationGenerator.clearNotification();
            favoriteRepository.update(true);
        }
    }

    /**
     * Injection has to happen here, before onActivityCreated and the click handling use the
     * injected fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDependencyInjection.getComponent(requireActivity()).inject(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            referrer = bundle.getString("referrer");
        }
    }

    /**
     * Only inflates the layout and finds the views. The layout manager and adapter are attached in
     * onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.brochure_gridview, container, false);

        recyclerView = view.findViewById(R.id.brochureGridView);

        emptyErrorView = view.findViewById(R.id.brochureGridErrorView);
        emptyView = view.findViewById(R.id.brochureGridEmptyView);
        loadingView = view.findViewById(R.id.brochureGridLoadingView);

        return view;
    }

    /**
     * Disposes the load before the view hierarchy goes away, so onFavoriteBrochuresLoaded or
     * onLoadError cannot run against released views.
     */
    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
        }

        super.onDestroyView();
    }

    /**
     * The LinearLayoutManager set first is replaced by a GridLayoutManager that uses the column
     * count from resources, so the grid decides the final layout.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        final int columns = getResources().getInteger(R.integer.grid_columns);
        cardsAdapter = new BrochureCardsAdapter(R.layout.grid_brochure_item,
                null,
                BrochureSimpleCardView.CardsStyle.LARGE_CARD,
                this::handleBrochureItemClick,
                impressionTracker);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));

        recyclerView.setAdapter(cardsAdapter);
    }
}
