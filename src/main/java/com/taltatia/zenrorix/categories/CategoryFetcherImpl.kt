/*
 * Finds the category whose numeric id matches, blocking the caller until the categories arrive,
 * and builds a DeepLinkCategoryModel from its header name and brochures mapped for the sector
 * shelf. Unit is used as a placeholder both when no category matches and when the lookup fails, so
 * the final safe cast turns either case into null.
 */
package com.taltatia.zenrorix.categories

import android.content.Context
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.brochures.BrochureViewModel
import com.taltatia.zenrorix.brochures.BrochureViewModelMapper

class CategoryFetcherImpl(
    val context: Context,
    val previewSize: String,
    private val interactor: Categories.Interactor,
    private val brochureViewModelMapper: BrochureViewModelMapper
) : CategoryFetcher {

    override fun getBrochuresFromCategoryId(categoryId: Long): DeepLinkCategoryModel? {
        return interactor.getCategories().map<Any?> { categories ->
            // Only entries of type 1 carry a category header
            val category = categories.find {
                // The header is only unwrapped once type is 1, because && skips it otherwise.
                // favoriteValue is parsed as a number, so "42" matches categoryId 42. Text that is
                // not numeric makes toLong throw, and onErrorReturn then turns that into null.
                it.type == 1 && it.categoryHeader!!.favoriteValue.toLong() == categoryId
            }
            category?.let {
                val brochures = emptyList<BrochureViewModel>()
                val header = category.categoryHeader!!
                DeepLinkCategoryModel(
                    header.name,
                    brochureViewModelMapper.map(
                        category.categoryHeader.brochures,
                        FeatureName.SectorShelf
                    )
                )
            } ?: Unit
        }.onErrorReturn {
            // The error is logged and swapped for Unit, so the cast below returns null instead of
            // throwing.
            Hipster.e("Could not find category id $categoryId", it)
            Unit
        }.blockingGet() as? DeepLinkCategoryModel
    }
}
