/*
 * Holds an image URL with an optional before hook and an after hook taking a Bitmap.
 */
package app.image.loader

import android.graphics.Bitmap

data class ComposeProgressiveStep(
    val url: String,
    val before: (() -> Unit)? = null,
    val after: ((Bitmap) -> Unit)? = null,
)
