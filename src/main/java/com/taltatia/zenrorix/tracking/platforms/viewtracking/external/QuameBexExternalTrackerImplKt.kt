@file:JvmName("QuameBexExternalTrackerImplKt")

package com.taltatia.zenrorix.tracking.platforms.viewtracking.external

import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePageScrollDirection
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePagesEnter

/**
 * Return the first visible page, if swipe was left. Otherwise, return the last page.
 */
internal fun BrochurePagesEnter.getPage(): Int {
    // Sorting makes the result independent of page order. For example, pages [5, 4] give 4 when
    // scrolling LEFT and 5 otherwise. No pages gives 0.
    val sortedPages = pages.sorted()
    return (if (direction == BrochurePageScrollDirection.LEFT) sortedPages.firstOrNull() else sortedPages.lastOrNull()) ?: 0
}
