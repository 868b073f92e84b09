/*
 * Holds in-app messages in two separate lists, blocking and news, and either list may be empty.
 */
package com.taltatia.api.portal.domain.model

data class InAppMessageGroups(
    val blocking: List<InAppMessage>,
    val news: List<InAppMessage>,
)
