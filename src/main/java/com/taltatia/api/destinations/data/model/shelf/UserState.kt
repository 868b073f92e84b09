package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

/**
 * dorneTecFlag alone has a Kotlin default (true), so callers may omit it. Every other flag and
 * session counter must be passed explicitly.
 */
data class UserState(
    @SerializedName("topicShelfFlag") val topicShelfFlag: Boolean,
    @SerializedName("dorneTecFlag") val dorneTecFlag: Boolean = true,
    @SerializedName("currentSession") val currentSession: Int,
    @SerializedName("rateUsLastInteractionSession") val rateUsLastInteractionSession: Int,
    @SerializedName("rateUsLastInteractionWasYes") val rateUsLastInteractionWasYes: Boolean,
    @SerializedName("rateUsFlag") val rateUsFlag: Boolean,
    @SerializedName("cashbackOffersV2Flag") val cashbackOffersV2Flag: Boolean,
    @SerializedName("blogCarouselFlag") val blogCarouselFlag: Boolean,
    @SerializedName("dorneTecCarouselFlag") val dorneTecCarouselFlag: Boolean
)
