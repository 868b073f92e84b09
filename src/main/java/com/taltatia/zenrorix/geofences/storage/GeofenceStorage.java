package com.taltatia.zenrorix.geofences.storage;

import com.taltatia.zenrorix.geofences.GeofenceNotification;

import java.util.List;

/**
 * Geofence operation storage
 *
 */
public interface GeofenceStorage {


    /**
     * Remove all brochures from "geofenced brochures"
     */
    void clearMarkedBrochures();


    /**
     * Remove all geofence notifications
     */
    void clearNotifications();

    /**
     * Remove all registered geofences from internal storage
     * */
    void clearRegisteredGeofences();

    /**
     * Delete geofence tracking ID
     *
     * @param geofenceId
     *        ID of the geofence
     */
    void deleteGeofenceTrackingId(long geofenceId);

    /**
     * Return brochures that should receive notifications. (in 'brochureIds' but not in 'geofenced_brochures' table)
     *
     * @param brochureIds
     *        List of all brochures
     * @return List of brochures that should receive a notification
     */
    List<Long> getBrochuresToBeNotified(List<Long> brochureIds);

    /**
     * Get geofence tracking id
     *
     * @param geofenceId
     *         The geofence id
     * @return tracking ID reserved in the DB
     */
    long getGeofenceTrackingId(long geofenceId);

    /**
     *
     * @param theTime of notification in milliseconds
     * @param timeGap in hours of when the store is considered "already notified"
     * @return true if within the last 'timeGap' hours any notifications has been received already
     */
    boolean hasNotification(long theTime, int timeGap) ;

    /**
     *
     * @param theTime of notification in milliseconds
     * @param timeGap in hours of when the retailer is considered "already notified"
     * @param retailerId ID of the retailer
     * @return true if within the last 'timeGap' hours the retailer has been notified already
     */
    boolean hasNotificationForRetailer(long theTime, int timeGap, int retailerId);

    /**
     * Insert geofence notification information
     *
     * @param geofenceNotification item to be saved
     */
    void insertGeofenceNotification(GeofenceNotification geofenceNotification);

    /**
     * Add new brochure IDs to "geofenced_brochures" table
     *
     * @param brochureIds IDs of the brochures to mark as notified
     */
    int markBrochuresAsNotified(List<Long> brochureIds);

    /**
     * Add new geofence info IDs to geofences table
     *
     * @param storeInfos GeofenceStoreInfo items
     */
    int persistRegisteredGeofences(List<GeofenceStoreInfo> storeInfos);

    /**
     * Returns geofence store info by store id
     *
     * @param storeId store id
     * @return Store info
     */
    GeofenceStoreInfo queryRegisteredGeofenceById(long storeId);

    /**
     * Return a list of store IDs that are in the registered stores table
     *
     * @return List of registered store IDs
     */
    List<String> queryRegisteredGeofenceIdList();

    /**
     * Save tracking ID for a geofence
     *
     * @param geofenceId
     *        The geofence ID
     * @param trackingId
     *        The tracking ID created by the provider
     */
    void saveGeofenceTrackingId(long geofenceId, long trackingId);
}
