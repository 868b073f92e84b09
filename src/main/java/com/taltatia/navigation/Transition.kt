package com.taltatia.navigation

/**
 * Animation resources for a navigation step: enter and exit of the new and the old screen, and
 * the pair used when going back. A resource id of 0 means no animation.
 */
open class Transition(
    val enterRes: Int,
    val exitRes: Int,
    val popEnterRes: Int,
    val popExitRes: Int,
) {
    companion object {
        /**
         * No custom animation; the navigators skip custom animations for it.
         */
        val NONE: Transition get() = NoTransition
    }
}
