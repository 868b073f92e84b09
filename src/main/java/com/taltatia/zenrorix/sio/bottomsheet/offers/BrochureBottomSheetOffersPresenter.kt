/*
 * Drives the offers bottom sheet. Setting brochureId starts a load through the interactor, whose
 * result either fills the view or hides it. Clip and like callbacks from the adapter toggle
 * shopping-list entries or send tracking events. setView must run before any load result or
 * callback arrives, because view is lateinit, and destroy cancels pending work.
 */
package com.taltatia.zenrorix.sio.bottomsheet.offers

import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.tracking.events4.OfferPlacement
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.sio.bottomsheet.offers.BrochureBottomSheetOffersContract.Companion.INVALID_BROCHURE_ID
import com.taltatia.zenrorix.sio.bottomsheet.offers.domain.model.BottomSheetSmallOfferModel
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLikeSource
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLiked
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferUnliked

import io.reactivex.disposables.Disposable
import kotlinx.coroutines.rx2.rxSingle

import kotlin.properties.Delegates

/**
 * Presenter responsible for all logic related to offers in personalised premium experience panel.
 */
class BrochureBottomSheetOffersPresenter(
    private val bottomSheetInteractor: BrochureBottomSheetOffersInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val toggleAddItemToShoppingListUseCase: ToggleShoppingListItemUseCase,
    private val trackingEventNotifier: TrackingEventNotifier
) : BrochureBottomSheetOffersContract.Presenter {

    /**
     * Set only through setView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var view: BrochureBottomSheetOffersContract.View

    /**
     * Holds the latest toggle, so a new clip or destroy cancels the one before it.
     */
    private var toggleAddItemToShoppingListDisposable: Disposable? = null

    private var loadOffersDisposable: Disposable? = null

    /**
     * Vetoable: INVALID_BROCHURE_ID is refused and the previous id is kept, while any other value,
     * even the current one, is accepted and reloads.
     */
    override var brochureId: Long by Delegates.vetoable(INVALID_BROCHURE_ID) { _, _, newValue ->
        if (newValue != INVALID_BROCHURE_ID) {
            // Cancels an earlier load so that a late result for an old brochure cannot overwrite
            // the view.
            loadOffersDisposable?.dispose()
            loadOffersDisposable = bottomSheetInteractor.loadSolveRio(newValue)
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.ui)
                .subscribe(
                    { offers ->
                        when {
                            // An empty result hides the sheet rather than showing an empty list.
                            offers.isNullOrEmpty() -> view.hideSelf()
                            else -> view.offers = offers
                        }
                    }, { error ->
                        view.hideSelf()
                        Hipster.e(error)
                    }
                )
        }
        newValue != INVALID_BROCHURE_ID
    }

    /**
     * Nothing to start here; loading begins only when brochureId is set.
     */
    override fun init() {}

    override fun destroy() {
        // Cancels any offers load and shopping-list toggle still in flight.
        loadOffersDisposable?.dispose()
        toggleAddItemToShoppingListDisposable?.dispose()
    }

    /**
     * clipOffer is not read; the use case is asked to toggle the offer by id whatever the flag
     * says.
     */
    override fun onOfferClip(offer: BottomSheetSmallOfferModel, clipOffer: Boolean) {
        toggleAddItemToShoppingListDisposable?.dispose()
        toggleAddItemToShoppingListDisposable = rxSingle {
            val offerContext = OfferContext(OfferId(offer.id), BrochureId(offer.brochureId.toString()), offer.page)
            // getOrThrow turns a failed Result into an error of the Single, which is logged and
            // sent. Success needs no view update.
            toggleAddItemToShoppingListUseCase.toggleByOfferId(offerContext, source = OfferPlacement.PREMIUM_PANEL_INSIDE_BOTH_BV).getOrThrow()
        }.subscribe(
            { },
            { e -> Hipster.e(e, "Could not save offer from premium experience panel").send() }
        )
    }

    /**
     * Only records a tracking event and changes no state. heartAnimated is always false, and the
     * source is always the brochure viewer.
     */
    override fun onOfferLiked(singleItemOffer: BottomSheetSmallOfferModel) {
        trackingEventNotifier.notifyEvent(
            BrochureOfferLiked(
                brochureId = singleItemOffer.brochureId,
                offerId = singleItemOffer.id,
                source = BrochureOfferLikeSource.BROCHURE_VIEWER,
                tags = singleItemOffer.tags,
                categories = singleItemOffer.categories,
                heartAnimated = false,
                advertiserId = singleItemOffer.publisherId
            )
        )
    }

    /**
     * Mirrors onOfferLiked with the unlike event and the same fields.
     */
    override fun onOfferUnliked(singleItemOffer: BottomSheetSmallOfferModel) {
        trackingEventNotifier.notifyEvent(
            BrochureOfferUnliked(
                brochureId = singleItemOffer.brochureId,
                offerId = singleItemOffer.id,
                source = BrochureOfferLikeSource.BROCHURE_VIEWER,
                tags = singleItemOffer.tags,
                categories = singleItemOffer.categories,
                heartAnimated = false,
                advertiserId = singleItemOffer.publisherId
            )
        )
    }

    /**
     * Replaces the view, so later results go to the newest view set.
     */
    override fun setView(view: BrochureBottomSheetOffersContract.View) {
        this.view = view
    }
}
