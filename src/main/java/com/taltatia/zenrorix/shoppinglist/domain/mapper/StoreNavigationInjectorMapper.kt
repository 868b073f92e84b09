/*
 * Returns the list in its original order, with each header item whose brochure id is nonzero
 * replaced by a copy whose right icon action calls the injected callback. All other items pass
 * through unchanged.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel

class StoreNavigationInjectorMapper(private val onStoreLocationClick: (ShoppingListItemModel.ListHeaderItemModel) -> Unit) :
	Mapper<List<ShoppingListItemModel>, List<ShoppingListItemModel>> {

	override fun map(from: List<ShoppingListItemModel>): List<ShoppingListItemModel> {
		return from.map {
			var fromNew = it
			if (it is ShoppingListItemModel.ListHeaderItemModel) {
				val brochureId = it.brochureId
				// A brochure id of 0 adds no action, so that header keeps its existing
				// rightIconAction.
				if (brochureId != 0L) {
					// The callback receives the original header, not the copy.
					fromNew = it.copy(rightIconAction = { onStoreLocationClick(it) })
				}
			}
			return@map fromNew
		}
	}
}
