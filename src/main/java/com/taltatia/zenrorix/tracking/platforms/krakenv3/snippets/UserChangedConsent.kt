/*
 * Describes one consent change; every field is optional and defaults to null.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

data class UserChangedConsent(
    val name: String? = null,
    val value: Boolean? = null,
    val action: String? = null
)
