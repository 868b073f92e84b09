package com.taltatia.zenrorix.api.portal.model

/**
 * Represents a watcher brochure and its metadata.
 */
data class WatcherBrochureNetworkModel(

        val id: Long,

        val highlighting: String?,

        val status: String,

        val date: Long,

        val sentSincelastAppStart: Boolean,

        val pageCount: Int,

        val page: Int
)
