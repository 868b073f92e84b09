/*
 * Immutable in-app message holding its id, a maximum view count and a content URL.
 */
package com.taltatia.api.portal.domain.model

data class InAppMessage(
    val id: Int,
    val maxViewCount: Int,
    val contentUrl: String,
)
