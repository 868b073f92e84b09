package com.taltatia.network.auth

import com.taltatia.network.model.JwtTokenNetworkModel
import n.b0.i_2
import n.b0.k_2
import n.b0.o_2

public interface AuthService {

  /**
   * The caller supplies the complete Authorization header value for the client-credentials grant.
   */
  @k_2("Accept: application/json")
  @o_2("oauth/token?grant_type=client_credentials")
  public suspend fun authenticate(
      @i_2("Authorization") authorizationHeader: String
  ): JwtTokenNetworkModel
}
