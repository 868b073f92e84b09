/*
 * Reports a geofence transition. It looks up the registered geofence by its numeric ID and derives
 * comma-joined type names, publisher IDs and brochure IDs. It also manages a per-geofence tracking
 * ID that is created and saved on enter, then read back and deleted on exit. It sends an enter or
 * exit event and, in some cases, a notification event. Finally it hands a tracking record to
 * mamTracker, together with a callback that stores the event in the database for a later retry and
 * logs the outcome of that insert.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.geofences.storage.GeofenceStorage;
import com.taltatia.zenrorix.geofences.storage.GeofenceStoreInfo;
import com.taltatia.zenrorix.geofences.v2.GeofenceV2Database;
import com.taltatia.zenrorix.geofences.v2.model.NotificationDatabaseModel;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.mam.GeofenceTrackingInfo;
import com.taltatia.zenrorix.tracking.platforms.mam.MamTracker;
import com.taltatia.shoppinglist.tracking.events.GeofenceEnterEvent;
import com.taltatia.shoppinglist.tracking.events.GeofenceExitEvent;
import com.taltatia.shoppinglist.tracking.events.GeofenceNotificationEvent;

import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GeofenceTrackerImpl implements GeofenceTracker {

    private final GeofenceStorage geofenceStorage;
    private final MamTracker mamTracker;
    private final TrackingEventNotifier trackingEventNotifier;
    private final GeofenceV2Database geofenceV2Database;
    private final SchedulersProvider schedulersProvider;

    public GeofenceTrackerImpl(GeofenceStorage geofenceStorage, MamTracker mamTracker,
                               TrackingEventNotifier trackingEventNotifier,
                               GeofenceV2Database geofenceV2Database,
                               SchedulersProvider schedulersProvider) {
        this.geofenceStorage = geofenceStorage;
        this.mamTracker = mamTracker;
        this.trackingEventNotifier = trackingEventNotifier;
        this.geofenceV2Database = geofenceV2Database;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Parses geofenceId as a long, so a non-numeric ID throws NumberFormatException. Any
     * transition other than exit, compared ignoring case, leaves storage untouched.
     */
    private void deleteTrackingIdOnExit(final String geofenceId, final String transitionType) {
        if ("exit".equalsIgnoreCase(transitionType)) {
            geofenceStorage.deleteGeofenceTrackingId(Long.parseLong(geofenceId));
        }
    }

    /**
     * For enter, compared ignoring case, a fresh ID is the current time in milliseconds times a
     * random int, e.g. 1000 × 3 = 3000. For every other transition, the ID stored for this
     * geofence is returned.
     */
    private long getGeofenceTrackingId(final String geofenceId, final String transitionType) {
        return "enter".equalsIgnoreCase(transitionType) ?
                System.currentTimeMillis() * new Random().nextInt() :
                geofenceStorage.getGeofenceTrackingId(Long.parseLong(geofenceId));
    }

    private void saveTrackingIdOnEnter(final String geofenceId, final long geofenceTrackingId, final String transitionType) {
        if ("enter".equalsIgnoreCase(transitionType)) {
            geofenceStorage.saveGeofenceTrackingId(Long.parseLong(geofenceId), geofenceTrackingId);
        }
    }

    @Override
    public void trackGeofencingEvent(
            final String geofenceId,
            final String transitionType,
            final int notificationType,
            final List<Long> geofenceBrochureIds,
            final long gpsTime,
            final String pushText,
            final String geofenceType
    ) {
        // A missing geofence ends tracking early: no event is sent, and no tracking ID is created,
        // saved or deleted.
        final GeofenceStoreInfo geofenceStoreInfo = geofenceStorage.queryRegisteredGeofenceById(Long.parseLong(geofenceId));
        if (geofenceStoreInfo == null) {
            Hipster.d("Geofence event not tracked, because its ID [" + geofenceId + "] was not found in the DB").send();
            return;
        }

        // Default prefix, postfix, limit and truncation, with the given transform to list type
        // names.
        final String geofenceTypes = CollectionsKt.joinToString(
                geofenceStoreInfo.getTypes(),
                ",",
                "",
                "",
                -1,
                "...",
                GeofenceTypeNameExtractor.INSTANCE);

        // distinct keeps the first occurrence of each ID in order, so types with publisher IDs 5,
        // 7, 5 give [5, 7], which is joined below as "5,7".
        final List<Long> publisherIds = CollectionsKt.distinct(CollectionsKt.map(geofenceStoreInfo.getTypes(),
                type -> type.publisherId));

        // All defaults, including no transform, so elements are joined with toString.
        final String publisherIdsStringList = CollectionsKt.joinToString(
                publisherIds,
                ",",
                "",
                "",
                -1,
                "...",
                null);

        // Brochure IDs come from the caller, not from the stored geofence, and are joined the same
        // way, e.g. [3, 9] becomes "3,9".
        final String brochureIds = CollectionsKt.joinToString(
                geofenceBrochureIds,
                ",",
                "",
                "",
                -1,
                "...",
                null);

        // The order of these steps matters: the ID is read before deleteTrackingIdOnExit removes
        // it, so an exit event still carries the ID saved on enter.
        final long geofenceTrackingId = getGeofenceTrackingId(geofenceId, transitionType);
        saveTrackingIdOnEnter(geofenceId, geofenceTrackingId, transitionType);
        deleteTrackingIdOnExit(geofenceId, transitionType);

        // Only the exact string "enter" takes this branch. Every other transition type, including
        // "exit", sends an exit event.
        if (Intrinsics.areEqual(transitionType, "enter")) {
            trackingEventNotifier.notifyEvent(
                    new GeofenceEnterEvent(
                            geofenceId,
                            String.valueOf(geofenceTrackingId),
                            geofenceTypes,
                            publisherIdsStringList,
                            gpsTime,
                            false));
        } else {
            trackingEventNotifier.notifyEvent(
                    new GeofenceExitEvent(
                            geofenceId,
                            String.valueOf(geofenceTrackingId),
                            geofenceTypes,
                            publisherIdsStringList,
                            gpsTime,
                            false));
        }

        // A notificationType of -1, or a geofenceType of exactly "STUDY", skips the notification
        // event. A null geofenceType still sends it.
        if (notificationType != -1 &&
                !Intrinsics.areEqual(geofenceType, "STUDY")) {
            trackingEventNotifier.notifyEvent(new GeofenceNotificationEvent(
                    geofenceId,
                    notificationType,
                    String.valueOf(geofenceTrackingId),
                    geofenceType,
                    String.valueOf(geofenceStoreInfo.getStoreId()),
                    geofenceBrochureIds,
                    publisherIds,
                    pushText,
                    gpsTime));
        }

        // gpsTime is left null, its default.
        final GeofenceTrackingInfo geofenceTrackingInfo = new GeofenceTrackingInfo(
                Long.parseLong(geofenceId),
                geofenceTrackingId,
                transitionType,
                notificationType,
                geofenceTypes,
                publisherIdsStringList,
                brochureIds,
                null);

        // Failure callback saves the event to the DB so that its tracking is retried later
        final Function1<Throwable, Unit> failedTrackingSaver = error -> {
            // Row id 0, the model's default, lets Room generate the key.
            final NotificationDatabaseModel notificationDatabaseModel = new NotificationDatabaseModel(
                    0L,
                    geofenceId,
                    geofenceTrackingId,
                    transitionType,
                    notificationType,
                    publisherIdsStringList,
                    geofenceTypes,
                    brochureIds,
                    geofenceStoreInfo.getStoreId(),
                    pushText,
                    gpsTime,
                    false,
                    false);
            // This log entry is sent before the insert runs, because the insert itself happens
            // asynchronously on the io scheduler.
            Hipster.d("Geofence track, failed, saved to the database for retry").send();
            // If the insert succeeds, DelayedNotificationTrackingLogger logs the original tracking
            // error. If the insert fails, NotificationTrackingErrorLogger logs the insert error
            // instead.
            geofenceV2Database.insert(notificationDatabaseModel)
                    .subscribeOn(schedulersProvider.io())
                    .subscribe(new DelayedNotificationTrackingLogger<>(error),
                            NotificationTrackingErrorLogger.INSTANCE);
            // Unit is returned because the callback is a Kotlin Function1 whose result type is
            // Unit.
            return Unit.INSTANCE;
        };

        // This is the last step, so every event above has been sent before mamTracker receives the
        // record. The saver closure captures geofenceStoreInfo and the joined strings for later
        // use.
        mamTracker.trackGeofence(geofenceTrackingInfo, failedTrackingSaver, false);
    }
}
