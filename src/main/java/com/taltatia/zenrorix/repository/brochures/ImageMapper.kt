/*
 * Chooses one preview image URL from a map of URLs, or gives null.
 */
package com.taltatia.zenrorix.repository.brochures

interface ImageMapper {
    fun map(previewUrls: Map<String, String>): String?
}
