package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.geofences.storage.GeofenceStorage;
import com.taltatia.zenrorix.rx.SchedulersProvider;

/**
 * Unregisters the app's geofences and, once they are gone, forgets the stored ones. Storage is
 * left as it is when the removal fails, so it keeps matching what is still registered.
 */
final class ClearGeofencesTask implements Runnable {

    private final GeofenceStorage geofenceStorage;
    private final GeofencesRegisterer geofencesRegisterer;
    private final SchedulersProvider schedulersProvider;

    ClearGeofencesTask(GeofenceStorage geofenceStorage,
                       GeofencesRegisterer geofencesRegisterer,
                       SchedulersProvider schedulersProvider) {
        this.geofenceStorage = geofenceStorage;
        this.geofencesRegisterer = geofencesRegisterer;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public void run() {
        Throwable error = geofencesRegisterer.removeGeofences()
                .subscribeOn(schedulersProvider.io())
                .blockingGet();
        if (error == null) {
            geofenceStorage.clearRegisteredGeofences();
        } else {
            Hipster.e(error, "Geofences can't be removed").send();
        }
    }
}
