/*
 * Maps adapter positions to view types from the page count and the last-page variant.
 */
package com.taltatia.zenrorix.quamebex.widget

import app.lastpage.LastPageVariant
import app.lastpage.isFullLastPageDisplay

internal object InfiniteScrollItemTypeResolver {

    fun resolveViewType(
        position: Int,
        brochurePagesSize: Int,
        infiniteBrochureScrollOption: LastPageVariant,
    ): Int {
        val isFullLastPage = infiniteBrochureScrollOption.isFullLastPageDisplay()

        // With 10 pages, positions 0–9 give 0. Position 10 gives 1 in full last-page mode, 3, 4 or
        // 5 for variants B, C or D, and 1 otherwise. Position 11 gives 3 in full mode, else 2.
        return when {
            position < brochurePagesSize -> 0
            position == brochurePagesSize && isFullLastPage -> 1
            position == brochurePagesSize && !isFullLastPage -> {
                when (infiniteBrochureScrollOption) {
                    LastPageVariant.VariantBNoLastPageDisplay -> 3
                    LastPageVariant.VariantCNoLastPageDisplay -> 4
                    LastPageVariant.VariantDNoLastPageDisplay -> 5
                    else -> 1
                }
            }
            position == brochurePagesSize + 1 && isFullLastPage -> 3
            else -> 2
        }
    }
}
