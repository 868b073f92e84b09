package appupdate

import api.BrochureRepository
import app.brochure9.AppUpdateInfo
import com.taltatia.common.cache.CacheManager
import logging.Logger
import oh.g_2
import oh.k_2
import oh.l_2
import qh.b
import kotlin.time.Duration.Companion.minutes

class AppUpdateManager(
    cacheManager: CacheManager,
    private val destinationsApi: BrochureRepository
) {
    /**
     * Being a data class, two keys with the same start count are equal and hash alike.
     */
    private data class AppUpdateKey(val appStartCount: Int)

    private var updatesEnabled: Boolean = true

    // Caches up to 5 update responses per app start count for 5 minutes
    private val cache: k_2<AppUpdateKey, AppUpdateInfo> = l_2.a(
        oh.e_2.c { key: AppUpdateKey ->
            destinationsApi.fetchConfig(key.appStartCount).also { appUpdate ->
                Logger.LogLevel2.log("App update received: $appUpdate")
            }
        }
    ).a(
        g_2.a<AppUpdateKey, AppUpdateInfo>().d(5L).b(5.minutes).a()
    ).build()

    init {
        // Registered in init, so each manager instance adds its own listener.
        cacheManager.addListener {
            cache.a()
        }
    }

    suspend fun checkForUpdate(appStartCount: Int): Result<AppUpdateInfo> {
        // Checked before the cache, so while disabled nothing is fetched and a failure is
        // returned.
        if (!updatesEnabled) return Result.failure(RuntimeException("Updates disabled"))

        // Exceptions from the lookup become Result.failure instead of propagating.
        return runCatching {
            cache.b(AppUpdateKey(appStartCount))
        }
    }

    fun setUpdatesEnabled(enabled: Boolean) {
        updatesEnabled = enabled
    }

    companion object
}
