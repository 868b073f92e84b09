/*
 * Holds the drawable, title and subtitle resource ids for an empty shopping list screen.
 */
package com.taltatia.zenrorix.shoppinglist.domain.model

data class ShoppingListEmptyScreenModel(
	val drawableResourceId: Int,
	val titleResourceId: Int,
	val subTitleResourceId: Int,
)
