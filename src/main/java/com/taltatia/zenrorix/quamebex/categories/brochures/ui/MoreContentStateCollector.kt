/*
 * Collector for the visibility of the MORE content. A SHOWN state empties the tab layout's
 * hiddenTabTitles, and any other state leaves it unchanged.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import content.ContentVisibilityState
import kotlinx.coroutines.flow.FlowCollector

internal class MoreContentStateCollector(
    private val fragment: StaticBrochureFragment
) : FlowCollector<ContentVisibilityState> {
    override suspend fun emit(value: ContentVisibilityState) {
        if (value == ContentVisibilityState.SHOWN) {
            fragment.binding.tabLayout.hiddenTabTitles = emptySet()
        }
    }
}
