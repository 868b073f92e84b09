package com.taltatia.zenrorix.geofences;

/**
 * Checked before showing a geofence notification; false suppresses it.
 */
public interface TimeSpamFilter {

    /**
     * Verify whether a notification should be shown for the given retailer id.
     *
     * @param retailerId retailer id from geofence details
     * @return true if the notification should be shown
     */
    boolean shouldNotify(long retailerId);
}
