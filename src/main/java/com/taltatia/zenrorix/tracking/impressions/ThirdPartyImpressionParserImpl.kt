/*
 * Resolves tracking URL lists from a JSON document keyed by publisher id, then placement, whose
 * "brochure" array holds the URLs. The document comes from the response cache or the API, and in
 * both cases passes through CacheAndForwardFunction under one key. It is kept in the response
 * field, which initPublisherList fills in the background and getPublisherUrl fills synchronously
 * if still empty. Load and parse failures yield null instead of an exception.
 */
package com.taltatia.zenrorix.tracking.impressions

import android.annotation.SuppressLint
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.network.isNetworkException
import com.taltatia.network.cache.CacheAndForwardFunction
import com.taltatia.network.cache.CacheUtils
import com.taltatia.network.cache.NetworkResponseCache
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject

class ThirdPartyImpressionParserImpl(
        private val thirdPartyPublisherApi: ThirdPartyPublisherApi,
        private val schedulersProvider: SchedulersProvider,
        private val responseThirdPartyImpression: NetworkResponseCache<String, JSONObject>
) : ThirdPartyImpressionParser {

    companion object {
        private const val CACHE_KEY = "third_impression_tracking"
    }

    /**
     * Written by both the background load and the lazy load; once set, it is reused for every
     * lookup.
     */
    private var response: JSONObject? = null

    private fun getTrackingPublisherList(): Single<JSONObject> {
        // A cache hit skips the network, but its value still passes through
        // CacheAndForwardFunction with the same key.
        return if (CacheUtils.containsItem(responseThirdPartyImpression, CACHE_KEY)) {
            Single.just(responseThirdPartyImpression.get(CACHE_KEY))
                    .map(CacheAndForwardFunction(responseThirdPartyImpression, CACHE_KEY))
        } else {
            thirdPartyPublisherApi.getTrackingPublisherList()
                    .map(CacheAndForwardFunction(responseThirdPartyImpression, CACHE_KEY))
        }
    }

    override fun getPublisherUrl(publisherId: String, placement: String): List<String>? {

        try {
            var trackingUrlList: MutableList<String>? = null
            if (response == null) {
                // Blocks the calling thread until the cache or API answers; a failed load throws
                // and is caught below.
                response = getTrackingPublisherList().blockingGet()
            }
            response?.let { response ->
                val jsonObject = response.getJSONObject(publisherId)
                if (jsonObject != null) {
                    val trackingObject = jsonObject.getJSONObject(placement)
                    if (trackingObject != null) {
                        // Copies the array in order, e.g. ["a","b"] gives [a, b]; an empty array
                        // gives an empty list, not null.
                        trackingUrlList = trackingObject.getJSONArray("brochure")?.let { jsonArray ->
                            ArrayList<String>().apply {
                                (0 until jsonArray.length()).forEach {
                                    val trackingUrl = jsonArray.getString(it)
                                    add(trackingUrl)
                                }
                            }
                        }
                    }
                }
                return trackingUrlList
            }
        } catch (e: JSONException) {
            Hipster.d(e)
        } catch (e: Exception) {
            // Network failures go unreported; any other error is sent as an error log.
            if (!e.isNetworkException()) {
                Hipster.e(e, "Error in ThirdpartyImpression").send()
            }
        }
        return null
    }

    @SuppressLint("CheckResult")
    override fun initPublisherList() {
        // The subscription is not kept; on failure response stays null, so the next
        // getPublisherUrl call loads the list itself.
        getTrackingPublisherList()
                .subscribeOn(schedulersProvider.io)
                .subscribe({
                    response = it
                }, {
                    if (!it.isNetworkException())
                        Hipster.d(it, "Error loading thirdParty file").send()
                })
    }
}
