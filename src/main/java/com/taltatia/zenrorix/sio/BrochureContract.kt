/*
 * Declares the brochure viewer's model-view-presenter contract as three nested interfaces: a View
 * that renders and navigates, a Presenter that takes the View's user and lifecycle events, and an
 * Interactor that supplies data. The Presenter is bound to its View through BasePresenter, and the
 * View is typed to its Presenter through BaseView. The Interactor returns RxJava Single, Flowable
 * and Observable streams for the Presenter to subscribe to. Interactor methods that trigger
 * actions, such as clipping or marking as read, return Unit.
 */
package com.taltatia.zenrorix.sio

import androidx.fragment.app.FragmentActivity

import com.taltatia.zenrorix.architecture.BasePresenter
import com.taltatia.zenrorix.architecture.BaseView
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.repository.offers.model.TrackableOffer
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel
import com.taltatia.zenrorix.sio.model.BrochureViewModel
import com.taltatia.zenrorix.sio.model.LinkoutViewModel
import com.taltatia.zenrorix.sio.model.OverlayOfferViewModel
import com.taltatia.zenrorix.sio.model.Quality
import com.taltatia.zenrorix.sio.model.VideoViewModel

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Pair

/**
 * Only groups the three role interfaces, so implementations refer to them as
 * BrochureContract.View, BrochureContract.Presenter and BrochureContract.Interactor.
 */
interface BrochureContract {

    /**
     * Every member returns Unit, so this side only receives commands and gives nothing back to the
     * caller.
     */
    interface View : BaseView<Presenter> {

        fun setLoading(loading: Boolean)
        /**
         * Opens on the given page with the already clipped offers supplied up front, so clipping
         * circles can be drawn with the first render.
         */
        fun showBrochure(brochureViewModel: BrochureViewModel, page: Int, clippedOffers: List<OverlayOfferViewModel>, hasOffers: Boolean)
        fun refreshClippings(clippings: List<OverlayOfferViewModel>)
        fun addBrochureClippingCircle(clipping: OverlayOfferViewModel)
        fun refreshLastPage()
        fun showPage(page: Int, animated: Boolean)
        fun showSimilarOffersTitle()
        fun showBrochureTitle(title: String, subtitle: String)
        fun showShoppingList()
        fun showSimilarBrochures()
        fun showPremiumView(publisherId: Long, publisherName: String, publisherLogoUrl: String, hasOffers: Boolean)
        fun enableBrochurePageScrolling(enabled: Boolean)
        fun showNextButton()
        fun hideNextButton()
        fun loadPublisherImage(url: String)
        fun revealBrochure()
        fun showVideo(brochureId: Long, videoViewModel: VideoViewModel)
        fun openBrochurePagesOverview(brochureId: Long, currentPage: Int, publisherId: Long)
        fun openStoreLocator()
        fun openOffer(offerId: String, brochureId: Long, pageNumber: Int, publisherName: String?)
        fun setStarIconFilled()
        fun setStarIconBordered()
        fun openLinkout(url: String)
        fun setOfferClipped(offerViewModel: OverlayOfferViewModel)
        fun setOfferUnClipped(offerViewModel: OverlayOfferViewModel)
        fun showErrorLoadingBrochure()
        fun setMenuItemsVisibility(isVisible: Boolean)
        /**
         * Takes a shorter set of source arguments than openBrochure below, which carries separate
         * element, feature, placement and ad format strings.
         */
        fun openBrochureWithoutAnimation(brochureId: Long, pageCount: Int, isDynamic: Boolean, sourceType: String, format: String, placement: String)
        fun openBrochure(brochureId: Long, pageCount: Int, isDynamic: Boolean, sourceType: String, sourceElement: String, sourceFeature: String, sourcePlacement: String, sourceAdFormat: String)
        fun displayDownloadMenuToolTip()
        fun displayOverflowMenuToolTip()
        fun startDownloadProcess(publisherName: String?)
    }

    /**
     * Besides event callbacks, this side exposes tracking state as properties, and callers can
     * read or set everything except brochureEngagementId.
     */
    interface Presenter : BasePresenter<View> {
        fun onShoppingListMenuItemClicked()
        fun onStoreLocationMenuItemClicked()

        fun onOfferClicked(overlayOfferViewModel: OverlayOfferViewModel)
        fun onPagesOverviewMenuItemClicked()

        fun onFavoriteMenuItemClicked(optedOutDialogContainer: FragmentActivity)
        fun onPageSelectedFromOverview(pageNumber: Int)
        /**
         * Only pageNumber and offerId have defaults, page 1 and null, so every other argument must
         * be passed even when it is null.
         */
        fun setBrochureIdAndPage(brochureId: Long, brochureEngagementId: String, brochureSearchId: String?, pageNumber: Int = 1, offerId: String? = null, pageType: String, adFormat: String?, placement: String?, feature: String?, element: String?)
        fun onDownloadClicked()
        fun onOfferDeeplinked(offerId: String, contentOrigin: String?, placement: String?, adFormat: String?, isOfferClickTracked: Boolean)
        fun saveClippingOffer(offerViewModel: OverlayOfferViewModel, viewMode: String)
        fun removeClippingCircleFromShoppingList(offerId: String)
        fun saveOfferToShoppingList(offerId: String, pageNumber: Int)
        fun onNextClicked()
        fun onBrochureEntryPageInitialized()
        fun brochureSelected(brochureId: Long, pageCount: Int, dynamic: Boolean, sourceType: String, sourceElement: String, sourceFeature: String, sourcePlacement: String, sourceAdFormat: String)
        /**
         * Has no setter on this interface, unlike brochureSource, referrer and campaignId below.
         */
        val brochureEngagementId: String
        var brochureSource: String
        var referrer: String?

        var campaignId: String?
        fun onBrochureInitialized(latitude: Double, longitude: Double, source: String, pageType: String, campaignChannel: String?, viewMode: String)
        fun onOfferRemovedFromShoppingList(offerId: String, pageNumber: Int)
        fun onOfferSavedToShoppingList(offerId: String, pageNumber: Int)

        fun onBrochureScrolled(firstVisiblePage: Int, lastVisiblePage: Int)
        /**
         * Reports a single page and the Quality it loaded at.
         */
        fun onBrochurePageLoaded(page: Int, quality: Quality)
        fun offersViewed(offerIds: List<String>)
        /**
         * Receives page count, current page and the brochure itself, and the View offers
         * setStarIconFilled and setStarIconBordered for the outcome.
         */
        fun configStarIcon(brochurePageCount: Int, currentBrochurePage: Int, brochureViewModel: BrochureViewModel)
        fun onBrochureExit()
        /**
         * Is readable and writable by callers, so both the presenter and its users can mark the
         * init event as tracked or read that mark.
         */
        var initEventTracked: Boolean
        fun onBrochureZoomed(zoomFactor: Float)
        fun onTapVideo(videoViewModel: VideoViewModel)
        fun onLongBrochureClick(page: Int, x: Float, y: Float)
        fun onLinkoutClicked(linkoutViewModel: LinkoutViewModel)
        /**
         * Defaults forceDisplay to false, so a plain call leaves the decision to the
         * implementation's own check.
         */
        fun displayOverflowIfNeeded(forceDisplay: Boolean = false)
        fun overflowToolTipDisplayed()
        fun onOverflowMenuClicked()
    }

    /**
     * Query methods return RxJava types that do their work when subscribed. The action methods
     * return Unit and give the caller no result to react to.
     */
    interface Interactor {
        fun isFavorited(favorable: Favorable): Single<Boolean>
        fun toggleFavorite(favorable: Favorable, optedOutDialogContainer: FragmentActivity)
        /**
         * Returns shopping list database rows, whereas getClippingsFor below returns overlay view
         * models and also needs the publisher name.
         */
        fun getClippingsForBrochure(brochureId: Long): Single<List<ShoppingListItemDatabaseModel>>
        fun getClippingsFor(brochureId: Long, publisherName: String): Single<List<OverlayOfferViewModel>>
        fun markBrochureAsRead(brochureId: Long, publisherId: Long, pageType: String)
        /**
         * All three arguments are nullable, so a caller can ask without a current brochure id or
         * location.
         */
        fun getNextBrochure(id: Long?, latitude: Double?, longitude: Double?): Flowable<SimilarBrochuresViewModel>
        fun getFavoritesObservable(): Observable<String>
        fun clipOffer(brochureId: Long, pageNumber: Int, offerId: String)
        fun unclipOffer(offerId: String, publisherId: Long)
        /**
         * Gives a Flowable of database rows, so the result can carry more than one value over
         * time, unlike the Single based loads.
         */
        fun addBrochureClipping(overlayOfferViewModel: OverlayOfferViewModel): Flowable<ShoppingListItemDatabaseModel>
        fun loadPersonalisedOffers(brochureId: Long): Single<List<TrackableOffer>>
        /**
         * Fetches the brochure and its overlay offers together as one Kotlin Pair, so a subscriber
         * gets both or the error.
         */
        fun loadBrochureAndOffers(brochureId: Long): Single<Pair<BrochureViewModel,List<OverlayOfferViewModel>>>
    }
}
