/*
 * Holds a category's name together with brochures that are ready to display.
 */
package com.taltatia.zenrorix.categories

import com.taltatia.zenrorix.brochures.BrochureViewModel

data class DeepLinkCategoryModel(
    val name: String,
    val brochures: List<BrochureViewModel>
)
