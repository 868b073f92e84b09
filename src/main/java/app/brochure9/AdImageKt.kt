package app.brochure9

import app.brochure9.AdImage.Mipmap
import app.brochure9.AdImage.Resource
import app.brochure9.AdImage.Scalable
import app.brochure9.AdImage.Static

/**
 * Fetch the base Url of this [AdImage].
 */
val AdImage.baseUrl: String?
    get() = when (this) {
        is Resource -> null
        is Static -> url
        is Scalable -> baseUrl
        is Mipmap -> images.first().url
    }

/**
 * Determine whether the given [AdImage] is a [AdImage.Scalable] or a [AdImage.Mipmap].
 */
val AdImage.isDynamic: Boolean
    get() = when (this) {
        is Resource, is Static -> false
        is Scalable, is Mipmap -> true
    }
