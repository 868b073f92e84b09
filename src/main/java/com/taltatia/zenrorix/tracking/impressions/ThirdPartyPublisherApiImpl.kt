/*
 * Fetches the tracking publisher list as JSON from the configured third-party tracking URL,
 * wrapped in a Single.
 */
package com.taltatia.zenrorix.tracking.impressions

import com.taltatia.common.network.NetworkConnector
import com.taltatia.network.config.ApiConfigProvider
import io.reactivex.Single
import org.json.JSONObject

class ThirdPartyPublisherApiImpl(private val apiConfigProvider: ApiConfigProvider, private val webConnector: NetworkConnector) : ThirdPartyPublisherApi {
    override fun getTrackingPublisherList(): Single<JSONObject> {
        // fromCallable defers the request until subscription, so each subscriber triggers a fresh
        // fetch and a thrown exception becomes the Single's error.
        return Single.fromCallable { webConnector.getHttpJson(apiConfigProvider.apiConfiguration.thirdPartyTrackingApiUrl) }
    }
}
