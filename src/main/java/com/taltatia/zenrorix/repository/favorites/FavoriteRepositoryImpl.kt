/*
 * Adds, removes and lists the user's favorites, keeping a local favorites database in step with
 * the portal API and respecting the user's tracking opt-out. Toggle requests first read whether
 * the item is already a favorite and whether tracking is opted out. They then add, delete, or show
 * a consent dialog before adding. Adding checks the database, fetches a push token and the user's
 * location, registers the watcher remotely, stores it, and links its brochure previews. Each
 * outcome is sent as a local "FavoriteIntentServiceFinished" broadcast, which the class's own
 * receiver turns into strings on favoriteSubject for observers. Background reloads are throttled
 * to once per hour through lastRefresh.
 */
package com.taltatia.zenrorix.repository.favorites

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.database.sqlite.SQLiteConstraintException

import androidx.core.util.Pair
import androidx.lifecycle.LiveData

import com.taltatia.api.content.domain.model.BrochureIdWithPage
import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.api.portal.data.PortalApi
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.log.Hipster
import com.taltatia.common.toasts.StyledToastWrapper
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.common.utils.BrochureViewStatsSettings
import com.taltatia.zenrorix.favorites.FavoriteReloader
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.favorites.data.FavoritesDatabase
import com.taltatia.zenrorix.favorites.mapper.BrochureAndPagePreviewToFavoriteBrochureResultMapper
import com.taltatia.zenrorix.favorites.mapper.FavoriteBrochureResultToFavoriteBrochureDatabaseModel
import com.taltatia.zenrorix.favorites.mapper.WatcherNetworkModelToFavoriteDatabaseModelMapper
import com.taltatia.zenrorix.gcm.GcmManager
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase
import com.taltatia.zenrorix.mvvm.map
import com.taltatia.zenrorix.navigation.dialog.DialogHelper
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.events.FavoriteAdded
import com.taltatia.zenrorix.tracking.events.FavoriteOptIn
import com.taltatia.zenrorix.tracking.events.FavoriteOptInImpression
import com.taltatia.zenrorix.tracking.events.FavoriteRemoved
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptIn
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptOut
import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase
import com.taltatia.settings.AppSettings

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import fr.taltatia.android.R

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Creating the instance has side effects: it registers the broadcast receiver and may start a
 * favorites reload from init.
 */
@ApplicationScope
class FavoriteRepositoryImpl(
    private val context: Context,
    private val appSettings: AppSettings,
    private val brochureViewStatsSettings: BrochureViewStatsSettings,
    private val installationManager: InstallationManager,
    private val portalApi: PortalApi,
    private val favoritesDatabase: FavoritesDatabase,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val gcmManager: GcmManager,
    private val getUserLocationuseCase: GetUserLocationRxUseCase,
    private val thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    private val thirdPartyManager: ThirdPartyManager,
    private val brochureRepository: BrochureRepository,
    private val enableGeofencesUseCase: EnableGeofencesUseCase,
    private val schedulersProvider: SchedulersProvider
) : FavoriteRepository {

    /**
     * Both mappers are built once and reused for every favorites list and LiveData emission.
     */
    private val favoriteDatabaseModelToFavoriteModelMapper =
        FavoriteDatabaseModelToFavoriteModelMapper()
    private val favoritesMapper = WatcherNetworkModelToFavoriteDatabaseModelMapper()
    /**
     * Time in epoch milliseconds of the last throttled reload; starting at 0 makes the first
     * non-forced update pass the hourly check.
     */
    private var lastRefresh: Long = 0

    /**
     * A PublishSubject replays nothing, so subscribers only receive actions broadcast after they
     * subscribe.
     */
    private val favoriteSubject = PublishSubject.create<String>()

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Hipster.d("Received favorite updates. Notifying observers. ")
            // Intents without a "key_action" string give null here and are dropped by the let
            // below, so nothing is emitted for them.
            val action = intent.getStringExtra("key_action")
            action?.let { favoriteSubject.onNext(it) }
        }
    }

    init {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(broadcastReceiver, IntentFilter("FavoriteIntentServiceFinished"))

        // With lastRefresh still 0 the hourly check passes, so a reload starts at construction
        // unless tracking is opted out.
        update(false)
    }

    /**
     * Runs the whole add flow as one Single on the io scheduler. It checks the favorite and
     * request tables, gets a push token and location, and registers the watcher with the portal.
     * It then stores either a request or a favorite with its brochures, reports on the ui
     * scheduler, and broadcasts the result. Every failure, including an item that is already
     * present, ends in the error branch.
     */
    @SuppressLint("MissingPermission", "CheckResult")
    private fun addFavorite(
        type: FavoriteType,
        value: String,
        isRequest: Boolean,
        source: String,
        showFeedback: Boolean = !isRequest
    ) {

        // The brochure mapper needs the context, so both mappers are created per call rather than
        // held as fields.
        val brochurePagesMapper = BrochureAndPagePreviewToFavoriteBrochureResultMapper(context)
        val favoriteBrochureMapper = FavoriteBrochureResultToFavoriteBrochureDatabaseModel()

        // If the value is already a favorite, the filter empties the stream and firstOrError fails
        // with NoSuchElementException, so the error branch logs and sends "error_favorite".
        favoritesDatabase.isInFavorite(type, value)
            .toObservable()
            .filter { isFavorite -> !isFavorite }
            .flatMap {
                // Plain favorites skip the request-table lookup by emitting false, which the later
                // filter always lets through.
                if (!isRequest) {
                    Observable.just(false)
                } else {
                    // Request values must parse as integers, e.g. "123" gives 123L. A non-numeric
                    // value throws inside flatMap and ends in the error branch.
                    favoritesDatabase.isInRequestDb(value.toInt().toLong()).toObservable()
                }
            }
            .doOnNext { isInRequestDb ->
                if (isInRequestDb) {
                    // A pending request is reported with amount 0 before the filter drops it. The
                    // emptied stream then fails at firstOrError, so "error_favorite" is sent as
                    // well.
                    sendBroadcastWithAmoutOfFavorites("hidden_favorite", 0)
                }
            }
            .filter { isInRequestDb -> !isInRequestDb }
            .firstOrError()
            .flatMap {
                // The token is only requested after both database checks pass, so duplicates cause
                // no network work.
                gcmManager.getGcmTokenAsynchronous()
            }
            .flatMap { regId ->
                getUserLocationuseCase.run()
                    .flatMap { location ->
                        portalApi.addWatcher(
                            installationManager.installationOrSessionId,
                            regId,
                            location.latitude,
                            location.longitude,
                            type.name,
                            value
                        )
                    }
            }
            .flatMap { watcherNetworkModel ->
                if (isRequest && watcherNetworkModel.brochures.isEmpty()) {
                    // A request whose response carries no brochures goes to the request table, not
                    // the favorites table. The same model is emitted so subscribe can report its
                    // brochure count.
                    val requestModel = favoritesMapper.map(watcherNetworkModel)
                    // blockingGet waits for the insert on the io thread chosen by subscribeOn, so
                    // the row exists before the model is emitted.
                    favoritesDatabase.insertRequest(requestModel).blockingGet()
                    Single.just(requestModel)
                } else {
                    val favoriteDatabaseModel = favoritesMapper.map(watcherNetworkModel)
                    // The inserted model supplies the id that links brochures below and the value
                    // used to clear a pending request.
                    val addedFavorite =
                        favoritesDatabase.insert(favoriteDatabaseModel).blockingGet()

                    // Only a RETAILER response reaches the request-table query; for other types
                    // the && short-circuits and no lookup is made.
                    val isThisCouponInRequestDb = FavoriteType.RETAILER.name == watcherNetworkModel.type && favoritesDatabase.isInRequestDb(addedFavorite).blockingGet()
                    if (type == FavoriteType.RETAILER && isThisCouponInRequestDb) {
                        // Once a retailer becomes a real favorite its pending request entry is
                        // removed; the stored value must parse as a Long.
                        favoritesDatabase.removeTickerRequest(addedFavorite.value.toLong())
                    }

                    // The server's page 1 becomes page 0, so a brochure listed at page 3 is
                    // requested as page 2.
                    val convertedFavorite = watcherNetworkModel.brochures.map {
                        // page numbers are converted to zero-based pages
                        BrochureIdWithPage(it.id, it.page - 1)
                    }

                    // Previews for all watcher brochures are loaded in one call, then flattened so
                    // each one can be mapped and flagged separately.
                    brochureRepository.getBrochureAndPagePreviews(convertedFavorite)
                        .flatMapObservable {
                            Observable.fromIterable(it)
                        }
                        .map { mapCouponToDisplay ->
                            brochurePagesMapper.map(mapCouponToDisplay)
                        }
                        .doOnNext {
                            // The read flag comes from local view statistics, so unread counts
                            // depend on what this device has opened.
                            it.brochure.setIsRead(brochureViewStatsSettings.isReadBrochure(it.brochure.id))
                        }
                        .toList()
                        .doOnSuccess { brochuresAndPages ->
                            Observable.fromIterable(brochuresAndPages)
                                .map { favoriteBrochureMapper.map(it) }
                                .map { it.copy(favoriteId = addedFavorite.id) }
                                .toList()
                                .flatMapCompletable {
                                    // Each brochure row carries favoriteId from the inserted
                                    // favorite. blockingAwait inside doOnSuccess makes the write
                                    // finish, or its error fail the whole Single, before
                                    // addedFavorite is emitted.
                                    favoritesDatabase.updateFavoriteBrochure(it)
                                }
                                .onErrorResumeNext { error ->
                                    if (error is SQLiteConstraintException) {
                                        // wait one second, then reload the favorites
                                        Observable.timer(1, TimeUnit.SECONDS)
                                            .firstOrError()
                                            .flatMap {
                                                // After a constraint error the chain waits one
                                                // second, reloads from the server, and accepts the
                                                // outcome only if a favorite with the same type name
                                                // and value is now present. retry(2) repeats that
                                                // wait-reload-check up to two more times, three
                                                // attempts in all; other errors pass straight
                                                // through.
                                                FavoriteReloader(context, true).reloadFavorites()
                                            }
                                            // check if database includes the favorite
                                            .flatMap { getFavorites() }
                                            .flatMap { list ->
                                                if (list.find { it.type.name == favoriteDatabaseModel.type && it.value == favoriteDatabaseModel.value } != null)
                                                    // The list is only a success signal; ignoreElement
                                                    // below discards it and completes.
                                                    Single.just(list)
                                                else
                                                    Single.error(error)
                                            }
                                            // if it doesn't succeed, retry twice
                                            .retry(2)
                                            .ignoreElement()
                                    } else
                                        Completable.error(error)
                                }
                                .blockingAwait()
                        }
                        .map { addedFavorite }
                }
            }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .doOnSuccess { favoriteDatabaseModel ->
                if (!isRequest) {
                    // Tracking and the toast run on the ui scheduler and only for plain favorites;
                    // requests produce neither.
                    trackingEventNotifier.notifyEvent(
                        FavoriteAdded(
                            favoriteDatabaseModel.id,
                            source,
                            type,
                            value,
                            favoriteDatabaseModel.uuid
                        )
                    )

                    // showFeedback defaults to !isRequest, but callers may pass false to add
                    // silently.
                    if (showFeedback) {
                        StyledToastWrapper.showAddFavoriteText(
                            context,
                            null,
                            favoriteDatabaseModel.subject,
                            context.getString(R.string.toast_ticker_added),
                            StyledToastWrapper.Duration.SHORT
                        )
                    }
                }
            }
            .observeOn(schedulersProvider.io)
            .doAfterTerminate {
                // observeOn(io) above moves this and the subscribe callbacks back to io. Geofences
                // are re-enabled after success and after failure alike.
                enableGeofencesUseCase.run()
            }
            .subscribe(
                { result ->
                    if (isRequest) {
                        // For requests the broadcast carries the brochure count of the emitted
                        // model, which is 0 when the request table was used.
                        sendBroadcastWithAmoutOfFavorites(
                            "hidden_favorite",
                            result.brochures.size
                        )
                    } else {
                        // The favorite's subject travels as the EXTRA_FAVORITE_NAME extra.
                        sendBroadcast("added_favorite", result.subject)
                    }
                },
                { error ->
                    Hipster.w(error, "Could not add favorite")
                    sendBroadcast("error_favorite")
                }
            )
    }

    /**
     * Returns true at most once per FAVORITES_TIMEOUT and records the time as a side effect. With
     * lastRefresh 0 the first call is true. A call ten minutes later sees now below lastRefresh +
     * 3,600,000 and returns false.
     */
    private fun shouldUpdateFavorites(): Boolean {
        val now = System.currentTimeMillis()
        if (now > lastRefresh + FAVORITES_TIMEOUT) {
            lastRefresh = now
            return true
        }
        return false
    }

    @SuppressLint("CheckResult")
    override fun addRetailerRequest(source: String, value: String) {
        // Only values that are not yet favorites go on to the request path; addFavorite then
        // checks the favorites and request tables again itself. Errors here are only logged.
        favoritesDatabase.isInFavorite(FavoriteType.RETAILER, value)
            .subscribeOn(schedulersProvider.io)
            .subscribe(
                { isFavorite ->
                    if (!isFavorite) {
                        addFavorite(
                            type = FavoriteType.RETAILER,
                            value = value,
                            isRequest = true,
                            source = ""
                        )
                    }
                },
                { error ->
                    Hipster.e(error)
                }
            )
    }

    /**
     * The portal deactivation call runs before the local delete, so if the call fails the local
     * row stays and the error branch sends "error_favorite". On success the removed model is
     * emitted for tracking and the broadcast.
     */
    @SuppressLint("CheckResult")
    private fun deleteFavorite(
        type: FavoriteType,
        value: String,
        source: String,
        showFeedback: Boolean = true
    ) {

        // The favorite's own deactivation link, not an id built here, tells the portal which
        // watcher to stop.
        favoritesDatabase.getFavorite(type, value)
            .flatMap { favorite ->
                portalApi.call(favorite.deactivationLink)
                    .andThen(favoritesDatabase.deleteFavorite(favorite))
                    .andThen(Single.just(favorite))
            }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .doOnSuccess { favoriteDatabaseModel ->
                trackingEventNotifier.notifyEvent(
                    FavoriteRemoved(
                        favoriteDatabaseModel.id,
                        source,
                        type,
                        sourceIdOrQuery = favoriteDatabaseModel.publisherId?.toString() ?: value,
                        lat = favoriteDatabaseModel.lat,
                        lng = favoriteDatabaseModel.lng,
                        uuid = favoriteDatabaseModel.uuid
                    )
                )

                // Unlike adding, deletion defaults to showing feedback.
                if (showFeedback) {
                    StyledToastWrapper.showText(
                        context,
                        null,
                        context.getString(R.string.toast_ticker_removed, favoriteDatabaseModel.subject),
                        StyledToastWrapper.Duration.SHORT
                    )
                }

            }
            .observeOn(schedulersProvider.io)
            .doAfterTerminate {
                // Runs after success or failure, on io because of the observeOn just above.
                enableGeofencesUseCase.run()
            }
            .subscribe(
                { (_, name) ->
                    sendBroadcast("removed_favorite", name)
                },
                { error ->
                    Hipster.w(error, "Could not delete favorite")
                    sendBroadcast("error_favorite")
                }
            )
    }

    override fun filterFavoriteBrochures(brochureIds: List<Long>): Single<List<Long>> {
        return favoritesDatabase.filterFavoriteBrochures(brochureIds)
    }

    override fun getFavoriteChangeObservable(): Observable<String> {
        return favoriteSubject
    }

    /**
     * A brochure with no favorite gives an empty result, which switchIfEmpty turns into an
     * IllegalArgumentException error. The pair is (lat, lng) in that order.
     */
    override fun getFavoriteCreationLocation(brochureId: Long): Single<Pair<Double, Double>> {
        return favoritesDatabase.getFirstFavoriteForBrochureId(brochureId)
            .switchIfEmpty(Single.error(IllegalArgumentException()))
            .map {
                Pair(
                    it.lat,
                    it.lng
                )
            }
    }

    /**
     * Order comes from the database query; each row is only converted, so an empty table gives an
     * empty list.
     */
    override fun getFavorites(): Single<List<FavoriteModel>> {
        return favoritesDatabase.getOrderedFavoriteList()
            .flatMap { Flowable.fromIterable(it) }
            .map { favoriteDatabaseModelToFavoriteModelMapper.map(it) }
            .toList()
    }

    override fun getFavoritesLiveData(): LiveData<List<FavoriteModel>> {
        // The conversion runs again on every LiveData emission from the database.
        return favoritesDatabase.getFavoritesLiveData().map { favorites -> favorites.map(favoriteDatabaseModelToFavoriteModelMapper::map) }
    }

    override fun getTotalUnreadCount(): Single<Long> {
        // Asks with favoriteId -1; getBrochureIds decides which brochures that id covers.
        return this.getUnreadCount(-1)
    }

    /**
     * Counts the brochure ids whose local read flag is false. For ids [1, 2, 3] with only 2 read,
     * the result is 2; an empty id list gives 0.
     */
    private fun getUnreadCount(favoriteId: Long): Single<Long> {
        return favoritesDatabase.getBrochureIds(favoriteId)
            .flatMapObservable { brochureIds -> Observable.fromIterable(brochureIds) }
            .map { brochureId -> brochureViewStatsSettings.isReadBrochure(brochureId) }
            .filter { isReadBrochure -> !isReadBrochure }
            .count()
    }

    override fun isBrochureFavorited(brochureId: Long): Single<Boolean> {
        return favoritesDatabase.isBrochureInFavorite(brochureId)
    }

    override fun isFavorited(favorable: Favorable): Single<Boolean> {
        // FavoriteType.valueOf throws IllegalArgumentException synchronously when favoriteType is
        // not an enum name, before any Single exists.
        return favoritesDatabase.isInFavorite(FavoriteType.valueOf(favorable.favoriteType), favorable.favoriteValue)
    }

    override fun markBrochureAsRead(brochureId: Long, viewType: String): Completable {
        // The brochure id is sent as text together with the installation or session id.
        return portalApi.markBrochureAsRead(
            installationManager.installationOrSessionId,
            brochureId.toString(),
            viewType
        )
    }

    override fun privacyAwareToggleFavorite(
        source: String,
        favorable: Favorable,
        activity: Activity
    ) {
        // Convenience overload that always shows toasts.
        privacyAwareToggleFavorite(
            source = source,
            favorable = favorable,
            activity = activity,
            showFeedback = true
        )
    }

    @SuppressLint("CheckResult")
    override fun privacyAwareToggleFavorite(
        source: String,
        favorable: Favorable,
        activity: Activity,
        showFeedback: Boolean
    ) {
        // Favorite state and the opt-out flag are read together on io, and the decision below runs
        // on the ui scheduler because it may open a dialog.
        Single.zip(
            isFavorited(favorable),
            Single.fromCallable { appSettings.tracking.isTrackingOptOut },
            BiFunction { isFavorite: Boolean, isOptedOut: Boolean -> Pair(isFavorite, isOptedOut) }
        )
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe(
                { pair ->
                    val isFavorite = pair.first ?: false
                    // androidx Pair members are platform-nullable, so a missing value counts as
                    // false.
                    val isOptedOut = pair.second ?: false

                    // When opted out, an existing favorite is deleted without asking. A new one
                    // first shows the consent dialog, and the impression event is sent in both
                    // cases.
                    if (isOptedOut) {
                        if (isFavorite) {
                            // Deletion needs no consent, so opted-out users can still remove
                            // favorites.
                            deleteFavorite(FavoriteType.valueOf(favorable.favoriteType), favorable.favoriteValue, source, showFeedback)
                        } else {
                            // show opt in dialog and continue adding the favorite afterwards
                            DialogHelper.showOptedOutDialog(
                                activity,
                                    DialogInterface.OnClickListener { _, _ ->
                                        // ..and add favorite
                                        addFavorite(
                                            type = FavoriteType.valueOf(favorable.favoriteType),
                                            value = favorable.favoriteValue,
                                            isRequest = false,
                                            source = source,
                                            showFeedback = showFeedback,
                                        )

                                        // ...and setup opt in
                                        appSettings.tracking.isTrackingOptOut = false
                                        // The add above starts asynchronously, so clearing the
                                        // opt-out flag and sending the opt-in events happen right
                                        // after the add begins, not after it finishes.
                                        trackingEventNotifier.notifyEvent(InternalTrackingOptIn(tool = "internal_tracking"))
                                        trackingEventNotifier.notifyEvent(FavoriteOptIn(optInEnabled = true))
                                        trackUserConsentChange(true)
                                    },
                                DialogInterface.OnClickListener { _, _ ->
                                    // we should not keep unwanted favorites
                                    trackingEventNotifier.notifyEvent(FavoriteOptIn(optInEnabled = false))
                                    // The negative button deletes by type and value; it does not
                                    // add anything.
                                    deleteFavorite(FavoriteType.valueOf(favorable.favoriteType), favorable.favoriteValue, source, showFeedback)
                                    trackUserConsentChange(false)
                                },
                                DialogInterface.OnCancelListener { // same as delete
                                    trackingEventNotifier.notifyEvent(FavoriteOptIn(optInEnabled = false))
                                    trackUserConsentChange(false)
                                    // Cancelling sends the same events as declining, but records
                                    // consent before deleting.
                                    deleteFavorite(FavoriteType.valueOf(favorable.favoriteType), favorable.favoriteValue, source, showFeedback)
                                }
                            )
                        }
                        trackingEventNotifier.notifyEvent(FavoriteOptInImpression())
                    } else if (!isFavorite) {
                        // With tracking allowed, the toggle adds when the item is absent and
                        // deletes when present.
                        addFavorite(FavoriteType.valueOf(favorable.favoriteType), favorable.favoriteValue, false, source, showFeedback = showFeedback)
                    } else {
                        deleteFavorite(FavoriteType.valueOf(favorable.favoriteType), favorable.favoriteValue, source, showFeedback)
                    }
                },
                { error ->
                    Hipster.e(
                        error,
                        "Could not toggle favorite from $source for ${favorable.favoriteType}:${favorable.favoriteValue}"
                    )
                }
            )
    }

    /**
     * An already opted-out user sees the dialog with no action attached. Otherwise confirming
     * calls disableUserProfile, which drops all favorites.
     */
    override fun showProfileOptOutDialog(context: Context) {
        if (appSettings.tracking.isTrackingOptOut) {
            DialogHelper.showOptOutDialog(
                context,
                true,
                null
            )
        } else {
            DialogHelper.showOptOutDialog(
                context,
                false,
                DialogInterface.OnClickListener { _, _ ->
                    // PROFILE OPTOUT, OPERATION SUBSUMES EVERY FAVORITE
                    disableUserProfile()
                }
            )
        }
    }

    /**
     * An opted-out user is asked to opt in, and only then is the impression event sent. An
     * opted-in user gets the informational variant with no listeners.
     */
    override fun showProfileOptInDialog(context: Context) {
        if (appSettings.tracking.isTrackingOptOut) {
            DialogHelper.showOptInDialog(
                context,
                false,
                DialogInterface.OnClickListener { _, _ ->
                    // PROFILE OPTIN, OPERATION SUBSUMES EVERY FAVORITE
                    appSettings.tracking.isTrackingOptOut = false
                    // The flag is cleared first because update skips the reload while tracking is
                    // opted out; force bypasses the hourly throttle.
                    update(true)
                    trackingEventNotifier.notifyEvent(InternalTrackingOptIn(tool = "internal_tracking"))
                    trackingEventNotifier.notifyEvent(FavoriteOptIn(optInEnabled = true))
                    trackUserConsentChange(true)
                    showOptInToast(context)
                },
                DialogInterface.OnClickListener { _, _ ->
                    // NOT APPROVED
                    trackingEventNotifier.notifyEvent(FavoriteOptIn(optInEnabled = false))
                    // Declining leaves the opt-out flag unchanged and only records the refusal.
                    trackUserConsentChange(false)
                }
            )
            trackingEventNotifier.notifyEvent(FavoriteOptInImpression())
        } else {
            DialogHelper.showOptInDialog(
                context,
                true,
                null,
                null
            )
        }
    }

    /**
     * force skips the hourly throttle; either way a reload only starts when tracking is not opted
     * out. In the non-forced path shouldUpdateFavorites runs before the opt-out check, so the hour
     * is consumed even when nothing is reloaded.
     */
    override fun update(force: Boolean) {
        if (force) {
            if (!appSettings.tracking.isTrackingOptOut) {
                val favoriteReloader = FavoriteReloader(
                    context,
                    true
                )
                favoriteReloader.run()
            }
        } else if (shouldUpdateFavorites()) {
            if (!appSettings.tracking.isTrackingOptOut) {
                val favoriteReloader = FavoriteReloader(
                    context,
                    true
                )
                favoriteReloader.run()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun disableUserProfile() {
        // Local opt-out happens only when the portal reports success. A failed result or an error
        // only shows the loading-error toast and leaves the favorites and the flag unchanged.
        portalApi.disableUserProfile(installationManager.installationOrSessionId)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe(
                { optOFFUser ->
                    if (optOFFUser.result.success) {
                        // The id is captured before the local data is dropped and the flag is
                        // flipped, so the opt-out event carries the id in use at opt-out.
                        val installationOrSessionId = installationManager.installationOrSessionId
                        dropTickerDatabase()
                        appSettings.tracking.isTrackingOptOut = true
                        // The USER_OPT_OUT broadcast reaches favoriteSubject through this class's
                        // own receiver.
                        notifyUIofFavoriteOptOut()
                        trackingEventNotifier.notifyEvent(
                            InternalTrackingOptOut(
                                "internal_tracking",
                                installationOrSessionId
                            )
                        )
                        trackUserConsentChange(false)
                        showOptOutToast(context)
                    } else {
                        showLoadingErrorToast(context)
                    }
                },
                { showLoadingErrorToast(context) }
            )
    }


    @SuppressLint("CheckResult")
    private fun dropTickerDatabase() {
        // Fire-and-forget: completion is ignored and errors are only logged.
        favoritesDatabase.dropFavorites()
            .subscribeOn(schedulersProvider.ui)
            .subscribe(
                { },
                { e ->
                    Hipster.e(e)
                }
            )
    }

    /**
     * Every outcome uses this action name, which the receiver registered in init turns into a
     * favoriteSubject emission. The name extra is only added when a name is given.
     */
    private fun sendBroadcast(action: String, favName: String? = null) {
        val intent = Intent("FavoriteIntentServiceFinished")
        intent.putExtra("key_action", action)
        if (favName != null) {
            intent.putExtra(EXTRA_FAVORITE_NAME, favName)
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun sendBroadcastWithAmoutOfFavorites(action: String, amount: Int) {
        val intent = Intent("FavoriteIntentServiceFinished")
        intent.putExtra("key_action", action)
        // The count travels as an int extra next to the action.
        intent.putExtra("brochure_amount", amount)

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun notifyUIofFavoriteOptOut() {
        // Opt-out is announced on the same channel, so favoriteSubject observers see
        // "USER_OPT_OUT" like any other action.
        val intent = Intent("FavoriteIntentServiceFinished")
        intent.putExtra("key_action", "USER_OPT_OUT")

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Uses the context passed in, not the stored field, so the toast shows on the caller's
     * context.
     */
    private fun showLoadingErrorToast(context: Context) {
        StyledToastWrapper.showText(
            context,
            null,
            R.string.error_during_loading,
            StyledToastWrapper.Duration.SHORT
        )
    }

    private fun showOptOutToast(context: Context) {
        StyledToastWrapper.showText(
            context,
            null,
            R.string.optout_toast_message,
            StyledToastWrapper.Duration.SHORT
        )
    }

    private fun showOptInToast(context: Context) {
        StyledToastWrapper.showText(
            context,
            null,
            R.string.optin_toast_message,
            StyledToastWrapper.Duration.SHORT
        )
    }

    /**
     * Runs in GlobalScope, so the work is not bound to any screen and continues after the dialog
     * closes. The opt-in state is stored first, third parties are reinitialised afterwards, and
     * the event carries the list returned by the update. Any throwable is logged and swallowed.
     */
    private fun trackUserConsentChange(approved: Boolean) {
        GlobalScope.launch {
            try {
                val thirdPartyOptInStates = thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.KRAKEN.id, approved)
                thirdPartyManager.initThirdParties()
                trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(sdkList = thirdPartyOptInStates, consentSdk = Sdks.KRAKEN, consentValue = approved))
            } catch (throwable: Throwable) {
                Hipster.d(throwable, "Error updating opted out sdks list").send()
            }
        }
    }

    override fun addFavorite(favorable: Favorable, source: String?): Completable {
        // The Completable completes once the add chain has been subscribed, not when the favorite
        // is stored; the result arrives only through broadcasts. An unknown favoriteType makes
        // valueOf throw, which fromCallable turns into an error.
        return Completable.fromCallable {
            addFavorite(
                type = FavoriteType.valueOf(favorable.favoriteType),
                value = favorable.favoriteValue,
                isRequest = false,
                source = source ?: "",
            )
        }
    }

    companion object {
        /**
         * The value 1000 * 3600 is 3,600,000 ms.
         */
        private const val FAVORITES_TIMEOUT = 1000L * 3600  // Check if update needed every hour
        /**
         * Public so receivers of the broadcasts can read the favorite name extra.
         */
        const val EXTRA_FAVORITE_NAME = "favoriteName"
    }
}
