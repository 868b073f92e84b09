/*
 * Holds an image's url and size, each kept as a string.
 */
package com.taltatia.zenrorix.api.v2.model

import androidx.annotation.Keep

@Keep
data class Image(
    val url: String = "",
    val size: String = ""
)
