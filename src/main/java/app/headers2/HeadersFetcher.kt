/*
 * Contract for a suspending lookup of header name-value pairs for a URL.
 */
package app.headers2

interface HeadersFetcher {
    suspend fun fetchHeaders(url: String): Map<String, String>
}
