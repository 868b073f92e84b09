/*
 * Two flags that report whether news and blocking in-app messages are present; equality compares
 * both.
 */
package com.taltatia.api.portal.domain.model

data class InAppMessageAvailability(
    val hasNews: Boolean,
    val hasBlocking: Boolean,
)
