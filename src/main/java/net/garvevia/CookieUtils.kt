package net.garvevia

import net.http.Cookie
import net.http.HttpUrl
import net.http.InetAddressUtil
import net.http.UrlSchemeUtil
import net.util.PublicSuffixUtil

/**
 * Returns this [Cookie] with the default values
 * for the [Cookie.path] and [Cookie.domain] fields
 * applied where they are missing.
 *
 * @param requestUrl URL from which [Cookie] is intended to be used
 */
internal fun Cookie.withDefaults(requestUrl: HttpUrl): Cookie {
    // A null path, or one not starting with '/', becomes the directory of the encoded request
    // path, for example "/a" for "/a/b".
    val copy = other@{
        if ((path == null) || !path!!.startsWith("/")) {
            val cookiePath = requestUrl.encodedPath.substringBeforeLast('/', "").ifEmpty { "/" }
            return@other this.copy(path = cookiePath)
        }
        this
    }.invoke()
    // A null or blank domain falls back to the request host.
    return if (copy.domain.isNullOrBlank()) {
        return copy.copy(domain = requestUrl.host)
    } else {
        copy
    }
}

/**
 * Checks if this [Cookie] instance should be sent to the passed [requestUrl].
 *
 * @param requestUrl The url against which cookie matching is evaluated
 */
internal fun Cookie.matches(requestUrl: HttpUrl): Boolean {
    val requestHost = PublicSuffixUtil.normalize(candidate = requestUrl.host)
    // A leading dot is dropped, so ".example.com" compares equal to "example.com". Throws if
    // withDefaults was not applied first.
    val cookieDomain = domain?.let { PublicSuffixUtil.normalize(it) }?.trimStart('.')
        ?: error("Domain field should have the default value")

    val cookiePath = checkNotNull(path) { "Path field should have the default value" }
    // Both paths get a trailing slash so that prefix checks respect segments. "/docs/" prefixes
    // "/docs/a/" but not "/docsx/".
    val assumedCookiePath = if (cookiePath.endsWith('/')) {
        cookiePath
    } else {
        "$cookiePath/"
    }

    val assumedRequestUrlPath = if (requestUrl.encodedPath.endsWith('/')) {
        requestUrl.encodedPath
    } else {
        "${requestUrl.encodedPath}/"
    }

    val pathsMatching = when {
        // A root path matches every request path.
        assumedCookiePath == "/" -> {
            true
        }

        assumedRequestUrlPath == assumedCookiePath -> {
            true
        }

        assumedRequestUrlPath.startsWith(assumedCookiePath) -> {
            true
        }

        else -> {
            false
        }
    }

    val domainsMatching = when {
        (requestHost == cookieDomain) -> {
            true
        }

        (requestHost != cookieDomain) &&
            !InetAddressUtil.isIpAddress(requestHost) &&
            requestHost.endsWith(".$cookieDomain") -> {
            true
        }

        else -> {
            false
        }
    }

    return when {
        !domainsMatching -> {
            false
        }

        !pathsMatching -> {
            false
        }

        // Secure cookies are withheld from non-secure schemes.
        secure && !UrlSchemeUtil.isSecure(requestUrl.scheme) -> {
            false
        }

        else -> {
            true
        }
    }
}
