/*
 * Toggles a shelf offer on the shopping list and tracks the result as a like or an unlike. It may
 * first mark the clipping onboarding as seen. It then hands the toggle to
 * ToggleAddItemToShoppingListUseCase, moves the result onto the UI scheduler, and chooses the
 * event from the returned saved state. Premium shelf items add their tags, categories and
 * heart-animation state to the event, and failures are only logged, with no event sent.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.offers.domain.model.OfferListModel
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListOfferEventSource
import com.taltatia.zenrorix.tracking.ImpressionTrackingType
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLikeSource
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLiked
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferUnliked
import com.taltatia.settings.AppSettings

import io.reactivex.disposables.Disposable

class TrackOfferFavoriteClickUseCase(
    private val toggleAddItemToShoppingListUseCase: ToggleAddItemToShoppingListUseCase,
    private val appSettings: AppSettings,
    private val schedulersProvider: SchedulersProvider,
    private val trackingEventNotifier: TrackingEventNotifier
) {
    /**
     * Returns the subscription, so the caller owns its lifetime. Disposing it before the toggle
     * completes drops both the tracking event and the error log.
     */
    fun run(offerItem: OfferListModel, source: ShoppingListOfferEventSource): Disposable {
        // Only premium items that were drawing attention to the heart mark the onboarding as seen.
        // This happens before the toggle runs and does not depend on its outcome.
        if (offerItem is ShelfListItemModel.ShelfPremiumOfferItem && offerItem.drawAttentionToHeart) {
            appSettings.preferences.hasSeenOfferClippingOnboarding = true
        }

        // The item's id, brochure id and page identify the offer to toggle. The emitted value says
        // whether the offer is now on the list.
        return toggleAddItemToShoppingListUseCase.run(
            offerId = offerItem.id,
            brochureId = offerItem.brochureId,
            page = offerItem.page,
            source = source
        ).observeOn(schedulersProvider.ui).subscribe(
            { isSavedOnList ->
                if (isSavedOnList == true) {
                    // Only an explicit true counts as a like; false or null sends an unlike. For
                    // non-premium items, tags and categories are null and heartAnimated falls
                    // back to false.
                    trackingEventNotifier.notifyEvent(
                        BrochureOfferLiked(
                            brochureId = offerItem.brochureId,
                            offerId = offerItem.id,
                            source = BrochureOfferLikeSource.SHELF,
                            tags = (offerItem as? ShelfListItemModel.ShelfPremiumOfferItem)?.tags,
                            categories = (offerItem as? ShelfListItemModel.ShelfPremiumOfferItem)?.categories,
                            heartAnimated = (offerItem as? ShelfListItemModel.ShelfPremiumOfferItem)?.drawAttentionToHeart ?: false,
                            advertiserId = (offerItem as ImpressionTrackingType).publisherId
                        )
                    )
                } else {
                    // In both branches advertiserId is read as publisherId through a cast to
                    // ImpressionTrackingType, so the item is expected to implement that type.
                    trackingEventNotifier.notifyEvent(
                        BrochureOfferUnliked(
                            brochureId = offerItem.brochureId,
                            offerId = offerItem.id,
                            source = BrochureOfferLikeSource.SHELF,
                            tags = (offerItem as? ShelfListItemModel.ShelfPremiumOfferItem)?.tags,
                            categories = (offerItem as? ShelfListItemModel.ShelfPremiumOfferItem)?.categories,
                            heartAnimated = (offerItem as? ShelfListItemModel.ShelfPremiumOfferItem)?.drawAttentionToHeart ?: false,
                            advertiserId = (offerItem as ImpressionTrackingType).publisherId
                        )
                    )
                }
            },
            { e -> Hipster.e(e, "Could not toggle suggested offer to the shopping list").send() }
        )
    }
}
