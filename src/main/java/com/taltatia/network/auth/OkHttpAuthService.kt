package com.taltatia.network.auth

import com.taltatia.common.log.Hipster
import com.taltatia.common.time.TimeProvider
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.network.model.JwtToken
import com.taltatia.network.model.toModel

import g.b.a
import g.b.g_2
import g.b.h_2
import g.c.b

import kotlinx.coroutines.runBlocking

import n.u

import okhttp3.b0
import okhttp3.q_2

class OkHttpAuthService(private val apiConfigProvider: ApiConfigProvider, private val okHttpClient: b0, private val jsonSerializer: JsonSerializer, private val timeProvider: TimeProvider) {

    /**
     * Built on first use, so the auth API URL is read from the config at that point, not at
     * construction.
     */
    private val authService: AuthService by lazy {
        u.b()
            .c(apiConfigProvider.apiConfiguration.authenticationApiUrl)
            .g(okHttpClient)
            .b(jsonSerializer.retrofitConverterFactory)
            .e()
            .b(AuthService::class.java)
    }

    private suspend fun getNewToken(): g_2<JwtToken> {
        // Credentials are read again on every token request and are never cached here.
        val apiCredentials = apiConfigProvider.getApiCredentials()
        val credentials = q_2.b(apiCredentials.clientId, apiCredentials.secret)
        return b.c {
            authService.authenticate(credentials)
        }.a().d().run {
            when (this) {
                is a.c -> {
                    // The token is stamped with the local time at which the response is mapped.
                    h_2.b(value.toModel(timeProvider.getNowLocalDateTime()))
                }
                is a.b -> {
                    // A failure is logged here, and the caller gets h_2.a() instead.
                    Hipster.e((value as Throwable), "Could not get access token")
                    h_2.a()
                }
            }
        }
    }

    // Blocks the calling thread until a new token has been fetched
    fun getToken() = runBlocking { getNewToken() }
}
