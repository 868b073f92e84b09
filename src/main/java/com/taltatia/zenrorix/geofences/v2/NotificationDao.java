package com.taltatia.zenrorix.geofences.v2;

import com.taltatia.zenrorix.geofences.v2.model.NotificationDatabaseModel;
import com.taltatia.zenrorix.util.BaseDao;

import java.util.List;

/**
 * A DAO for the notifications table in the database.
 */
public interface NotificationDao extends BaseDao<NotificationDatabaseModel> {

    /**
     * Gets all notifications in the database.
     *
     * @return a list of all notifications.
     */
    List<NotificationDatabaseModel> getAll();

    /**
     * Deletes specific notifications.
     *
     * @param notificationIds the IDs of the notifications that should be deleted in the database.
     */
    void delete(List<Long> notificationIds);
}
