package com.taltatia.images.progressive

import android.widget.ImageView

/**
 * Class that stores an URL of the image and optionally functions that mutate the ImageView
 */
data class ProgressiveStep(
    val url: String,
    val before: ((ImageView) -> Unit)? = null,
    val after: ((ImageView) -> Unit)? = null
)
