/*
 * Handles a tap on the heart of a premium offer shown on the shelf. It may first record in the
 * preferences that the offer-like onboarding was seen. It then toggles the offer on the shopping
 * list through the injected toggle use case. When the toggle reports its result on the UI
 * scheduler, it sends either a liked or an unliked tracking event built from the same offer
 * fields. The caller must keep and dispose the returned Disposable; a failed toggle is only logged
 * and produces no tracking event.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase;
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListOfferEventSource;
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLikeSource;
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLiked;
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferUnliked;
import com.taltatia.settings.AppSettings;

import io.reactivex.disposables.Disposable;

/**
 * Holds no state besides its four collaborators, so every call to run starts its own independent
 * subscription and calls do not affect one another.
 */
public final class TrackShelfPremiumOfferFavoriteClickUseCase {
    private final ToggleAddItemToShoppingListUseCase toggleAddItemToShoppingListUseCase;
    private final AppSettings appSettings;
    private final SchedulersProvider schedulersProvider;
    private final TrackingEventNotifier trackingEventNotifier;

    public TrackShelfPremiumOfferFavoriteClickUseCase(
            ToggleAddItemToShoppingListUseCase toggleAddItemToShoppingListUseCase,
            AppSettings appSettings,
            SchedulersProvider schedulersProvider,
            TrackingEventNotifier trackingEventNotifier
    ) {
        this.toggleAddItemToShoppingListUseCase = toggleAddItemToShoppingListUseCase;
        this.appSettings = appSettings;
        this.schedulersProvider = schedulersProvider;
        this.trackingEventNotifier = trackingEventNotifier;
    }

    /**
     * Toggles the given item on the shopping list, tracks the interaction and
     * - if the heart drew the user's attention to it - notifies the settings that the user has seen
     * the offer like onboarding.
     *
     * @param offerItem the offer item, where the offer was favorited from.
     */
    public final Disposable run(final ShelfListItemModel.ShelfPremiumOfferItem offerItem) {
        // The onboarding flag is written synchronously, before the toggle is even subscribed. It
        // therefore stays set even when the toggle later fails, and it is never cleared here when
        // the heart flag is false.
        if (offerItem.getDrawAttentionToHeart()) {
            appSettings.getPreferences().setHasSeenOfferLikeOnboarding(true);
        }

        // The offer id, brochure id and page, together with the PREMIUM_PANEL_ON_SHELF source,
        // identify the item for the toggle. observeOn moves both the result and the error
        // callbacks onto the UI scheduler, and the error callback logs through Hipster and sends
        // the report.
        return toggleAddItemToShoppingListUseCase
                .run(
                        offerItem.getId(),
                        offerItem.getBrochureId(),
                        offerItem.getPage(),
                        ShoppingListOfferEventSource.PREMIUM_PANEL_ON_SHELF
                )
                .observeOn(schedulersProvider.ui())
                .subscribe(
                        liked -> {
                            // Boolean.TRUE.equals is null-safe and matches only TRUE. For example,
                            // an emitted false leads to an unliked event, and an emitted true
                            // leads to a liked event.
                            if (Boolean.TRUE.equals(liked)) {
                                // The liked and unliked events take identical arguments with the
                                // SHELF source. getDrawAttentionToHeart is read again from the
                                // item, so it reports the item's flag rather than whether the
                                // preference was just written.
                                trackingEventNotifier.notifyEvent(new BrochureOfferLiked(
                                        offerItem.getBrochureId(),
                                        offerItem.getId(),
                                        BrochureOfferLikeSource.SHELF,
                                        offerItem.getTags(),
                                        offerItem.getCategories(),
                                        offerItem.getDrawAttentionToHeart(),
                                        offerItem.getTrackedPublisherId()
                                ));
                            } else {
                                trackingEventNotifier.notifyEvent(new BrochureOfferUnliked(
                                        offerItem.getBrochureId(),
                                        offerItem.getId(),
                                        BrochureOfferLikeSource.SHELF,
                                        offerItem.getTags(),
                                        offerItem.getCategories(),
                                        offerItem.getDrawAttentionToHeart(),
                                        offerItem.getTrackedPublisherId()
                                ));
                            }
                        },
                        e -> Hipster.e(e, "Could not toggle suggested offer to the shopping list").send()
                );
    }
}
