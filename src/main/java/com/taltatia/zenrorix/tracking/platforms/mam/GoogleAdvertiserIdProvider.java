/*
 * Exposes a single getter for the device's Google advertising id.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

public interface GoogleAdvertiserIdProvider {

    String getAdvertiserId();
}
