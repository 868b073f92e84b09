/*
 * Declares the login endpoint for Retrofit: social fills the path segment, while both tokens and
 * the installation id travel as query parameters.
 */
package com.taltatia.zenrorix.api.login;

import io.reactivex.Completable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface LoginRetroService {

    @GET("v1/login/{social}")
    Completable loginSocial(@Path("social") String provider, @Query("cognitoOpenIdToken") String cognitoToken, @Query("googleToken") String googleToken, @Query("installationId") String installationId);
}
