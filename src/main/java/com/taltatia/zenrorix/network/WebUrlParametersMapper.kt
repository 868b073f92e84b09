package com.taltatia.zenrorix.network

/**
 * Replaces predefined placeholders, for instance lat and lng of user location in the given url
 */
interface WebUrlParametersMapper {
    /**
     * This function replaces placeholders, for instance lat and lng of user location, in the given url with their values.
     *
     * @param url - url which should be mapped
     */
    suspend fun map(url: String?): String?
}
