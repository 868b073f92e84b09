/*
 * Dagger module that binds the MamTracker and MamTrackingApi interfaces to their implementations,
 * each held once per application scope.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

import com.taltatia.common.dependency_injection.ApplicationScope;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MamModule {

    @ApplicationScope
    @Binds
    public abstract MamTracker bindMamTracker(MamTrackerImpl mamTracker);

    @ApplicationScope
    @Binds
    public abstract MamTrackingApi bindMamTrackingApi(MamTrackingApiImpl mamTrackingApiImpl);
}
