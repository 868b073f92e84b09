/*
 * Declares the Retrofit call that requests a client-credentials OAuth token, with the
 * Authorization header supplied per call.
 */
package app.auth

import auth.token.JwtTokenDto
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface TokenApi {

    @Headers("Accept: application/json")
    @POST("oauth/token?grant_type=client_credentials")
    suspend fun fetchToken(@Header("Authorization") authorizationHeader: String): JwtTokenDto
}
