/*
 * Suspends while collecting the visibility flow of the view model's MORE content item and hands
 * each state to MoreContentStateCollector. If there is no such item, it returns at once without
 * collecting.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import content.ContentVisibilityState
import content.MoreContentItem
import kotlinx.coroutines.flow.Flow
import viewmodel.BrochureContentType

internal suspend fun collectMoreContentState(fragment: StaticBrochureFragment) {
    val moreContentItem = fragment.brochureViewModel.getContentItem(BrochureContentType.MORE) as MoreContentItem?
    val contentVisibilityStateFlow: Flow<ContentVisibilityState> = moreContentItem?.visibilityState
        ?: run {
            return
        }

    contentVisibilityStateFlow.collect(MoreContentStateCollector(fragment))
}
