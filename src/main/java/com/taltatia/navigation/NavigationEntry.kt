/*
 * Lets a module add its destinations to a NavigationRouter through register.
 */
package com.taltatia.navigation

interface NavigationEntry {
    fun register(navigationGraph: NavigationRouter)
}
