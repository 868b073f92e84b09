/*
 * Describes a link-out on a brochure page; description and position may be absent, and links is
 * keyed by name.
 */
package com.taltatia.zenrorix.api.v2.model

import com.taltatia.api.content.model.hal.Link

data class BaseLinkOut(
        val id: Long,
        val description: String?,
        val position: Position?,
        val links: Map<String, Link>
)
