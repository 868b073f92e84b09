/*
 * Implements LinkRule by pairing a link pattern with a handler over the parsed URL; the default
 * handler accepts every URL.
 */
package com.taltatia.navigation

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class PathRule(
        private val linkValue: String,
        private val regex: Boolean = false,
        private val handler: (ParsedURL) -> Boolean = { true },
) : LinkRule {
    override val link: String get() = linkValue
    override val isRegex: Boolean get() = regex
    fun handler(): (ParsedURL) -> Boolean = handler

    override fun toString(): String {
        return "Link('$link', isRegex=$isRegex)"
    }
}
