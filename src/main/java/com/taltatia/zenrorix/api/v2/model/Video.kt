package com.taltatia.zenrorix.api.v2.model

import com.taltatia.api.content.model.BaseImage

/**
 * A single video with its size and its sources.
 *
 * @param width The video's width.
 * @param height The video's height.
 * @param urls The video's sources; [links] maps their [BaseImage.size]s to their [BaseImage.url]s.
 */
data class Video(val width: Int = 0,
                 val height: Int = 0,
                 private val urls: List<BaseImage> = emptyList()) {
    /**
     * Built once on first access. If two sources share a size, the later one in urls wins; an
     * empty urls gives an empty map.
     */
    val links: Map<String, String> by lazy {
        urls.associate { it.size to it.url }
    }
}
