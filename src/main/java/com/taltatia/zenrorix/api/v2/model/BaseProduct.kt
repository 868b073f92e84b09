/*
 * Represents a product on a brochure page, with an optional image and required text and video,
 * extending HasMetadata.
 */
package com.taltatia.zenrorix.api.v2.model

import com.taltatia.api.content.model.hal.HasMetadata

data class BaseProduct(
        val id: Long,
        val image: ProductImage?,
        val text: Text,
        val video: Video
) : HasMetadata()
