/*
 * Holds the resource ids, last-page flag and section for one empty shopping-list screen.
 */
package app.home.model

data class ShoppingListEmptyScreenModel(
    val drawableResourceId : Int,
    val titleResourceId : Int,
    val subTitleResourceId : Int,
    val isLastPage :Boolean,
    val shoppingListEmptyScreenContent :Section
)
