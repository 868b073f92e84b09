/*
 * Groups tracking links by moment (entering, turning a page, exiting); each list is nullable and
 * defaults to null.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class ExternalTrackingLinksNetworkModel(
    @SerializedName("onEnterLinks")
    val onEnterLinks: List<TrackingLinkNetworkModel>? = null,
    @SerializedName("onPageTurnLinks")
    val onPageTurnLinks: List<TrackingLinkNetworkModel>? = null,
    @SerializedName("onExitLinks")
    val onExitLinks: List<TrackingLinkNetworkModel>? = null,
)
