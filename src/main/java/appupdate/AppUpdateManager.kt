/*
 * Checks for app updates through a Store5 store keyed by app start count, guarded by a flag that
 * can turn checks off. checkForUpdate uses fresh, which runs the fetcher on every call instead of
 * serving the memory cache, then stores the result; a CacheManager listener empties that cache.
 */
package appupdate

import api.BrochureRepository
import app.brochure9.AppUpdateInfo
import com.taltatia.common.cache.CacheManager
import app.logging.Logger
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.fresh
import kotlin.time.Duration.Companion.minutes

class AppUpdateManager(
    cacheManager: CacheManager,
    private val destinationsApi: BrochureRepository
) {
    /**
     * As a data class, two keys with the same count are equal and share one cache entry.
     */
    private data class AppUpdateKey(val appStartCount: Int)

    /**
     * Starts true; while false, checkForUpdate fails without any network call.
     */
    private var updatesEnabled: Boolean = true

    // Caches up to 5 update responses per app start count for 5 minutes
    private val cache: Store<AppUpdateKey, AppUpdateInfo> = StoreBuilder.from(
        Fetcher.of { key: AppUpdateKey ->
            destinationsApi.fetchConfig(key.appStartCount).also { appUpdate ->
                Logger.log("App update received: $appUpdate")
            }
        }
    ).cachePolicy(
        MemoryPolicy.builder<AppUpdateKey, AppUpdateInfo>().setMaxSize(5L).setExpireAfterWrite(5.minutes).build()
    ).build()

    init {
        cacheManager.addListener {
            cache.clear()
        }
    }

    /**
     * Exceptions from the fetcher, such as a failed fetchConfig, come back as a failed Result
     * instead of being thrown.
     */
    suspend fun checkForUpdate(appStartCount: Int): Result<AppUpdateInfo> {
        if (!updatesEnabled) return Result.failure(RuntimeException("Updates disabled"))

        return runCatching {
            cache.fresh(AppUpdateKey(appStartCount))
        }
    }

    fun setUpdatesEnabled(enabled: Boolean) {
        updatesEnabled = enabled
    }

    companion object
}
