/*
 * Fetches a JWT access token from the authentication API by sending basic credentials through a
 * Retrofit service that is built lazily. Any exception thrown by the request becomes None instead
 * of reaching the caller. getToken is the blocking entry point that runs the suspending fetch, and
 * every call to it requests a new token.
 */
package com.taltatia.network.auth

import com.taltatia.common.log.Hipster
import com.taltatia.common.time.TimeProvider
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.network.model.JwtToken
import com.taltatia.network.model.toModel

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.fx.IO

import kotlinx.coroutines.runBlocking

import retrofit2.Retrofit

import okhttp3.Credentials
import okhttp3.OkHttpClient

class OkHttpAuthService(private val apiConfigProvider: ApiConfigProvider, private val okHttpClient: OkHttpClient, private val jsonSerializer: JsonSerializer, private val timeProvider: TimeProvider) {

    /**
     * Built on first access, so the authentication URL is read from the API configuration only
     * then; later calls reuse the same service.
     */
    private val authService: AuthService by lazy {
        Retrofit.Builder()
            .baseUrl(apiConfigProvider.apiConfiguration.authenticationApiUrl)
            .client(okHttpClient)
            .addConverterFactory(jsonSerializer.retrofitConverterFactory)
            .build()
            .create(AuthService::class.java)
    }

    private suspend fun getNewToken(): Option<JwtToken> {
        // Credentials are read on every call, so a changed client id or secret applies to the next
        // token request.
        val apiCredentials = apiConfigProvider.getApiCredentials()
        val credentials = Credentials.basic(apiCredentials.clientId, apiCredentials.secret)
        // attempt turns any exception from authenticate into Either.Left, and unsafeRunSync runs
        // the IO on the current thread.
        return IO {
            authService.authenticate(credentials)
        }.attempt().unsafeRunSync().run {
            when (this) {
                is Either.Right -> {
                    // The response is converted together with the current local date-time from
                    // timeProvider.
                    Some(b.toModel(timeProvider.nowLocalDateTime))
                }
                is Either.Left -> {
                    // A failure is logged here, and the caller gets None instead.
                    Hipster.e(a, "Could not get access token")
                    None
                }
            }
        }
    }

    // Blocks the calling thread until a new token has been fetched
    fun getToken() = runBlocking { getNewToken() }
}
