/*
 * One URL in a progressive load chain, with optional hooks that get the target view.
 */
package app.image.loader

import android.widget.ImageView

data class ProgressiveStep(
    val url: String,
    val before: ((ImageView) -> Unit)? = null,
    val after: ((ImageView) -> Unit)? = null,
)
