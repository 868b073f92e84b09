/*
 * Turns each AppNexus banner-loaded event into a "uem" Kraken event describing the ad request,
 * keeping no state between calls. handleEvent filters by type, then adds the tracker's shared
 * snippets and a completed UEMSnippet carrying the banner's duration and error flag. It then
 * attaches the creative id, a numeric error code and, for failed loads, the ad size before
 * sending.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.appnexus.opensdk.ResultCode
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.AppNexusBannerLoaded
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UEMSnippet

class UemDornetecLoadedHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        if (event.type != TrackingEventType.APPNEXUS_BANNER_LOADED) return
        // The type check above is what makes this cast hold; after it, event is smart-cast to
        // AppNexusBannerLoaded.
        event as AppNexusBannerLoaded

        val krakenEvent = krakenV3Tracker.createEvent(EVENT_NAME, event)

        krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
        krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
        krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
        krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
        krakenEvent.snippets.add(
            UEMSnippet(
                ACTION_TYPE,
                event.duration,
                false,
                completed = true,
                error = event.hasError,
            )
        )
        krakenEvent.putCustomAttribute(KEY_CREATIVE_ID, event.creativeId)

        // The error code attribute is left out whenever the result code maps to null.
        resultCodeToErrorCode(event.resultCode)?.let {
            krakenEvent.putCustomAttribute(KEY_ERROR_CODE, it)
        }

        // Ad size is reported only for failed loads where both dimensions are non-zero; for
        // example, a width of 320 and a height of 50 gives "320x50".
        if (event.hasError && event.width != 0 && event.height != 0) {
            krakenEvent.putCustomAttribute(KEY_AD_SIZE, "${event.width}x${event.height}" )
        }

        krakenV3Tracker.sendEvent(krakenEvent)
    }

    /**
     * Maps the SDK result code to a numeric error code: SUCCESS and any code not listed yield
     * null, while the listed failures yield 1 to 5, 50 or 51.
     */
    private fun resultCodeToErrorCode(resultCode: ResultCode): Int? {
        return when {
            resultCode.code == ResultCode.SUCCESS -> {
                null
            }
            resultCode.code == ResultCode.INVALID_REQUEST -> {
                1
            }
            resultCode.code == ResultCode.UNABLE_TO_FILL -> {
                2
            }
            resultCode.code == ResultCode.MEDIATED_SDK_UNAVAILABLE -> {
                3
            }
            resultCode.code == ResultCode.NETWORK_ERROR -> {
                4
            }
            resultCode.code == ResultCode.INTERNAL_ERROR -> {
                5
            }
            resultCode.code == ResultCode.REQUEST_TOO_FREQUENT -> {
                50
            }
            resultCode.code == ResultCode.CUSTOM_ADAPTER_ERROR -> {
                51
            }
            else -> {
                null
            }
        }
    }

    companion object {
        const val EVENT_NAME = "uem"
        const val ACTION_TYPE = "dornetec_request"
        const val KEY_CREATIVE_ID = "creative_id"
        const val KEY_ERROR_CODE = "error_code"
        const val KEY_AD_SIZE = "ad_size"
    }
}
