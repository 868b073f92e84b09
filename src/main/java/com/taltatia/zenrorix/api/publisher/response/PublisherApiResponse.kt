/*
 * Holds a publisher's id and name, with a nullable type and image list.
 */
package com.taltatia.zenrorix.api.publisher.response

data class PublisherApiResponse(
    val id: Long,
    val displayName: String,
    val publisherType: String?,
    val publisherImages: List<PublisherImage>?
)
