package app.logging

import app.core2.BuildConfig

/**
 * Keeps personal values (locations, tokens, addresses, query strings) out of the logs of release
 * builds; debug builds log them as they are.
 */
object LogFormatter {

    private const val REDACTED = "<redacted>"

    @JvmStatic
    fun format(value: String): String = if (BuildConfig.DEBUG) value else REDACTED

    /** Like [format], with line breaks folded so that one value stays on one log line. */
    @JvmStatic
    fun sanitize(value: String): String = format(value.replace('\n', ' ').replace('\r', ' '))

    /** The url without its query and fragment, which may carry personal values. */
    @JvmStatic
    fun formatUrl(url: String?): String {
        if (url == null) return "null"
        if (BuildConfig.DEBUG) return url
        return url.substringBefore('#').substringBefore('?')
    }
}
