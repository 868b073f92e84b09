/*
 * Supplies OkHttp with bearer tokens fetched through OkHttpAuthService, caching the header and its
 * expiry between calls. authenticate retries a challenged request with a header from
 * getAuthorizationHeader, which refreshes when the cache is empty or expired. Both are
 * synchronized, so refreshes cannot overlap.
 */
package com.taltatia.network.auth

import com.taltatia.common.time.TimeProvider
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TaltatiaAuthenticator(
    private val okHttpAuthService: OkHttpAuthService,
    private val timeProvider: TimeProvider
) : Authenticator {

  /**
   * Holds the full header value with the Bearer prefix, and stays null until a refresh succeeds.
   */
  private val _authorizationHeader = AtomicReference<String>()

  /**
   * A null expiry makes a cached header count as never expiring.
   */
  @Volatile
  private var tokenExpirationDateTime: LocalDateTime? = null

  @Synchronized
  override fun authenticate(route: Route?, response: Response): Request? {
    // Refresh when no token is cached yet or the previous attempt was already rejected
    if (_authorizationHeader.get() == null || response.priorResponse?.code == 401) {
      runBlocking { refreshAuthorizationHeader() }
    }

    return response.request
        .newBuilder()
        .removeHeader("Authorization")
        .addHeader("Authorization", getAuthorizationHeader().orEmpty())
        .build()
  }

  @Synchronized
  fun getAuthorizationHeader(): String? {
    // With an expiry of 10:00, a current time of 10:00 reuses the header, while 10:01 triggers a
    // refresh.
    if (_authorizationHeader.get() != null &&
        (tokenExpirationDateTime == null ||
            !tokenExpirationDateTime!!.isBefore(timeProvider.nowLocalDateTime))) {
      return _authorizationHeader.get()
    }

    runBlocking { refreshAuthorizationHeader() }
    return _authorizationHeader.get()
  }

  internal suspend fun refreshAuthorizationHeader() {
    // The cache fields change only inside map's lambda.
    okHttpAuthService.getToken().map { jwtToken ->
      _authorizationHeader.set(jwtToken.accessToken.getHeader())
      tokenExpirationDateTime = jwtToken.expirationDate
    }
  }

  private fun String.getHeader() = "Bearer $this"
}
