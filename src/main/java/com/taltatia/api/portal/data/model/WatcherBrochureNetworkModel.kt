/*
 * Holds one brochure entry belonging to a watcher in a network response; each property is tied to
 * the key named in its SerializedName annotation, and only highlighting may be null.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

data class WatcherBrochureNetworkModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("highlighting")
    val highlighting: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("date")
    val date: Long,
    @SerializedName("sentSincelastAppStart")
    val sentSincelastAppStart: Boolean,
    @SerializedName("pageCount")
    val pageCount: Int,
    @SerializedName("page")
    val page: Int
)
