/*
 * Carries a brochure image's url and size, both optional and null by default.
 */
package com.taltatia.zenrorix.api.destinations

data class BrochureImage(
    val url: String? = null,
    val size: String? = null
)
