package com.taltatia.zenrorix.gcm;

import io.reactivex.Single;

/**
 * The {@link GcmTokenObservableGenerator}s purpose is to generate a {@link Single} that
 * provides the current GCM token.
 */
public interface GcmTokenObservableGenerator {
    /**
     * Generates a {@link Single} which emits the GCM token.
     *
     * @return a {@link Single}
     */
    Single<String> generate();

}
