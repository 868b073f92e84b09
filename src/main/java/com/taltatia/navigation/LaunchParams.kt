/*
 * Base for parcelable navigation arguments: subclasses supply a key, and each instance generates
 * its own uuid when constructed.
 */
package com.taltatia.navigation

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import app.common.UuidProvider
import java.net.URLEncoder

@StabilityInferred(parameters = 1)
abstract class LaunchParams : Parcelable {
    abstract fun key(): String

    private val uuid: String = UuidProvider.generateUuid()

    companion object {
        fun encode(input: String): String {
            return URLEncoder.encode(input, "UTF-8")
        }

        // Only values are URL-encoded, not keys; for example, path "a" with {q: "x y"} gives
        // "a?q=x+y".
        fun buildUrl(path: String, params: Map<String, String>): String {
            val queryParams = params
                    .map { (key, value) -> key to encode(value) }
                    .joinToString("&") { (key, value) -> "$key=$value" }

            // An empty map gives an empty query, so the bare path comes back without "?".
            return if (queryParams.isNotBlank()) "$path?$queryParams" else path
        }
    }
}
