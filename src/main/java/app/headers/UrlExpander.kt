/*
 * Contract for suspending URL expansion, where a null URL may yield null.
 */
package app.headers

interface UrlExpander {

    suspend fun expandUrl(url: String?): String?

}
