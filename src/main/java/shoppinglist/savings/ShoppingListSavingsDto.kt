/*
 * Holds shopping-list savings counts and money totals under fixed serialized names, and each field
 * defaults to zero when a constructor call omits it.
 */
package shoppinglist.savings

import app.serialization.SerializedName

/**
 * Counts are Ints and amounts are Doubles. Each serialized name is fixed by its annotation, so
 * renaming a property does not change the serialized key.
 */
data class ShoppingListSavingsDto(
    @SerializedName("textItemsAdded")
    val textItemsAdded: Int = 0,
    @SerializedName("textItemsChecked")
    val textItemsChecked: Int = 0,
    @SerializedName("bookmarksAdded")
    val bookmarksAdded: Int = 0,
    @SerializedName("bookmarksChecked")
    val bookmarksChecked: Int = 0,
    @SerializedName("offersAdded")
    val offersAdded: Int = 0,
    @SerializedName("offersChecked")
    val offersChecked: Int = 0,
    @SerializedName("offersWithSavingsChecked")
    val offersWithSavingsChecked: Int = 0,
    @SerializedName("amountTotal")
    val amountTotal: Double = 0.0,
    @SerializedName("amountWithSavingsTotal")
    val amountWithSavingsTotal: Double = 0.0,
    @SerializedName("amountSaved")
    val amountSaved: Double = 0.0
)
