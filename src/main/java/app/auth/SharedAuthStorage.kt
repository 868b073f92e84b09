/*
 * Holds one "Bearer" header and its expiry for all HTTP clients. getAccessToken runs one caller at
 * a time, fetching through TokenService only when the header is missing, a refresh is forced, or
 * the expiry has passed.
 */
package app.auth

import datetime.Clock
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicReference

class SharedAuthStorage(
    private val okHttpAuthService: TokenService,
    private val timeProvider: Clock,
) {
    private var tokenExpiry: LocalDateTime? = null
    private val cachedHeader: AtomicReference<String> = AtomicReference()
    private val getLock = Mutex()
    private val refreshLock = Mutex()

    suspend fun getAccessToken(forceRefresh: Boolean): String? {
        return getLock.withLock {
            val now = timeProvider.currentLocalDateTime()
            // With expiry 10:00 and now 10:01, isBefore is true and a fetch runs; a null expiry
            // never triggers one.
            if(cachedHeader.get() == null || forceRefresh || tokenExpiry?.isBefore(now) == true) {
                fetchAndStoreToken()
            }
            cachedHeader.get()
        }
    }

    private suspend fun fetchAndStoreToken() {
        refreshLock.withLock {
            // A failed fetch leaves the previous header and expiry untouched, so callers may still
            // get a stale token.
            okHttpAuthService.fetchAccessToken().getOrNull()?.let { token ->
                cachedHeader.set(
                    "Bearer ${token.accessToken}"
                )
                tokenExpiry = token.expirationDate
            }
        }
    }
}
