/*
 * Holds the destination list and current index together with what started the navigation. That
 * trigger is either a plain navigation intent or a deeplink intent.
 */
package com.taltatia.navigation

sealed class NavigationState {

    abstract val destinations: List<Destination>
    abstract val currentDestinationIndex: Int

    data class Params(
        val navigationIntent: NavigationIntent,
        override val destinations: List<Destination>,
        override val currentDestinationIndex: Int,
    ) : NavigationState()

    data class Deeplink(
        val deeplinkNavigationIntent: DeeplinkNavigationIntent,
        override val destinations: List<Destination>,
        override val currentDestinationIndex: Int,
    ) : NavigationState()

}
