package com.taltatia.zenrorix.tracking.platforms.kraken.app_start

import h.c.c.C.c

/**
 * Every field defaults to null, so a payload can be built from any subset of values.
 */
data class Payload(
        @c("duration") val duration: Long? = null,
        @c("event_name") val eventName: String? = null,
        @c("event_utc_tz") val eventUtcTz: String? = null,
        @c("event_version") val eventVersion: String? = null,
        @c("landing_screen") val landingScreen: String? = null,
        @c("source") val source: String? = null,
        @c("status") val status: String? = null
)
