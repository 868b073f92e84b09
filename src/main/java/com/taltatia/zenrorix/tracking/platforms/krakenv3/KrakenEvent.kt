package com.taltatia.zenrorix.tracking.platforms.krakenv3

import android.os.Build
import com.taltatia.common.utils.DateHelper
import com.google.gson.annotations.SerializedName
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet
import java.util.UUID

/**
 * One tracking event. Defaulted fields take the standard values, so callers give only the channel,
 * name, market and platform category. The uuid and localDateTime defaults are computed per
 * instance, but copy() keeps the existing ones.
 */
data class KrakenEvent(
    @SerializedName("delivery_channel")
    val deliveryChannel: String,

    val environment: String = ENVIRONMENT_PRODUCTION,

    @SerializedName("event_category")
    val eventCategory: String = EVENT_CATEGORY,

    @SerializedName("event_local_datetime")
    val localDateTime: String = DateHelper.getNowIsoString(),

    @SerializedName("event_name")
    val eventName: String,

    @SerializedName("event_version")
    val eventVersion: String = FIRST_EVENT_VERSION,

    val market: String,

    val team: String = TEAM_NAME,

    @SerializedName("user_platform_category")
    val userPlatformCategory: String,

    @SerializedName("user_platform_os")
    val userPlatformOs: String = OS,

    @SerializedName("user_platform_os_ver")
    val userPlatformOsVersion: String = Build.VERSION.RELEASE,

    @SerializedName("event_uuid")
    val uuid: String = UUID.randomUUID().toString()

) {
    /**
     * Written under "custom". KrakenEventTypeAdapterFactory drops the field when the map is empty.
     */
    @SerializedName("custom")
    internal val customAttributes = mutableMapOf<String, Any>()

    /**
     * Each snippet is written as its own root field, not as a list.
     */
    val snippets = mutableListOf<Snippet>()

    /**
     *  setting attribute for Long value in a custom attributes field.
     */
    fun putCustomAttribute(name: String, value: Long) {
        // Long, Double, Float and Boolean values are stored as strings (3L becomes "3", true
        // becomes "true"). Int, String and List values are stored as they are. Reusing a name
        // replaces the earlier value.
        customAttributes[name] = value.toString()
    }

    /**
     *  setting attribute for Integer value in a custom attributes field.
     */
    fun putCustomAttribute(name: String, value: Int) {
        customAttributes[name] = value
    }

    /**
     *  setting attribute for Double value in a custom attributes field.
     */
    fun putCustomAttribute(name: String, value: Double) {
        customAttributes[name] = value.toString()
    }

    /**
     *  setting attribute for Float value in a custom attributes field.
     */
    fun putCustomAttribute(name: String, value: Float) {
        customAttributes[name] = value.toString()
    }

    /**
     *  setting attribute for String value in a custom attributes field.
     */
    fun putCustomAttribute(name: String, value: String) {
        customAttributes[name] = value
    }

    /**
     *  setting attribute for Boolean value in a custom attributes field.
     */
    fun putCustomAttribute(name: String, value: Boolean) {
        customAttributes[name] = value.toString()
    }

    /**
     *  setting attribute for List value in a custom attributes field.
     */
    fun putCustomAttribute(name: String, array: List<String>) {
        customAttributes[name] = array
    }

    companion object {
        const val OFFER_IMPRESSION_EVENT_NAME = "offer_impression"
        const val OFFER_ENGAGEMENT_EVENT_NAME = "offer_engagement"
        const val BROCHURE_IMPRESSION_EVENT_NAME = "brochure_impression"
        const val BROCHURE_ENGAGEMENT_EVENT_NAME = "brochure_engagement"
        const val NOTIFICATION_OPENED_EVENT_NAME = "notification_opened"

        /**
         * Single-letter codes written to the environment field.
         */
        const val ENVIRONMENT_STAGE = "s"
        const val ENVIRONMENT_PRODUCTION = "p"

        const val PLATFORM_PHONE = "phone.native"
        const val PLATFORM_TABLET = "tablet.native"

        private const val EVENT_CATEGORY = "time_series"
        private const val FIRST_EVENT_VERSION = "3.1"
        private const val TEAM_NAME = "mobile"
        private const val OS = "android"
    }
}
