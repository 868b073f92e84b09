/*
 * Turns a deeplink or web URL string into a ParsedURL. Missing schemes get the configured one
 * added. Web links keep their host and use the path as the route. Custom-scheme links treat the
 * host as the route's first segment. Query values are decoded, and any failure is logged and gives
 * null.
 */
package com.taltatia.navigation

import app.language4.UriScheme
import app.logging.Logger
import java.net.URI
import java.net.URLDecoder

class DeeplinkParser(private val deeplinkScheme: UriScheme) {

    fun parse(input: String): ParsedURL? {
        if (input.isEmpty()) {
            return null
        }
        val deeplink = when {
            input.contains("://") -> input
            input[0] == '/' -> "$deeplinkScheme:/$input"
            else -> "$deeplinkScheme://$input"
        }
        Logger.debug("Parsing \"$deeplink\"")
        try {
            val uri = URI(deeplink)
            val isWebLink = uri.scheme == "http" || uri.scheme == "https"
            val urlPart = if (isWebLink) {
                uri.path ?: ""
            } else {
                "${uri.host}${uri.path ?: ""}"
            }
            val host = if (isWebLink) uri.host else null
            val slashRemoved = urlPart.removePrefix("/")
            // Empty pieces are dropped, so "/a//b" gives ["a", "b"], while slashRemoved strips
            // only one leading slash.
            val segments = urlPart.split('/').filter { it.isNotEmpty() }
            // "a=1&b=x%20y&=z&c" gives a→"1", b→"x y", c→"". The keyless pair is dropped, keys
            // stay undecoded, and a repeated key keeps its last value.
            val parameters = uri.rawQuery?.split('&')
                ?.map { it.split('=') }
                ?.filter { it.isNotEmpty() && it.first().isNotEmpty() }
                ?.associate {
                    it.first() to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8")
                }.orEmpty()
            return ParsedURL(
                isWebLink,
                host,
                slashRemoved,
                segments,
                parameters,
            )
        } catch (e: Throwable) {
            // Any Throwable, including a URI syntax error, ends here and parse returns null.
            Logger.error(e, "Could not parse deeplink $input").log()
        }
        return null
    }
}
