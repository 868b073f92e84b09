/*
 * Reduces the favorites-aware shelf content to a flat list of brochure items for the empty-screen
 * state. A premium carousel is replaced by its brochure item. Plain brochure items are kept, every
 * other item is dropped, and the original order is preserved. Resources that are not loaded pass
 * through unchanged.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import androidx.lifecycle.LiveData
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.mvvm.map
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfSorting
import kotlinx.coroutines.CoroutineScope

class GetEmptyScreenBrochuresUseCase(private val getShelfContentWithFavoritesUseCase: GetShelfContentWithFavoritesUseCase,
                                     private val coroutineContext: CoroutineScope) {

    fun run(sorting: ShelfSorting): LiveData<Resource<List<ShelfListItemModel>>> {
        val resources = getShelfContentWithFavoritesUseCase.run(coroutineContext, sorting, false)
        return resources.map { resource ->
            if (resource is Resource.LoadedResource) {
                // Example: [carousel(A), brochure B, other] becomes [A, B]. The following
                // filterIsInstance also drops any carousel value that is not a
                // ShelfBrochureItemModel.
                val list = resource.data.mapNotNull { shelfListItemModel ->
                    when (shelfListItemModel) {
                        is ShelfListItemModel.ShelfPremiumCarousel -> shelfListItemModel.shelfBrochureItemModel
                        is ShelfListItemModel.ShelfBrochureItemModel -> shelfListItemModel
                        else -> null
                    }
                }.filterIsInstance<ShelfListItemModel.ShelfBrochureItemModel>()
                // The explicit type argument makes this branch match the element type of the
                // pass-through branch.
                Resource.LoadedResource<List<ShelfListItemModel>>(list)
            } else {
                resource
            }
        }
    }

}
