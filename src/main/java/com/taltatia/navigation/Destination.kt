/*
 * Describes one navigation target: the link rules that match it, a launch mode, back-stack
 * behaviour, a priority and an internal-only flag. Instances are built only through ofLink or
 * ofLinks, because the constructor is private. ofLinks rejects an empty rule list. Each instance
 * gets a fresh id from UuidProvider unless one is given.
 */
package com.taltatia.navigation

import app.common.UuidProvider

/**
 * id defaults to a newly generated UUID per instance, so two destinations built from the same
 * rules still differ by id.
 */
class Destination private constructor(
    val id: String = UuidProvider.generateUuid(),
    val links: List<LinkRule>,
    val flag: LaunchMode,
    val addToBackStack: Boolean,
    val priority: Int,
    val isInternalUseOnly: Boolean,
) {

    companion object {

        /**
         * Wraps one rule in a list, so the non-empty requirement always holds here.
         */
        fun ofLink(
            link: LinkRule,
            flag: LaunchMode = LaunchMode.None,
            addToBackStack: Boolean = true,
            priority: Int = 100,
            isInternalUseOnly: Boolean = false,
        ): Destination = Destination(
            links = listOf(link),
            flag = flag,
            addToBackStack = addToBackStack,
            priority = priority,
            isInternalUseOnly = isInternalUseOnly,
        )

        fun ofLinks(
            links: List<LinkRule>,
            flag: LaunchMode = LaunchMode.None,
            addToBackStack: Boolean = true,
            priority: Int = 100,
            isInternalUseOnly: Boolean = false,
        ): Destination {
            if (links.isEmpty()) {
                throw IllegalArgumentException("Destination must contain at least one link")
            }
            return Destination(
                links = links,
                flag = flag,
                addToBackStack = addToBackStack,
                priority = priority,
                isInternalUseOnly = isInternalUseOnly,
            )
        }

    }

    /**
     * Not a data class, so this string is written out by hand and must be kept in step with the
     * fields.
     */
    override fun toString(): String {
        return "Destination(id='$id', links=$links, flag=$flag, addToBackStack=$addToBackStack, priority=$priority, isInternalUseOnly=$isInternalUseOnly)"
    }

}
