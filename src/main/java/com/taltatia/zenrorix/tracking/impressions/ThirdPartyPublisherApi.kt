package com.taltatia.zenrorix.tracking.impressions

import io.reactivex.Single
import org.json.JSONObject

/**
 * Source of the publisher list used for third party impression tracking.
 */
interface ThirdPartyPublisherApi {

    /**
     * Retrieves the tracking publisher list and returns it as a JSONObject.
     */
    fun getTrackingPublisherList(): Single<JSONObject>
}
