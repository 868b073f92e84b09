/*
 * Gives a view holder a settable slot for its bound brochure view model.
 */
package com.taltatia.zenrorix.navigation.adapter

import com.taltatia.zenrorix.categories.CategoryBrochureViewModel

interface CategoriesBrochureViewHolder {
    var categoriesViewModel: CategoryBrochureViewModel?
}
