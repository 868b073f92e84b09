package com.taltatia.navigation

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class PathRule(
        private val linkValue: String,
        private val regex: Boolean = false,
        private val handler: (ParsedUrl) -> Boolean = { true },
) : LinkRule {
    override fun link(): String = linkValue
    override fun isRegex(): Boolean = regex
    fun handler(): (ParsedUrl) -> Boolean = handler

    // Leaves out the handler, which has no readable text form.
    override fun toString(): String {
        return "Link('${link()}', isRegex=${isRegex()})"
    }
}
