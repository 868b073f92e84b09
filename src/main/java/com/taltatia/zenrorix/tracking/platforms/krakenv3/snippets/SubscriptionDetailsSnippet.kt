/*
 * Describes a subscription for Gson, with an origin, coordinates and an optional UUID; the channel
 * is "mobile" when the constructor omits it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

/**
 * origin, lat and lng have no SerializedName, so they keep their property names.
 */
data class SubscriptionDetailsSnippet(

    @SerializedName("entity_name")
    val entityName: String,

    @SerializedName("subscription_type")
    val subscriptionType: String,

    @SerializedName("subscription_channel")
    val subscriptionChannel: String = "mobile",

    val origin: String,

    val lat: Double,

    val lng: Double,

    @SerializedName("subscription_uuid")
    val uuid: String?

    ): Snippet("subscription_details")
