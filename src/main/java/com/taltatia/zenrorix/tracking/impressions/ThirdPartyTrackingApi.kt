package com.taltatia.zenrorix.tracking.impressions

import io.reactivex.Completable
import n.b0.y

/**
 * API for 3rd party tracker
 */
interface ThirdPartyTrackingApi {
    /**
     * Fires a request to a full external URL.
     */
    fun getExternal(@y url: String): Completable

    /**
     * Posts the given body and content type to that URL.
     */
    fun postExternal(@y url: String, contentType: String, body: ByteArray): Completable
}
