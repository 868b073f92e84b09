/*
 * Background job that receives geofencing events, drops dwell and recently seen transitions, and
 * looks up the stored notification for each triggering geofence. It then processes that
 * notification and records a tracking event. onCreate must run first, so that injection fills the
 * three collaborator fields that onHandleWork uses. Each geofence flows through one Rx chain: a
 * duplicate check and a last-location write against GeofenceEventsTracker, a notification lookup
 * and processing on GeofenceController, then a GeofenceTracker call. TimeProvider can be swapped
 * through its setter, so the 20-minute duplicate window and the fallback event time can be driven
 * by a fixed clock.
 */
package com.taltatia.zenrorix.geofences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.geofences.storage.GeofenceEventsTracker;
import com.taltatia.zenrorix.geofences.storage.GeofenceEventsTracker.SavedLocation;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This class handles any incoming geofencing event.
 */
public class GeofenceTransitionHandler extends JobIntentService {

    /**
     * Labels passed to GeofenceTracker; any transition other than 1 is labelled exit.
     */
    public static final String TRANSITION_ENTER = "enter";
    public static final String TRANSITION_EXIT = "exit";
    public static final Companion Companion = new Companion();

    /**
     * Job id under which Companion.enqueueWork queues work for this service.
     */
    private static final int GEOFENCE_JOB_ID = 400;
    /**
     * Returned by blockingGet when no location is stored. Its GPS time of -10000 ms plus 20
     * minutes is far below System.currentTimeMillis(), so such geofences pass the duplicate
     * filter.
     */
    private static final GeofenceEventsTracker.SavedLocation NO_LOCATION =
            new GeofenceEventsTracker.SavedLocation(-10000d, -10000d, -10000L);

    /**
     * Filled by dependency injection in onCreate; public so the members injector can assign it
     * directly.
     */
    public GeofenceTracker geofenceTracker;

    public GeofenceController geofenceController;

    public GeofenceEventsTracker geofenceEventsTracker;

    /**
     * Default clock; tests or callers may replace it through setTimeProvider.
     */
    private TimeProvider timeProvider = new TimeProvider() {
        @Override
        public long getCurrentTimeMillis() {
            return System.currentTimeMillis();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the injected fields before any work arrives; onHandleWork would otherwise
        // dereference null collaborators.
        AppDependencyInjection.getComponent(this).inject(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onHandleWork(Intent intent) {
        Hipster.d("Geofence Handling Work started");
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        List<Geofence> geofences = geofencingEvent.getTriggeringGeofences();
        // With no triggering geofences there is nothing to process, so the intent extras are
        // logged for diagnosis and the job ends.
        if (geofences == null) {
            Hipster.e("GeofenceTransitionHandler has been called with null events: " + String.valueOf(intent.getExtras())).send();
            return;
        }

        if (geofencingEvent.getGeofenceTransition() == 4) {
            // dwell transitions are not handled
            return;
        }

        SavedLocation currentLocation;
        // A missing fix leaves currentLocation null. That disables both the duplicate check and
        // the last-location write, and the tracked time falls back to the clock.
        if (geofencingEvent.getTriggeringLocation() == null) {
            Hipster.d("Geofencing event location is null").send();
            currentLocation = null;
        } else {
            currentLocation = new SavedLocation(
                    geofencingEvent.getTriggeringLocation().getLatitude(),
                    geofencingEvent.getTriggeringLocation().getLongitude(),
                    geofencingEvent.getTriggeringLocation().getTime());
        }

        // More than 20 geofences in one event is reported as an error, but they are all still
        // processed.
        if (geofencingEvent.getTriggeringGeofences().size() > 20) {
            String cause = "A lot of geofence events are being triggered: " + geofencingEvent.getTriggeringGeofences().size();
            Hipster.e(new IllegalStateException(cause)).send();
        }

        // The clock is read once, so every geofence in this event is compared against the same
        // instant.
        long now = timeProvider.getCurrentTimeMillis();
        // fromIterable emits each triggering geofence in order. The filter and the first doOnNext
        // block on GeofenceEventsTracker, which JobIntentService permits because onHandleWork runs
        // on a background thread.
        Observable.fromIterable(geofencingEvent.getTriggeringGeofences())
                .filter(geofence -> hasNotBeenTrackedEarlier(geofence, geofencingEvent.getGeofenceTransition(), currentLocation, now))
                .doOnNext(geofence -> setLastLocationForEvent(geofence, geofencingEvent.getGeofenceTransition(), currentLocation))
                .flatMap(geofence -> geofenceController
                        .getGeofenceStoreNotification(geofence.getRequestId())
                        .map(geofenceNotification -> new GeofenceWithNotification(geofence, geofenceNotification))
                        .toObservable()
                )
                .doOnNext(geofenceWithNotification -> geofenceController.processGeofenceNotification(
                        geofenceWithNotification.getNotification(),
                        geofencingEvent.getGeofenceTransition())
                        .subscribe(() -> {
                        }, it -> Hipster.e(it))
                )
                .doOnNext(geofenceWithNotification -> {
                    // processGeofenceNotification was subscribed separately in the previous step,
                    // so its errors only reach that inner log and never stop this tracking call.
                    geofenceTracker.trackGeofencingEvent(
                            geofenceWithNotification.getGeofence().getRequestId(),
                            // 1 is the enter transition
                            geofencingEvent.getGeofenceTransition() == 1 ? TRANSITION_ENTER : TRANSITION_EXIT,
                            geofenceWithNotification.getNotification().getType(),
                            geofenceWithNotification.getNotification().getBrochureIds(),
                            // fall back to the current time when the event has no location
                            currentLocation != null ? currentLocation.getGpsTimeInMillis() : timeProvider.getCurrentTimeMillis(),
                            geofenceWithNotification.getNotification().getText(),
                            geofenceWithNotification.getNotification().getGeofenceType());
                })
                .doOnComplete(() -> Hipster.d("Geofence Work finished without errors"))
                .subscribe(geofenceWithNotification -> {
                }, error -> {
                    // An error from the filter, the lookups or tracking terminates the stream, so
                    // geofences after the failing one in this event are skipped.
                    Hipster.e(error, "Could not show geofence notification").send();
                });
    }

    /**
     * Returns true when the geofence should be handled. Example: the last stored fix for this
     * geofence and transition is at lat 1.0, lng 2.0, taken 5 minutes ago. A new fix at 1.0, 3.0
     * keeps the same latitude, and now minus 5 plus 20 minutes is not before now, so the result is
     * false and the geofence is dropped. Had the stored fix been 25 minutes old, the time test
     * would pass and the result would be true.
     */
    private boolean hasNotBeenTrackedEarlier(Geofence geofence, int transition, SavedLocation currentLocation, long now) {
        // Without a fix there is nothing to compare, so every geofence passes.
        if (currentLocation == null) {
            return true;
        }

        try {
            // Waits for the stored value, falling back to NO_LOCATION when the source completes
            // empty.
            SavedLocation lastSavedLocation = geofenceEventsTracker.getLastLocationForEvent(geofence.getRequestId(), transition)
                    .blockingGet(NO_LOCATION);
            return (lastSavedLocation.getLat() != currentLocation.getLat() && lastSavedLocation.getLng() != currentLocation.getLng()) ||
                    (lastSavedLocation.getGpsTimeInMillis() + TimeUnit.MINUTES.toMillis(20) < now);
        } catch (JsonSyntaxException e) {
            // Stored data that cannot be parsed as JSON is treated as no record, so the geofence
            // is handled.
            return true;
        }
    }

    /**
     * Stores this fix for the geofence and transition, blocking until written. A later event
     * within 20 minutes that shares its latitude or longitude is then filtered out.
     */
    private void setLastLocationForEvent(Geofence geofence, int transition, SavedLocation currentLocation) {
        if (currentLocation != null) {
            geofenceEventsTracker.setLastLocationForEvent(geofence.getRequestId(), transition, currentLocation).blockingAwait();
        }
    }

    // just a container class for both geofence and notifications
    static final class GeofenceWithNotification {

        private final Geofence geofence;
        private final GeofenceNotification notification;

        public GeofenceWithNotification(Geofence geofence,
                                        GeofenceNotification notification) {
            this.geofence = geofence;
            this.notification = notification;
        }

        public Geofence getGeofence() {
            return geofence;
        }

        public GeofenceNotification getNotification() {
            return notification;
        }
    }

    public GeofenceController getGeofenceController() {
        return geofenceController;
    }

    public GeofenceEventsTracker getGeofenceEventsTracker() {
        return geofenceEventsTracker;
    }

    public GeofenceTracker getGeofenceTracker() {
        return geofenceTracker;
    }

    public TimeProvider getTimeProvider() {
        return timeProvider;
    }

    /**
     * Replaces the clock used both for the duplicate window and for the fallback event time.
     */
    public void setTimeProvider(TimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    public void setGeofenceTracker(GeofenceTracker geofenceTracker) {
        this.geofenceTracker = geofenceTracker;
    }

    public void setGeofenceController(GeofenceController geofenceController) {
        this.geofenceController = geofenceController;
    }

    public void setGeofenceEventsTracker(GeofenceEventsTracker geofenceEventsTracker) {
        this.geofenceEventsTracker = geofenceEventsTracker;
    }

    public interface TimeProvider {

        long getCurrentTimeMillis();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Queues the intent under GEOFENCE_JOB_ID; onHandleWork later receives this same intent.
         */
        public static void enqueueWork(Context context, Intent work) {
            Hipster.d("Geofence Work enqueued");
            JobIntentService.enqueueWork(context, GeofenceTransitionHandler.class, GEOFENCE_JOB_ID, work);
        }
    }
}
