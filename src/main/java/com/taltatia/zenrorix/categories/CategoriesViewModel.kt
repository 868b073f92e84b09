/*
 * Wraps one row of the categories list, either a brochure or a category header.
 */
package com.taltatia.zenrorix.categories

data class CategoriesViewModel(
    val brochure: CategoryBrochureViewModel? = null,
    val categoryHeader: CategoryHeaderViewModel? = null
) {
    /**
     * A brochure wins when both are set, and a row with neither set counts as a header.
     */
    val type: Int = when {
        brochure != null -> TYPE_BROCHURE
        else -> TYPE_CATEGORY_HEADER
    }

    companion object {
        const val TYPE_CATEGORY_HEADER = 1
        const val TYPE_BROCHURE = 2
    }
}
