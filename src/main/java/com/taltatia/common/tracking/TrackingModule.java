/*
 * Binds four tracking and experiment interfaces to their implementations, each in application
 * scope. Three of the methods return the injected implementation unchanged. The notifier method
 * also marks its implementation as suspended before returning it, so the first notifier handed out
 * is already suspended.
 */
package com.taltatia.common.tracking;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.notifier.TrackingEventNotifierImpl;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapperImpl;
import com.taltatia.zenrorix.abtest.ExperimentsHistoryRepository;
import com.taltatia.zenrorix.abtest.ExperimentsHistoryRepositoryImpl;
import com.taltatia.zenrorix.appnexus.Appnexus;
import com.taltatia.zenrorix.appnexus.AppnexusImpl;

public class TrackingModule {

    @ApplicationScope
    TrackingEventNotifier providesTrackingEventNotifier(TrackingEventNotifierImpl trackingEventNotifierImpl) {
        // The notifier starts out suspended
        trackingEventNotifierImpl.setSuspended(true);
        return trackingEventNotifierImpl;
    }

    /**
     * A plain binding: the injected implementation is returned as the interface.
     */
    @ApplicationScope
    Appnexus providesAppnexus(AppnexusImpl appNexusImpl) {
        return appNexusImpl;
    }

    @ApplicationScope
    ExperimentsHistoryRepository providesExperimentsHistoryRepository(ExperimentsHistoryRepositoryImpl repository) {
        return repository;
    }

    @ApplicationScope
    FacebookWrapper providesFacebookWrapper(FacebookWrapperImpl facebookWrapperImpl) {
        return facebookWrapperImpl;
    }
}
