package com.taltatia.api.destinations.data.model

import com.taltatia.data.serializer.json.SerializedName

data class ExternalTrackingLinksNetworkModel(
    @SerializedName("onEnterLinks")
    val onEnterLinks: List<TrackingLinkNetworkModel>? = null,
    @SerializedName("onPageTurnLinks")
    val onPageTurnLinks: List<TrackingLinkNetworkModel>? = null,
    @SerializedName("onExitLinks")
    val onExitLinks: List<TrackingLinkNetworkModel>? = null,
)
