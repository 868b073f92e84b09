package app.imageurl

import java.net.URI

/**
 * This class is responsible for adding parameters to an existing URL.
 * It adds a new query parameter to a given URL string.
 * It appends the parameters to the query parameters.
 */
object UrlAppender {

    /**
     * Rebuilds the URL from scheme, host and path only. The parameters go after any existing query
     * with '&', or after '?' when the query is null or empty. A malformed string makes URI throw
     * URISyntaxException.
     */
    fun String.appendParams(urlParameters: String): String {
        val url = URI(this)
        val query = url.rawQuery
        val builder = StringBuilder()
        if (query != null && query.isNotEmpty()) {
            builder.append(url.scheme).append("://")
                .append(url.rawAuthority)
                .append(url.rawPath)
                .append("?")
                .append(query)
                .append("&")
                .append(urlParameters)
        } else {
            builder.append(url.scheme).append("://")
                .append(url.rawAuthority)
                .append(url.rawPath)
                .append("?")
                .append(urlParameters)
        }
        return builder.toString()
    }
}
