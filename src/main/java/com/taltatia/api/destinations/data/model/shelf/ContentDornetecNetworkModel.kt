/*
 * Wraps one ContentDornetec with its DornetecExternalTracking and a title; SuperBanners lists are
 * built from these items.
 */
package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

data class ContentDornetecNetworkModel(
    @SerializedName("content")
    val content: ContentDornetec,

    @SerializedName("externalTracking")
    val externalTracking: DornetecExternalTracking,

    @SerializedName("title")
    override val title: String = ""
) : ContentItemNetworkModel
