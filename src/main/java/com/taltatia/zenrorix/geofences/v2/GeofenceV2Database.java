package com.taltatia.zenrorix.geofences.v2;

import com.taltatia.zenrorix.geofences.v2.model.NotificationDatabaseModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * A database allowing to manage Geofence V2 notifications.
 */
public interface GeofenceV2Database {

    /**
     * Inserts the given {@link NotificationDatabaseModel model} into the database. The request ID must be unique.
     *
     * @param model to insert.
     * @return a {@link Single} over the saved model.
     */
    Single<NotificationDatabaseModel> insert(NotificationDatabaseModel model);

    /**
     * Gets all {@link NotificationDatabaseModel models} from the database.
     *
     * @return a {@link Single} over list of models.
     */
    Single<List<NotificationDatabaseModel>> getAll();

    /**
     * Deletes the entities specified by the given IDs from the database.
     *
     * @param notificationIds the IDs of the database entities to delete.
     * @return a {@link Completable} that is {@link Completable#onComplete completed} if database entities are deleted,
     *         or {@link Completable#onError errored} otherwise.
     */
    Completable delete(List<Long> notificationIds);
}
