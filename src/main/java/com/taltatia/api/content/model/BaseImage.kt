/*
 * Holds an image URL paired with a size string.
 */
package com.taltatia.api.content.model

data class BaseImage(val url: String, val size: String)
