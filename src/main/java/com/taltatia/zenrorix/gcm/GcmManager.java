package com.taltatia.zenrorix.gcm;

import io.reactivex.Single;

/**
 * The {@link GcmManager} manages the registration of a device against the Google Cloud Messaging Servers.
 * Handles the update afterwards and provides the token on demand.
 */
public interface GcmManager {

    /**
     * Update the GCM registration with the backend.
     */
    void updateGcmRegistration();

    /**
     * forces the GCM registration the next time the {@link #updateGcmRegistration()} is executed.
     */
    void forceGcmRegistration();

    /**
     * retrieve current GCM token synchronous. This blocks the calling thread until a result is issued. The calling thread should not be the UI thread.
     *
     * @return the GCM token, "0000" if not available or if push notifications are disabled
     */
    String getGcmTokenSyncrhonous();

    /**
     * retrieves the current GCM token asynchronously.
     *
     * @return a {@link Single} which provides the current GCM token
     */
    Single<String> getGcmTokenAsynchronous();
}
