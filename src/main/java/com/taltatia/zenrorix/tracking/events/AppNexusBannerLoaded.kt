/*
 * Event typed APPNEXUS_BANNER_LOADED that bundles the outcome of a banner load, including the
 * AppNexus SDK ResultCode, duration and size; nothing is computed here.
 */
package com.taltatia.zenrorix.tracking.events

import com.appnexus.opensdk.ResultCode
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class AppNexusBannerLoaded(
    val creativeId: String,
    val hasError: Boolean,
    val duration: Long,
    val resultCode: ResultCode,
    val width: Int,
    val height: Int
) : TrackingEvent(TrackingEventType.APPNEXUS_BANNER_LOADED)
