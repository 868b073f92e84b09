/*
 * A link rule limited to given hosts, with an optional predicate that accepts every URL by
 * default.
 */
package com.taltatia.navigation

data class WebLink(
    val hosts: List<String>,
    override val link: String,
    override val isRegex: Boolean = false,
    val shouldHandle: (parsedUrl: ParsedURL) -> Boolean = { true },
) : LinkRule {

    // Leaves out hosts and the shouldHandle lambda.
    override fun toString(): String = "WebLink('$link', isRegex=$isRegex)"
}
