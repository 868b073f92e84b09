package com.taltatia.zenrorix.shoppinglist.exceptions

/**
 * when an item is already existing in the shopping list
 */
class ExistingShoppingListItemException : RuntimeException()
