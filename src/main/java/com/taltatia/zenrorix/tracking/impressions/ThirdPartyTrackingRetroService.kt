/*
 * Declares calls where @Url replaces the base URL with the caller's full URL. The Completable
 * ignores the response body and errors on non-2xx responses.
 */
package com.taltatia.zenrorix.tracking.impressions

import io.reactivex.Completable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ThirdPartyTrackingRetroService {

    @GET
    fun getExternal(@Url url: String): Completable

    @POST
    fun postExternal(@Url url: String, @Body body: RequestBody): Completable
}
