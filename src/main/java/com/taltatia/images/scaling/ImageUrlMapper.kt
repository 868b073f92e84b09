package com.taltatia.images.scaling

/**
 * Maps a given image url to fit the given policies width requirements
 */
interface ImageUrlMapper {

    /**
     * Appends the query parameters of the given policy group to the image url.
     *
     * @return the url including all screen density dependent query parameters
     */
    fun map(originalUrl: String, imagePolicyGroup: ImagePolicyGroup): String
}
