package com.taltatia.network.auth

import com.taltatia.common.time.TimeProvider
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import okhttp3.c
import okhttp3.d0
import okhttp3.f0
import okhttp3.h0

internal class TaltatiaAuthenticator(
    private val okHttpAuthService: OkHttpAuthService,
    private val timeProvider: TimeProvider
) : c {

  private val _authorizationHeader = AtomicReference<String>()

  private var tokenExpirationDateTime: LocalDateTime? = null

  /**
   * Synchronized so that concurrent failed requests refresh the cached token one at a time instead
   * of racing.
   */
  @Synchronized
  override fun authenticate(route: h0?, response: f0): d0? {
    // Refresh when no token is cached yet or the previous attempt was already rejected
    if (_authorizationHeader.get() == null || response.y()?.e() == 401) {
      runBlocking { refreshAuthorizationHeader() }
    }

    // Rebuilds the request with the current header, or an empty string when no token could be
    // obtained.
    return response.H()
        .i()
        .i("Authorization")
        .a("Authorization", getAuthorizationHeader().orEmpty())
        .b()
  }

  fun getAuthorizationHeader(): String? {
    // A null expiration never expires, and a token expiring exactly now is still used.
    if (_authorizationHeader.get() != null &&
        (tokenExpirationDateTime == null ||
            !tokenExpirationDateTime!!.isBefore(timeProvider.getNowLocalDateTime()))) {
      return _authorizationHeader.get()
    }

    runBlocking { refreshAuthorizationHeader() }
    return _authorizationHeader.get()
  }

  internal suspend fun refreshAuthorizationHeader() {
    okHttpAuthService.getToken().b { jwtToken ->
      _authorizationHeader.set(jwtToken.accessToken.getHeader())
      tokenExpirationDateTime = jwtToken.expirationDate
    }
  }

  private fun String.getHeader() = "Bearer $this"
}
