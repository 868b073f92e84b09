/*
 * Binds three push-token interfaces to their implementations: GoogleInstanceId,
 * GcmTokenObservableGenerator and GcmManager each resolve to the matching Impl instance, which is
 * returned unchanged.
 */
package com.taltatia.zenrorix.gcm;

import dagger.Module;
import dagger.Provides;

/**
 * GcmModule provides the dependencies for GCM and FCM.
 */
@Module
public class GcmModule {

    @Provides
    GoogleInstanceId providesGoogleInstanceId(GoogleInstanceIdImpl googleInstanceIdImpl) {
        return googleInstanceIdImpl;
    }

    @Provides
    GcmTokenObservableGenerator providesGcmTokenObserveableGenerator(GcmTokenObservableGeneratorImpl gcmTokenObservableGeneratorImpl) {
        return gcmTokenObservableGeneratorImpl;
    }

    @Provides
    GcmManager providesGcmManager(GcmManagerImpl gcmManagerImpl) {
        return gcmManagerImpl;
    }
}
