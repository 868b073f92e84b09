package cache

import app.language4.ApplicationInfo
import app.session.SessionManager
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking4.InstallTracker
import com.taltatia.common.cache.CacheManager
import settings.TrackingSettings

/**
 * Holds what the tracking state cache is built from (cache manager, tracking settings, install and
 * session state, the internal tracking switch); app.di7.AppModule creates it as the CacheStore.
 */
class CacheStoreImpl(
    private val cacheManager: CacheManager,
    private val trackingSettings: TrackingSettings,
    private val applicationInfo: ApplicationInfo,
    private val installTracker: InstallTracker,
    private val sessionManager: SessionManager,
    private val isTrackingEnabled: IsInternalTrackingEnabledUseCase,
) : CacheStore
