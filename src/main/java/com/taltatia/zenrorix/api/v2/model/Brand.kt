/*
 * Carries a brand name, which the response may leave null.
 */
package com.taltatia.zenrorix.api.v2.model

data class Brand (
    val name: String?
)
