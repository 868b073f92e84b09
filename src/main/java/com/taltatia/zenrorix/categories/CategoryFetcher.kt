/*
 * Looks up a category's brochures by id, or returns null.
 */
package com.taltatia.zenrorix.categories

interface CategoryFetcher {

    fun getBrochuresFromCategoryId(categoryId: Long): DeepLinkCategoryModel?
}
