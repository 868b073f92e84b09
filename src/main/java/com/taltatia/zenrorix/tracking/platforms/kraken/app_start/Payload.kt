/*
 * Gson-mapped payload for app start data. Every property is nullable and defaults to null, and
 * each @SerializedName fixes its snake_case JSON key whatever the Kotlin property is named.
 */
package com.taltatia.zenrorix.tracking.platforms.kraken.app_start

import com.google.gson.annotations.SerializedName

data class Payload(
        @SerializedName("duration") val duration: Long? = null,
        @SerializedName("event_name") val eventName: String? = null,
        @SerializedName("event_utc_tz") val eventUtcTz: String? = null,
        @SerializedName("event_version") val eventVersion: String? = null,
        @SerializedName("landing_screen") val landingScreen: String? = null,
        @SerializedName("source") val source: String? = null,
        @SerializedName("status") val status: String? = null
)
