/*
 * Declares calls to absolute third-party URLs; with @Url each call uses the given URL instead of a
 * base URL, and completes without returning a body.
 */
package com.taltatia.zenrorix.tracking.impressions

import io.reactivex.Completable
import retrofit2.http.Url

/**
 * API for 3rd party tracker
 */
interface ThirdPartyTrackingApi {
    fun getExternal(@Url url: String): Completable

    fun postExternal(@Url url: String, contentType: String, body: ByteArray): Completable
}
