/*
 * Holds one image's url, size and type, all as non-null strings.
 */
package com.taltatia.zenrorix.api.publisher.response

data class PublisherImage(
    val url: String,
    val size: String,
    val type: String
)
