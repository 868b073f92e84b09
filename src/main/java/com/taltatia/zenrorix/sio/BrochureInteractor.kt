/*
 * Loads a brochure's metadata, pages, offers and shopping-list items and turns them into viewer
 * models, and handles the viewer's actions: clipping and unclipping offers, favourites, and read
 * marks. Data comes from repositories through Rx chains; coroutine calls are wrapped with
 * rxSingle, rxMaybe or rxCompletable. Most chains subscribe on the io scheduler, and several
 * deliver results on the ui scheduler. Shopping-list items are converted between
 * ShoppingListItemDatabaseModel and the app's ListItem through ShoppingListItemEntity and
 * ClippingEntity. Some collaborators are looked up from Koin at call time, and several action
 * methods subscribe internally and only log failures.
 */
package com.taltatia.zenrorix.sio

import android.annotation.SuppressLint
import android.content.Context
import com.taltatia.common.toasts.StyledToastWrapper
import fr.taltatia.android.R
import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.brochure9.parseSearchTarget
import app.clipping.ClippingEntity
import app.clipping.ShoppingListItemEntity
import app.clipping.toApiModel
import app.clipping.toCacheModel
import app.favorites2.FavoriteAdder
import app.favorites2.LocaleProvider
import app.impression.ImpressionSection
import app.shoppinglist.domain.ListItem
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.tracking.events4.OfferPlacement
import com.taltatia.settings.AppSettings
import optout.ShowInternalTrackingOptOutDialogUseCase
import shoppinglist.sync.ShoppingListRepository

import androidx.fragment.app.FragmentActivity

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.api.content.domain.repository.OfferRepository
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.FavoriteOriginType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.common.util.toDate
import com.taltatia.common.utils.BrochureViewEntry
import com.taltatia.common.utils.BrochureViewStatsSettings
import com.taltatia.common.utils.DateHelper
import com.taltatia.common.utils.ValidityFormatter
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.favorites.data.SimpleFavorable
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository
import com.taltatia.zenrorix.repository.brochures.PublisherIdToPublisherLogoUrlMapper
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.repository.offers.OffersRepository
import com.taltatia.zenrorix.repository.offers.model.TrackableOffer
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManager
import com.taltatia.zenrorix.shoppinglist.database.model.Clipping
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListItemDeletedFromOfferEvent
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListOfferEventSource
import com.taltatia.zenrorix.sio.domain.exception.BrochureExpiredException
import com.taltatia.zenrorix.sio.model.BrochurePageViewModel
import com.taltatia.zenrorix.sio.model.BrochureViewModel
import com.taltatia.zenrorix.sio.model.LinkoutViewModel
import com.taltatia.zenrorix.sio.model.OverlayOfferViewModel
import com.taltatia.zenrorix.sio.model.VideoViewModel
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewExternalTrackingUrlsLoaded
import com.taltatia.model.Brochure
import com.taltatia.model.BrochurePage
import com.taltatia.model.BrochurePreview
import com.taltatia.model.Offer
import com.taltatia.model.Publisher

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle
import org.koin.java.KoinJavaComponent

import java.text.ParseException
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Holds no mutable fields of its own, so no state is carried between calls; read flags live in
 * brochureViewStatsSettings and favourites in the repositories.
 */
class BrochureInteractor(
    private val brochureRepository: BrochureRepository,
    private val brochuresRepository: BrochuresRepository,
    private val offerRepository: OfferRepository,
    private val offersRepository: OffersRepository,
    private val schedulersProvider: SchedulersProvider,
    private val brochureViewStatsSettings: BrochureViewStatsSettings,
    private val favoriteRepository: FavoriteRepository,
    private val shoppingListRepository: ShoppingListRepository,
    private val validityFormatter: ValidityFormatter,
    private val publisherIdToPublisherLogoUrlMapper: PublisherIdToPublisherLogoUrlMapper,
    private val imageUrlMapper: ImageUrlMapper,
    private val nextBrochureManager: QuameBexNextBrochureManager,
    private val toggleAddItemToShoppingListUseCase: ToggleShoppingListItemUseCase,
    private val trackingEventNotifier: TrackingEventNotifier,
) : BrochureContract.Interactor {

    companion object {
        /**
         * Exact pixel size preferred for a page's shopping-list thumbnail in addBrochureClipping;
         * width and height must both match, or the page's first image is used instead.
         */
        const val BROCHURE_PAGE_IMAGE_WIDTH_FOR_SHOPPING_LIST = 320
        const val BROCHURE_PAGE_IMAGE_HEIGHT_FOR_SHOPPING_LIST = 480
    }

    /**
     * Pairs the favourite type from publisherTypeToFavoriteType with getFavoriteValue, e.g. a
     * RETAILER with id 42 becomes (RETAILER, "42"); loadBrochureAndOffers checks this pair to set
     * isFavorited.
     */
    private fun Publisher.asFavorable(): Favorable =
        SimpleFavorable(publisherTypeToFavoriteType(this.type), getFavoriteValue(this))

    /**
     * Manufacturers are keyed by name and every other type by id as text, e.g. MANUFACTURER "Acme"
     * gives "Acme" and a MALL with id 7 gives "7"; the same value goes into BrochureViewModel, so
     * later toggles use the key that was checked.
     */
    private fun getFavoriteValue(publisher: Publisher): String {
        return when (publisher.type) {
            "MANUFACTURER" -> publisher.name
            else -> publisher.id.toString()
        }
    }

    /**
     * One view model per linkout of this page, in list order, each stamped with the caller's
     * brochure id and this page's number.
     */
    private fun BrochurePage.mapLinkouts(brochureId: Long): List<LinkoutViewModel> =
        this.linkouts.map { linkout ->
            LinkoutViewModel(
                id = linkout.id,
                brochureId = brochureId,
                page = this.page,
                x = linkout.x,
                y = linkout.y,
                url = linkout.url,
            )
        }

    /**
     * Keeps only the offers whose page equals this page's number; calling it once per page spreads
     * one flat offer list over the pages, and an offer whose page matches no page appears nowhere.
     */
    private fun mapOffers(offerList: List<Offer>, brochurePage: BrochurePage): List<OverlayOfferViewModel> {
        return offerList.filter { it.page == brochurePage.page }.map { offer ->
            OverlayOfferViewModel(
                id = offer.id,
                brochureId = offer.brochureId,
                page = offer.page,
                name = offer.name,
                x = offer.x,
                y = offer.y,
                width = offer.width,
                height = offer.height,
                publisher = offer.brandName,
                publisherId = offer.publisherId
            )
        }
    }

    /**
     * Rebuilds an overlay from a stored item so the viewer can draw its clipped area. Missing
     * clipping fields fall back to offer id "-1", page 0 and 0f geometry, so an item without
     * geometry becomes a zero-size box at the origin on page 0.
     */
    private fun mapTo(item: ShoppingListItemDatabaseModel, brochurePageId: Long, brandName: String): OverlayOfferViewModel {
        val clipping = item.clipping

        return OverlayOfferViewModel(
            id = clipping.offerId ?: "-1",
            brochureId = brochurePageId,
            page = clipping.pageNumber ?: 0,
            name = item.title,
            x = clipping.left ?: 0f,
            y = clipping.top ?: 0f,
            width = clipping.width ?: 0f,
            height = clipping.height ?: 0f,
            publisher = brandName,
            publisherId = clipping.publisherId
        )
    }

    /**
     * The viewer's clippings and markers are in the older item type, the app's shopping list keeps
     * its own: these convert through the app's row type, which has the older one's fields.
     */
    private fun ShoppingListItemDatabaseModel.toListItem(): ListItem = ShoppingListItemEntity(
        id, uuid, title, isChecked, shouldBeDeleted, imageUrl,
        clipping.let { c ->
            ClippingEntity(
                c.publisherId?.toString(), c.publisherName, c.brochureId?.toString(), c.pageNumber, c.top, c.left, c.width, c.height,
                c.offerId, c.expireDate?.toInstant()?.atZone(ZoneId.systemDefault()), c.originalPrice, c.reducedPrice, false, null,
                c.currency, c.expireNotificationEnabled, c.expireNotificationShown,
            )
        },
        lastUpdateTimestamp,
    ).toCacheModel()

    /**
     * Reverse of toListItem through the app's API model: string ids are parsed back to Long, so a
     * non-numeric id becomes null, and the zoned expiry becomes a Date again. ClippingEntity
     * values that Clipping has no field for are dropped.
     */
    private fun ListItem.toDatabaseModel(): ShoppingListItemDatabaseModel = toApiModel().let { e ->
        val c = e.clipping
        ShoppingListItemDatabaseModel(
            e.id, e.uuid, e.title, e.isChecked, e.shouldBeDeleted, e.imageUrl,
            Clipping(
                c.publisherId?.toLongOrNull(), c.publisherName, c.brochureId?.toLongOrNull(), c.pageNumber, c.top, c.left, c.width, c.height,
                c.offerId, c.expireDate?.let { Date.from(it.toInstant()) }, c.originalPrice, c.reducedPrice, c.currency,
                c.expireNotificationEnabled, c.expireNotificationShown,
            ),
            e.lastUpdateTimestamp,
        )
    }

    /** This brochure's items on the app's shopping list (the one its shopping list screen shows). */
    private fun clippingsOf(brochureId: Long): Single<List<ShoppingListItemDatabaseModel>> =
        rxSingle { shoppingListRepository.getItemsByBrochure(brochureId.toString()).map { it.toDatabaseModel() } }

    /** Adds [item] to the app's shopping list, with the older list's "added" note; the item keeps the id it gets there. */
    private fun addToShoppingList(item: ShoppingListItemDatabaseModel): Single<ShoppingListItemDatabaseModel> =
        rxSingle { item.copy(id = shoppingListRepository.addItem(item.toListItem()).id.asLong()) }
            .observeOn(schedulersProvider.ui)
            .doOnSuccess {
                // Runs after observeOn(ui) and only on success, so the toast appears on the UI
                // thread once the item has been stored and given its id.
                val context = koin<Context>()
                StyledToastWrapper.showText(context, null, context.getString(R.string.shoppinglist_added_toast), StyledToastWrapper.Duration.SHORT)
            }

    /**
     * Builds the card for a suggested next brochure. Manufacturers become (SEARCH, publisher
     * name), and other publishers use their raw publisherType string with the id, e.g.
     * ("RETAILER", "12").
     */
    private fun mapToSimilarBrochureViewModel(
        brochurePreview: BrochurePreview,
        featureName: FeatureName
    ): SimilarBrochuresViewModel {
        val type = brochurePreview.type

        val (id, name) = if (brochurePreview.publisherType == "MANUFACTURER") {
            FavoriteType.SEARCH.name to brochurePreview.publisherName
        } else {
            brochurePreview.publisherType to brochurePreview.publisherId.toString()
        }

        // Zero stays as the fallback when parsing fails, so the validity formatter always receives
        // a number.
        var validFromMS = 0L
        var validUntilMS = 0L
        // Both parses share one try, so if validFrom parses but validUntil does not, validFrom
        // keeps its parsed time and validUntil stays 0.
        try {
            validFromMS = DateHelper.dateInFormat().parse(brochurePreview.validFrom).time
            validUntilMS = DateHelper.dateInFormat().parse(brochurePreview.validUntil).time
        } catch (e: ParseException) {
            Hipster.e(e, "Failed parsing validity dates")
        }

        // highlighted is always false here, and isDynamic is true only for previews of type
        // DYNAMIC.
        return SimilarBrochuresViewModel(
            favoriteType = id,
            favoriteValue = name,
            brochureId = brochurePreview.brochureId,
            pageCount = brochurePreview.pageCount,
            coverImageUrl = brochurePreview.brochurePreviewUrl,
            title = brochurePreview.publisherName,
            expirationText = validityFormatter.format(validFromMS, validUntilMS),
            highlighted = false,
            isDynamic = type == BrochurePreview.Type.DYNAMIC,
            publisherId = brochurePreview.publisherId,
            featureName = featureName
        )
    }

    /**
     * Each video is placed at the midpoint of its area, e.g. left 100, right 300, top 50, bottom
     * 150 gives x 200, y 100.
     */
    private fun BrochurePage.mapVideoList(): List<VideoViewModel> {
        return this.videos.map {
            VideoViewModel(
                id = it.id,
                title = it.text,
                page = this.page,
                x = (it.area.left + it.area.right) / 2,
                y = (it.area.top + it.area.bottom) / 2,
                url = it.url
            )
        }
    }

    /**
     * Clips an offer area onto the shopping list. It loads the brochure, picks one image URL per
     * page, and stores a new item with a random uuid. The item's image is the URL at the offer's
     * page index, and its clipping copies the offer geometry, the brochure's publisher and the
     * brochure's validUntil as expiry. It runs on io and emits the stored item with the id the
     * shopping list assigned.
     */
    override fun addBrochureClipping(
        overlayOfferViewModel: OverlayOfferViewModel
    ): Flowable<ShoppingListItemDatabaseModel> = brochureRepository.get(overlayOfferViewModel.brochureId)
        .flatMap { brochure ->
            // preview images are only used when there is one for every page
            if (brochure.pageCount == brochure.previewImages.size) {
                // With one preview per page, e.g. 12 previews for 12 pages, their URLs are used in
                // order and no page request is made.
                Single.just(Pair(brochure, brochure.previewImages.map { it.url }))
            } else {
                // Otherwise the pages are fetched, and each contributes its 320x480 image if it
                // has one, else its first image; a page with no images makes first() throw and
                // fails the chain.
                brochureRepository.getBrochurePages(brochure.id).map { baseBrochurePageList ->
                    Pair(
                        brochure,
                        baseBrochurePageList.map { brochurePage ->
                            brochurePage.images.firstOrNull { image ->
                                image.width == BROCHURE_PAGE_IMAGE_WIDTH_FOR_SHOPPING_LIST &&
                                    image.height == BROCHURE_PAGE_IMAGE_HEIGHT_FOR_SHOPPING_LIST
                            }?.url ?: brochurePage.images.first().url
                        }
                    )
                }
            }
        }
        .flatMap { (brochure, brochurePagesImageUrlList) ->
            addToShoppingList(
                item = ShoppingListItemDatabaseModel(
                    uuid = UUID.randomUUID().toString(),
                    title = overlayOfferViewModel.name,
                    imageUrl = brochurePagesImageUrlList[overlayOfferViewModel.page],
                    clipping = Clipping(
                        publisherId = brochure.publisher?.id,
                        publisherName = brochure.publisher?.name,
                        brochureId = overlayOfferViewModel.brochureId,
                        pageNumber = overlayOfferViewModel.page,
                        top = overlayOfferViewModel.y,
                        left = overlayOfferViewModel.x,
                        width = overlayOfferViewModel.width,
                        height = overlayOfferViewModel.height,
                        null,
                        expireDate = brochure.validUntil.toDate(),
                        null,
                        null,
                        null,
                        false,
                        false
                    )
                )
            )
        }.subscribeOn(schedulersProvider.io)
        .toFlowable()

    /**
     * Fire-and-forget: the toggle runs inside a coroutine-backed Single whose value is ignored.
     * getOrThrow turns a failed result into a Single error, and that error is only logged.
     */
    @SuppressLint("CheckResult")
    override fun clipOffer(brochureId: Long, pageNumber: Int, offerId: String) {
        rxSingle {
            // Wraps the raw ids in the context type the toggle use case takes; the brochure id is
            // passed as text.
            val offer = OfferContext(OfferId(offerId), BrochureId(brochureId.toString()), pageNumber)
            toggleAddItemToShoppingListUseCase.toggleByOfferId(offer, source = OfferPlacement.OFFER_ON_BROCHURE_PAGE).getOrThrow()
        }
            .subscribe(
                { },
                { e -> Hipster.e(e, "Could not save offer") })
    }

    /**
     * Converts the brochure's shopping-list items to overlays labelled with the given publisher
     * name, keeping their order. It works on io and delivers on ui; no items give an empty list,
     * not an error.
     */
    override fun getClippingsFor(
        brochureId: Long,
        publisherName: String
    ): Single<List<OverlayOfferViewModel>> {
        return clippingsOf(brochureId)
            .flatMapObservable { Observable.fromIterable(it) }
            .map {
                mapTo(it, brochureId, publisherName)
            }
            .toList()
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
    }

    /**
     * Same items as clippingsOf, unconverted and with no scheduler set, so the caller chooses the
     * threads.
     */
    override fun getClippingsForBrochure(brochureId: Long): Single<List<ShoppingListItemDatabaseModel>> {
        return clippingsOf(brochureId)
    }

    override fun getFavoritesObservable(): Observable<String> {
        // Each change of the app's favourites (wherever they are starred), as a change signal.
        return koin<app.destinations.favorites.BrochureRepository>().brochures.map { it.toString() }.asObservable()
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
    }

    /**
     * All three of id, latitude and longitude must be non-null; if any is null the Flowable fails
     * at once with a bare Throwable and the manager is not called.
     */
    override fun getNextBrochure(
        id: Long?,
        latitude: Double?,
        longitude: Double?
    ): Flowable<SimilarBrochuresViewModel> {
        return if (id != null && latitude != null && longitude != null) {
            nextBrochureManager.loadNextBrochure(id, latitude, longitude).map {
                // Cards from this path are tagged QuameBexLastPage as their feature name.
                mapToSimilarBrochureViewModel(it, FeatureName.QuameBexLastPage)
            }.subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.ui)
        } else {
            Flowable.error(Throwable())
        }
    }

    override fun isFavorited(favorable: Favorable): Single<Boolean> {
        // The app's favourites (those its favourites tab shows), as toggleFavorite writes them.
        val favorites = koin<app.destinations.favorites.BrochureRepository>()
        // The lookup key comes from asFavoritable, so it matches what toggleFavorite adds or
        // removes.
        return rxSingle { favorites.isFavoriteValue(favorable.asFavoritable().favoriteType, favorable.favoriteValue) }
    }

    /**
     * Resolves the instance from Koin by class on every call instead of holding it in a field.
     */
    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    /**
     * Builds the app's favourite key: the type name is lower-cased before parseSearchTarget and
     * the value is kept as is. isFavorited and toggleFavorite both use it, so reads and writes
     * share one key.
     */
    private fun Favorable.asFavoritable() = app.brochure9.SimpleFavorable(favoriteType.lowercase().parseSearchTarget(), favoriteValue)

    /**
     * Builds the viewer's model: page view models with their offers, linkouts and videos, plus
     * overlays for items already on the shopping list. The Single fails with
     * BrochureExpiredException once publishedUntil has passed, and results are delivered on ui.
     */
    override fun loadBrochureAndOffers(brochureId: Long): Single<Pair<BrochureViewModel, List<OverlayOfferViewModel>>> {
        // Waits for metadata, pages and offers and fails if any of them fails. Each success sends
        // the external-tracking-URL event before pages are mapped; missing link lists stay null
        // and links without href are dropped.
        val brochureAndPagesObservable: Single<Pair<Brochure.BrochureDetail, List<BrochurePageViewModel>>> =
            Single.zip(
                brochuresRepository.getQuameBexMetadata(brochureId).subscribeOn(schedulersProvider.io),
                brochureRepository.getBrochurePages(brochureId),
                offerRepository.getSolveRio(brochureId),
                { brochure, baseBrochurePages, offers ->
                    trackingEventNotifier.notifyEvent(
                        BrochureViewExternalTrackingUrlsLoaded(
                            brochureId = brochureId,
                            enterUrls = brochure.externalTrackingLinks?.onEnterLinks?.mapNotNull { it.href },
                            exitUrls = brochure.externalTrackingLinks?.onExitLinks?.mapNotNull { it.href },
                            pageTurnUrls = brochure.externalTrackingLinks?.onPageTurnLinks?.mapNotNull { it.href }
                        )
                    )

                    // Pages keep the order getBrochurePages returned, and each receives only the
                    // offers carrying its own page number.
                    val baseBrochurePageViewModelList = baseBrochurePages.map { baseBrochurePage ->
                        val offersPerPage = mapOffers(offers, baseBrochurePage)
                        val linkoutPerPage = baseBrochurePage.mapLinkouts(brochureId)
                        val videoList = baseBrochurePage.mapVideoList()
                        // Index 3 gives the normal image, index 7 the preview, and the last entry
                        // the zoom image, so a page needs at least eight images or building its
                        // model throws and the Single fails.
                        BrochurePageViewModel(
                            brochureId = brochureId,
                            pageNumber = baseBrochurePage.page,
                            // page images are picked by their position in the image list
                            normalImageUrl = baseBrochurePage.images[3].url,
                            previewImageUrl = baseBrochurePage.images[7].url,
                            zoomImageUrl = baseBrochurePage.images.last().url,
                            linkouts = linkoutPerPage,
                            offers = offersPerPage,
                            videos = videoList
                        )
                    }

                    brochure to baseBrochurePageViewModelList
                })

        // Joins the page data with the brochure's shopping-list items; both sources are subscribed
        // on io, so the combiner runs on the io thread of whichever source finishes last.
        return Single.zip(brochureAndPagesObservable.subscribeOn(schedulersProvider.io),
            clippingsOf(brochureId).subscribeOn(schedulersProvider.io),
            { brochureAndPages, clippings ->
                val (brochure, pages) = brochureAndPages
                // A brochure without a publisher throws here and fails the Single.
                val publisher = brochure.publisher!!
                // Blocks inside the combiner until the favourite check returns, so the model
                // carries the favourite state at load time.
                val isFavorited = isFavorited(publisher.asFavorable()).blockingGet()
                // Read from local stats, which markBrochureAsRead fills.
                val isRead = brochureViewStatsSettings.isReadBrochure(brochureId)
                // The id-mapped logo URL is passed through imageUrlMapper with the publisher-logo
                // policy below.
                val publisherLogoUrl =
                    publisherIdToPublisherLogoUrlMapper.map(publisher.id)
                // favoriteType and favoriteValue come from the same helpers as asFavorable, so a
                // toggle from the viewer targets the favourite that was just checked; showPremium
                // is false when the metadata leaves it null.
                val brochureViewModel = BrochureViewModel(
                    id = brochureId,
                    title = brochure.title,
                    validity = validityFormatter.format(brochure.validFrom, brochure.validUntil),
                    isFavorited = isFavorited,
                    favoriteType = publisherTypeToFavoriteType(publisher.type).name,
                    favoriteValue = getFavoriteValue(publisher),
                    publisherId = publisher.id,
                    publisherName = publisher.name,
                    publisherLogoUrl = imageUrlMapper.map(publisherLogoUrl, ImagePolicyGroup.PE_SHEET_PUBLISHER_LOGO),
                    isRead = isRead,
                    type = brochure.type.name,
                    showPremium = brochure.showDaldaBex ?: false,
                    pages = pages,
                    publishedUntil = brochure.publishedUntil.toDate()
                )

                // Overlays for existing clippings take the publisher's name as their label.
                val clippingsViewModel = clippings.map {
                    mapTo(it, brochureId, publisher.name)
                }

                brochureViewModel to clippingsViewModel
            }
        ).flatMap { (brochureViewModel, offerViewModelList) ->

            val calender = Calendar.getInstance()

            // Compared with the device clock after all loading has finished; at exactly
            // publishedUntil, after() is false and the brochure is still shown.
            if (calender.time.after(brochureViewModel.publishedUntil)) {
                Single.error(BrochureExpiredException(brochureId))
            } else {
                Single.just(brochureViewModel to offerViewModelList)
            }
        }.observeOn(schedulersProvider.ui)
    }

    /**
     * Personalised offers are optional: a load error is logged and replaced by an empty list, so
     * the caller gets a list instead of that error.
     */
    override fun loadPersonalisedOffers(brochureId: Long): Single<List<TrackableOffer>> {
        return offersRepository.loadBrochurePersonalisedOffersV2(brochureId).onErrorReturn {
            Hipster.e("Error loading PersonalisedOffersV2", it).send()
            emptyList()
        }
    }

    @SuppressLint("CheckResult")
    override fun markBrochureAsRead(brochureId: Long, publisherId: Long, pageType: String) {
        // Returns early when local stats already hold this brochure, so each brochure is reported
        // at most once after a successful mark.
        if (brochureViewStatsSettings.isReadBrochure(brochureId)) {
            return
        }
        // Ticker and notification page types count as EXPLICIT views; every other type, including
        // unknown ones, counts as IMPLICIT.
        val viewType = when (pageType) {
            "Ticker", "MultiNotification", "SingleNotification" -> {
                "EXPLICIT"
            }

            else -> {
                "IMPLICIT"
            }
        }

        // An explicit view is always sent to the favourite repository, but an implicit one only
        // when the brochure is favourited; otherwise the completable finishes with nothing sent.
        val completableToWaitFor = if (viewType == "EXPLICIT") {
            favoriteRepository.markBrochureAsRead(brochureId, viewType)
        } else {
            favoriteRepository.isBrochureFavorited(brochureId)
                .flatMapCompletable {
                    if (it) {
                        favoriteRepository.markBrochureAsRead(brochureId, viewType)
                    } else {
                        Completable.complete()
                    }
                }
        }

        completableToWaitFor
            .subscribeOn(schedulersProvider.io)
            .subscribe(
                {
                    // Local stats are written only on success, including the implicit case where
                    // nothing was sent, so later calls stop at the early return; after a failure
                    // nothing is stored and a later call tries again.
                    brochureViewStatsSettings.insertPublisher(publisherId)
                    brochureViewStatsSettings.insertReadBrochure(
                        BrochureViewEntry(brochureId, publisherId)
                    )
                },
                {
                    Hipster.e(
                        it,
                        "Could not mark brochure ($brochureId,$publisherId) as read "
                    )
                }
            )
    }

    override fun toggleFavorite(
        favorable: Favorable,
        optedOutDialogContainer: FragmentActivity
    ) {
        // Opted out of tracking, a new favourite waits for the opt-in dialog's consent.
        val source = FavoriteOriginType.QuameBex.getOriginString()
        val target = favorable.asFavoritable()
        // The current state is read first, so an existing favourite is removed even while tracking
        // is opted out; only adding goes through the dialog.
        isFavorited(favorable).flatMapCompletable { isFavorite ->
            rxCompletable {
                when {
                    isFavorite -> koin<LocaleProvider>().removeFavorite(target, source)
                    // This branch passes the key and the QuameBex section to the dialog use case
                    // and adds nothing itself.
                    koin<AppSettings>().tracking.isTrackingOptOut ->
                        koin<ShowInternalTrackingOptOutDialogUseCase>().show(optedOutDialogContainer, target, null, ImpressionSection.QuameBex)
                    else -> koin<FavoriteAdder>().addFavorite(target, source)
                }
            }
        }.subscribeOn(schedulersProvider.io).subscribe({}, { Hipster.e(it) })
    }

    @SuppressLint("CheckResult")
    override fun unclipOffer(
        offerId: String,
        publisherId: Long
    ) {
        // Looks up the stored item for this offer; if fetchOffer returns null the Maybe completes
        // empty and no event is sent. An item without a brochure id throws in the callback and
        // ends in the logged error handler.
        rxMaybe { shoppingListRepository.fetchOffer(offerId)?.toDatabaseModel() }
            .doOnSuccess { item ->
                trackingEventNotifier.notifyEvent(
                    ShoppingListItemDeletedFromOfferEvent(
                        itemId = item.id,
                        name = item.title,
                        offerId = offerId,
                        source = ShoppingListOfferEventSource.OFFER_ON_BROCHURE_PAGE,
                        publisherId = publisherId,
                        brochureId = item.clipping.brochureId!!,
                        pageNumber = item.clipping.pageNumber,
                        regularPrice = item.clipping.originalPrice,
                        reducedPrice = item.clipping.reducedPrice,
                        uuid = item.uuid
                    )
                )
            }
            .subscribeOn(schedulersProvider.io)
            .subscribe(
                {},
                { e ->
                    Hipster.e(e, "Could not unclip offer $offerId").send()
                })
    }

    /**
     * Only RETAILER and MALL have their own types; MANUFACTURER and any unknown string map to
     * SEARCH, which getFavoriteValue pairs with the publisher name for manufacturers.
     */
    private fun publisherTypeToFavoriteType(publisherType: String): FavoriteType =
        when (publisherType) {
            "RETAILER" -> FavoriteType.RETAILER
            "MALL" -> FavoriteType.MALL
            else -> FavoriteType.SEARCH
        }
}
