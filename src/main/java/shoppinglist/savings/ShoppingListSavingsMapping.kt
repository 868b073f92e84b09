/*
 * Converts savings data between the serialized DTO and the domain ShoppingListSavings by copying
 * each of the ten fields by name in both directions, with no arithmetic or defaulting along the
 * way.
 */
package shoppinglist.savings

import app.shoppinglist.domain.ShoppingListSavings

/**
 * Each field is listed explicitly, so a field added to both types must be added here and in toDto.
 */
fun ShoppingListSavingsDto.toDomain() = ShoppingListSavings(
    textItemsAdded = textItemsAdded,
    textItemsChecked = textItemsChecked,
    bookmarksAdded = bookmarksAdded,
    bookmarksChecked = bookmarksChecked,
    offersAdded = offersAdded,
    offersChecked = offersChecked,
    offersWithSavingsChecked = offersWithSavingsChecked,
    amountTotal = amountTotal,
    amountWithSavingsTotal = amountWithSavingsTotal,
    amountSaved = amountSaved
)

/**
 * A DTO field left out of this call would take its zero default without any error, so this list
 * must stay complete.
 */
fun ShoppingListSavings.toDto() = ShoppingListSavingsDto(
    textItemsAdded = textItemsAdded,
    textItemsChecked = textItemsChecked,
    bookmarksAdded = bookmarksAdded,
    bookmarksChecked = bookmarksChecked,
    offersAdded = offersAdded,
    offersChecked = offersChecked,
    offersWithSavingsChecked = offersWithSavingsChecked,
    amountTotal = amountTotal,
    amountWithSavingsTotal = amountWithSavingsTotal,
    amountSaved = amountSaved
)
