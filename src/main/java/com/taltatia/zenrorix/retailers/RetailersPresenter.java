/*
 * Loads shelf brochures, groups them into one retailer per publisher, sorts the retailers by name
 * and pushes them to the view, then handles card actions. The lifecycle order matters. onCreate
 * stores the view, and onCreateView subscribes to content and to location changes, where each
 * location change reloads. onResume subscribes to favorite changes, onPause disposes that
 * subscription, and onDestroyView disposes the other two. Loading runs on the io scheduler and
 * results arrive on the ui scheduler. Reloads always go through resubscribeToContent, which keeps
 * at most one content subscription alive.
 */
package com.taltatia.zenrorix.retailers;

import android.content.Context;

import com.taltatia.common.badges.Badge;
import com.taltatia.common.badges.BadgeParser;
import com.taltatia.location.domain.model.ToPrettyDistanceKt;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.api.portal.model.BadgeImageNetworkModel;
import com.taltatia.zenrorix.api.portal.model.BadgeNetworkModel;
import com.taltatia.zenrorix.api.portal.model.BrochureNetworkModel;
import com.taltatia.zenrorix.brochures.BrochureViewModel;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import fr.taltatia.android.R;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RetailersPresenter implements Retailers.Presenter {

    private final Context context;
    private final LocationHelper locationHelper;
    private final Retailers.Interactor retailersInteractor;
    private final SchedulersProvider schedulersProvider;
    /**
     * Set in onCreate; every subscription callback and card handler below dereferences it.
     */
    private Retailers.View retailersView;
    /**
     * Replaced on each reload; it always refers to the most recent content subscription.
     */
    private Disposable retailersDisposable;
    private Disposable locationChangeDisposable;
    private Disposable favoriteChangeDisposable;

    RetailersPresenter(Context context,
                       Retailers.Interactor retailersInteractor,
                       LocationHelper locationHelper,
                       SchedulersProvider schedulersProvider) {
        this.context = context;
        this.retailersInteractor = retailersInteractor;
        this.locationHelper = locationHelper;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Keeps, for each badge, every image whose type equals the type chosen for the screen density.
     * If the density maps to type T and a badge has images of types T and U, one Badge is added
     * with the badge's position and the T image's path. A badge with no T image adds nothing, and
     * one with two T images adds two entries. A null input gives an empty list.
     */
    private List<Badge> constructBadgeModel(List<BadgeNetworkModel> badgesNetworkResponse) {
        if (badgesNetworkResponse == null) {
            return Collections.emptyList();
        }

        final int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        final String bestMatchType = BadgeParser.getTypeForDensity(densityDpi);
        final List<Badge> validBadgesForCurrentDpi = new ArrayList<>();

        for (BadgeNetworkModel badgeNetworkResponse : badgesNetworkResponse) {
            for (BadgeImageNetworkModel badgeNetworkImage : badgeNetworkResponse.getImages()) {
                if (bestMatchType.equals(badgeNetworkImage.getType())) {
                    validBadgesForCurrentDpi.add(new Badge(badgeNetworkResponse.getPosition(), badgeNetworkImage.getPath()));
                }
            }
        }

        return validBadgesForCurrentDpi;
    }

    private void resubscribeToContent() {
        // Disposing the old subscription first means an older, slower request can no longer
        // deliver its result after the new one and overwrite it.
        if (retailersDisposable != null && !retailersDisposable.isDisposed()) {
            retailersDisposable.dispose();
        }

        subscribeToContent();
    }

    private void subscribeToContent() {
        // One retailer per publisher, built from all of that publisher's brochures
        Observable<RetailersViewModel> observable = retailersInteractor.getBrochures().toFlowable()
                .flatMap(Flowable::fromIterable)
                .groupBy(BrochureNetworkModel::getPublisherId)
                .toObservable()
                .flatMap(brochureNetworkResponseFlowable -> brochureNetworkResponseFlowable.toList().toObservable())
                .filter(list -> !list.isEmpty())
                .map(list -> {
                    // Every brochure in the group has the same publisher id, so the first one
                    // supplies the retailer-level fields. For example, brochures A and C from
                    // publisher 7 and B from publisher 3 yield two retailers: publisher 7 with A
                    // and C, and publisher 3 with B.
                    BrochureNetworkModel brochureNetworkModel = list.get(0);
                    ArrayList<BrochureViewModel> brochureViewModels = new ArrayList<>(list.size());
                    for (BrochureNetworkModel brochureNetwork : list) {
                        // The preview URL is looked up by the key stored in the
                        // legacy_preview_size string resource. The dynamic flag is true only for
                        // type "DYNAMIC", and the fragment later passes it into the viewer intent.
                        BrochureViewModel brochureViewModel = new BrochureViewModel(
                                brochureNetwork.getId(),
                                brochureNetwork.getPageCount(),
                                brochureNetwork.getPublisherId(),
                                brochureNetwork.getPublisherName(),
                                brochureNetwork.getPublisherType(),
                                brochureNetwork.getPreviewUrls().get(context.getString(R.string.legacy_preview_size)),
                                brochureNetwork.getPublishedFrom(),
                                brochureNetwork.getValidFrom(),
                                brochureNetwork.getValidUntil(),
                                ToPrettyDistanceKt.toPrettyDistance(brochureNetwork.getMinDistance().doubleValue()),
                                0,
                                0,
                                0,
                                constructBadgeModel(brochureNetwork.getBadges()),
                                brochureNetwork.getShouldHideValidity(),
                                "DYNAMIC".equals(brochureNetwork.getType()),
                                "",
                                "",
                                ""
                        );
                        brochureViewModels.add(brochureViewModel);
                    }
                    // The icon uses the "icon_448x314" key. The retailer's raw and formatted
                    // distance both come from the first brochure in the group, not from a minimum
                    // over the group.
                    return new RetailersViewModel(
                            brochureNetworkModel.getPublisherId(),
                            brochureNetworkModel.getPublisherName(),
                            brochureNetworkModel.getPublisherIconUrls().get("icon_448x314"),
                            brochureNetworkModel.getPublisherType(),
                            brochureNetworkModel.getMinDistance(),
                            ToPrettyDistanceKt.toPrettyDistance(brochureNetworkModel.getMinDistance()),
                            brochureViewModels
                    );
                });

        // toSortedList waits for every group to complete and then emits a single list, ordered by
        // publisher name ignoring case, so "aldi" sorts before "Bio". An empty list shows the
        // empty view. Any error in the chain is logged and shows the network error view.
        retailersDisposable = observable
                .toSortedList((storeViewModel, otherStoreViewModel) -> storeViewModel.getPublisherName().compareToIgnoreCase(otherStoreViewModel.getPublisherName()))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(retailers -> {
                    if (retailers.isEmpty()) {
                        retailersView.showEmptyView();
                    } else {
                        retailersView.showRetailers(retailers);
                    }
                }, throwable -> {
                    Hipster.e(throwable);
                    retailersView.showNetworkErrorView();
                });
    }

    @Override
    public void onCardClick(RetailersViewModel retailerViewModel) {
        String publisherName = retailerViewModel.getPublisherName();
        // A retailer with exactly one brochure opens it directly; any other count opens the
        // brochure list for that publisher.
        if (retailerViewModel.getBrochureResponseList().size() == 1) {
            retailersView.startQuameBex(retailerViewModel.getBrochureResponseList().get(0));
        } else {
            retailersView.startBrochuresActivity(publisherName, retailerViewModel.getBrochureResponseList());
        }
    }

    @Override
    public void onCardFavoriteClick(RetailersViewModel retailerViewModel) {
        // The retailer view model itself is passed as the Favorable, with the activity obtained
        // from the view.
        retailersInteractor.toggleFavorite(retailerViewModel, retailersView.getActivity());
    }

    @Override
    public void onCardLocationClicked(RetailersViewModel retailerViewModel) {
        // getFavoriteType must not be null here. A "MALL" retailer opens the mall screen by
        // publisher id; any other type opens the store finder with the first brochure's id and the
        // publisher name.
        if (retailerViewModel.getFavoriteType().equals("MALL")) {
            retailersView.openMallDetailFragment(retailerViewModel.getPublisherId());
        } else {
            retailersView.openBrochureRetailerDetails(retailerViewModel.getBrochureResponseList().get(0).getId(), retailerViewModel.getPublisherName());
        }
    }

    @Override
    public void onCreate(Retailers.View retailersView) {
        // Must run before onCreateView, because the subscriptions started there report back
        // through this view.
        this.retailersView = retailersView;
    }

    @Override
    public void onCreateView() {
        subscribeToContent();

        // An error notification is logged and sent, and every other notification reloads the
        // retailers for the new location.
        locationChangeDisposable = locationHelper.getUserLocationChangeObservable()
                .subscribe(notification -> {
                    if (notification.isOnError()) {
                        Hipster.e(notification.getError()).send();
                    } else {
                        resubscribeToContent();
                    }
                });
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDestroyView() {
        // Both disposables are set in onCreateView, so this relies on onCreateView having run for
        // the same view.
        retailersDisposable.dispose();
        locationChangeDisposable.dispose();
    }

    @Override
    public void onPause() {
        // Set in onResume; disposing it here stops favorite changes from reaching the paused
        // fragment.
        favoriteChangeDisposable.dispose();
    }

    @Override
    public void onReloadButtonPressed() {
        // The loading state is shown first; the reload's result then replaces it through
        // showRetailers, showEmptyView or showNetworkErrorView.
        retailersView.showLoadingIndication();
        resubscribeToContent();
    }

    @Override
    public void onResume() {
        // Every emitted favorite type triggers a full rebind of the grid; errors are only logged.
        favoriteChangeDisposable = retailersInteractor.getFavoriteChangeObservable()
                .subscribe(
                        favoriteType -> retailersView.notifyUpdate(),
                        Hipster::e
                );
        // Refresh right away instead of waiting for the first favorite change
        retailersView.notifyUpdate();
    }

    @Override
    public void onSwipeToRefresh() {
        // Same path as the reload button: loading state, then a fresh subscription that cancels
        // any request still running.
        retailersView.showLoadingIndication();
        resubscribeToContent();
    }

}
