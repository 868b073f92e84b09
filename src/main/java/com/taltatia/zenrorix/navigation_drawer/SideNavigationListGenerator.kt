/*
 * Builds the drawer's row models from an array of entry names through a fluent builder held in a
 * singleton object. Call create first; it resets the filter and highlight sets. Then chain filter
 * and highlightIcon, then get, which maps the names and wipes all state. Because the state is
 * shared, each build must finish with get before the next create.
 */
package com.taltatia.zenrorix.navigation_drawer

import java.util.EnumSet
import java.util.HashSet

object SideNavigationListGenerator {
    private var entries: Array<String>? = null
    private var filterList: EnumSet<SideNavigationEntry>? = null
    private var highlightedIconList: HashSet<Int>? = null

    @JvmStatic
    fun create(entries: Array<String>): SideNavigationListGenerator {
        this.entries = entries
        filterList = EnumSet.noneOf(SideNavigationEntry::class.java)
        highlightedIconList = HashSet()
        return this
    }

    fun filter(sideNavigationEntry: SideNavigationEntry, filter: Boolean): SideNavigationListGenerator {
        // Only a true flag adds the entry; false never removes one already added. Before create or
        // after get, the set is null and the call does nothing.
        filterList?.takeIf { filter }?.add(sideNavigationEntry)
        return this
    }

    fun get(): List<SideNavigationItemViewModel> {
        // An unknown name makes valueOf throw. Without create, entries is null and the result is
        // empty. An item is kept only if the filter set exists and lacks its entry.
        val mappedList = entries
            ?.map { SideNavigationEntry.valueOf(it) }
            ?.map {
                SideNavigationItemViewModel(
                    enabled = it.iconId != 0,
                    highLight = highlightedIconList?.contains(it.iconId) ?: false,
                    sideNavigationEntry = it
                )
            }
            ?.filter { filterList?.contains(it.sideNavigationEntry) == false }
            ?: listOf()
        // Clearing here means a second get without create returns an empty list.
        clearVariables()
        return mappedList
    }

    fun highlightIcon(sideNavigationEntry: SideNavigationEntry, highLight: Boolean): SideNavigationListGenerator {
        highlightedIconList?.apply {
            // The set holds icon ids, so adding and then removing the same entry cancels out.
            if (highLight) add(sideNavigationEntry.iconId) else remove(sideNavigationEntry.iconId)
        }
        return this
    }

    private fun clearVariables() {
        entries = null
        filterList = null
        highlightedIconList = null
    }
}
