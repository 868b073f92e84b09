/*
 * Supplies the token that GlobalAccountHeadersInterceptor sends under access_token, where null
 * means none.
 */
package com.taltatia.common.network;

public interface GlobalAccountHeaderParams {

  String getCognitoToken();
}
