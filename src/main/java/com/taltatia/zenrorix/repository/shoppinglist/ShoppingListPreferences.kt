/*
 * Contract for storing shopping-list savings and reading them back asynchronously.
 */
package com.taltatia.zenrorix.repository.shoppinglist

import io.reactivex.Single

interface ShoppingListPreferences {
    fun savePreferences(savings: ShoppingListSavings)

    val savings: Single<ShoppingListSavings>
}
