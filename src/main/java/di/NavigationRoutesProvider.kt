/*
 * Contract for supplying a list of navigation entries.
 */
package di

import com.taltatia.navigation.NavigationEntry

interface NavigationRoutesProvider {
    fun getRoutes(): List<NavigationEntry>
}
