/*
 * An image loader that can change its backing library among the three listed.
 */
package com.taltatia.images

interface ImageLoaderManager : ImageLoader {

    enum class Loader {
        Picasso, Glide, Coil
    }

    fun switchLoader(loader: Loader)
}
