/*
 * Describes a link pattern and whether it is matched as a regex.
 */
package com.taltatia.navigation

interface LinkRule {
    val link: String
    val isRegex: Boolean
}
