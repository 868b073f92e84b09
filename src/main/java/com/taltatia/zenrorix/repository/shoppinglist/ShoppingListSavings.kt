package com.taltatia.zenrorix.repository.shoppinglist

import app.serialization.SerializedName

/**
 * Represents the amount of checked/unchecked offers and the obtained & possible savings.
 *
 * @param textItemsAdded The number of text shopping list items added by the user.
 * @param textItemsChecked The number of text shopping list items checked by the user.
 * @param bookmarksAdded  The number of bookmarked offers (as shopping list items) added by the user.
 * @param bookmarksChecked The number of checked bookmarked offers (as shopping list items) by the user.
 * @param offersAdded The number of offers (as shopping list items) added by the user.
 * @param offersChecked The number of checked offers (as shopping list items) by the user.
 * @param offersWithSavingsChecked The number of offers (as shopping list items) with savings checked by the user.
 * @param amountTotal The total amount of the checked offers.
 * @param amountWithSavingsTotal The total amount of the checked offers with savings.
 * @param amountSaved The total amount saved by the user.
 */
data class ShoppingListSavings(
    @SerializedName("textItemsAdded") val textItemsAdded: Int = 0,
    @SerializedName("textItemsChecked") val textItemsChecked: Int = 0,
    @SerializedName("bookmarksAdded") val bookmarksAdded: Int = 0,
    @SerializedName("bookmarksChecked") val bookmarksChecked: Int = 0,
    @SerializedName("offersAdded") val offersAdded: Int = 0,
    @SerializedName("offersChecked") val offersChecked: Int = 0,
    @SerializedName("offersWithSavingsChecked") val offersWithSavingsChecked: Int = 0,
    @SerializedName("amountTotal") val amountTotal: Double = 0.0,
    @SerializedName("amountWithSavingsTotal") val amountWithSavingsTotal: Double = 0.0,
    @SerializedName("amountSaved") val amountSaved: Double = 0.0
)
