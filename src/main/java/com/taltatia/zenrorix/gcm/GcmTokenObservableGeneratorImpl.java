/*
 * Wraps GoogleInstanceId.getToken in a Single.
 */
package com.taltatia.zenrorix.gcm;

import io.reactivex.Single;

/**
 * Provides a {@link Single} which emits the GCM token
 */
public class GcmTokenObservableGeneratorImpl implements GcmTokenObservableGenerator {

    private final GoogleInstanceId instanceIdProvider;

    public GcmTokenObservableGeneratorImpl(GoogleInstanceId googleInstanceIdImpl) {
        instanceIdProvider = googleInstanceIdImpl;
    }

    @Override
    public Single<String> generate() {
        // fromCallable waits until subscription to call getToken and calls it again on each
        // subscription. An IOException from getToken reaches the subscriber as an error.
        return Single.fromCallable(instanceIdProvider::getToken);
    }
}
