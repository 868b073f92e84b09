/*
 * Back stack entry pairing a node with the deeplink, destination and target it was attached with.
 * These three are null for the root entry, and equality covers all four fields.
 */
package com.taltatia.navigation

class StackItem(
    val deeplink: String?,
    val destination: Destination?,
    val target: NavigationTarget?,
    val controller: BaseNavigator
) {
    /**
     * backStack.remove(existingItem) in the controller relies on this equality and removes the
     * first entry that is equal in all four fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StackItem) return false

        if (deeplink != other.deeplink) return false
        if (destination != other.destination) return false
        if (target != other.target) return false
        if (controller != other.controller) return false

        return true
    }

    /**
     * Null fields hash to 0, and the 31 multiplier combines the fields in the same order that
     * equals compares them.
     */
    override fun hashCode(): Int {
        var result = deeplink?.hashCode() ?: 0
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + controller.hashCode()
        return result
    }

    override fun toString(): String {
        return "StackItem(deeplink=$deeplink, destination=$destination, target=$target, controller=$controller)"
    }
}
