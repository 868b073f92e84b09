/*
 * Retrofit interface that exchanges client credentials for a JWT token.
 */
package com.taltatia.network.auth

import com.taltatia.network.model.JwtTokenNetworkModel
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

public interface AuthService {

  /**
   * The caller passes the complete Authorization value, while the grant type is fixed in the query
   * string.
   */
  @Headers("Accept: application/json")
  @POST("oauth/token?grant_type=client_credentials")
  public suspend fun authenticate(
      @Header("Authorization") authorizationHeader: String
  ): JwtTokenNetworkModel
}
