package com.taltatia.navigation

import java.net.URLEncoder

/**
 * Represents a parsed URL
 *
 * @property isWebLink Flag if the URL is a weblink
 * @property host The host within the URL
 * @property path The path within the url
 * @property pathSegments All path segements within the url
 * @property query Query based parameters within the url
 */
data class ParsedURL(
    val isWebLink: Boolean,
    val host: String?,
    val path: String,
    val pathSegments: List<String>,
    val query: Map<String, String>
) {

    /**
     * Build the URL string based at the set properties
     *
     * @return The https based url for weblinks, otherwise the path with its query
     */
    fun buildUrl(): String =
        with(query
            .run { toList().joinToString("&") { formatQueryParam(it) }.ifEmpty { null } }) {
            // Non-weblinks get no scheme or host, only the path.
            val h = if (isWebLink) "https://$host/" else ""
            // An empty query map becomes null, so no trailing "?" is appended. Example: path "x",
            // query {a="b c"} gives "x?a=b+c". Only values are URL-encoded, and pairs follow the
            // map's iteration order.
            if (this != null && isNotBlank()) "$h$path?$this" else "$h$path"
        }

    /**
     * Format each query parameter
     *
     * @param queryParam The query parameter, containing key and value
     *
     * @return The formatted URI query parameter
     */
    private fun formatQueryParam(queryParam: Pair<String, String>): CharSequence = with(queryParam) {
        "$first=${URLEncoder.encode(second, "UTF-8")}"
    }
}
