/*
 * Query-string helpers for Deeplink: appendParam adds a pair after '?' or '&',
 * appendSourceTypeIfMissing consults queryMap first so sourceType is not added twice, and queryMap
 * parses the pairs back.
 */
package app.brochure9

import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * Only the value is URL-encoded as UTF-8, so spaces become '+'.
 */
internal fun Deeplink.appendParam(key: String, value: String): Deeplink =
    if (!uri.contains('?')) {
        // no query string in this url yet
        Deeplink("$uri?$key=${URLEncoder.encode(value, "UTF-8")}")
    } else {
        // url already has a query string
        Deeplink("$uri&$key=${URLEncoder.encode(value, "UTF-8")}")
    }

internal fun Deeplink.appendSourceTypeIfMissing(sourceType: String): Deeplink =
    if (!queryMap().containsKey("sourceType")) {
        appendParam("sourceType", sourceType)
    } else {
        this
    }

fun Deeplink.queryMap(): Map<String, String> {
    val queryStartIndex = uri.indexOf('?')
    if (queryStartIndex == -1) {
        return emptyMap()
    }

    val queryString = uri.substring(queryStartIndex + 1)
    // Tokens without '=' are skipped, values stay encoded, and a repeated key keeps its last
    // value, e.g. "a=1&b&a=2" gives {a=2}.
    val queryPattern = Pattern.compile("([^&=]+)=([^&]*)")
    val matcher = queryPattern.matcher(queryString)

    val queryParams = mutableMapOf<String, String>()

    while (matcher.find()) {
        val key = matcher.group(1)
        val value = matcher.group(2)
        if (!key.isNullOrBlank() && value != null) {
            queryParams[key] = value
        }
    }

    return queryParams
}
