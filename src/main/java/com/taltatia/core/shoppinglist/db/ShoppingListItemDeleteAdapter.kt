package com.taltatia.core.shoppinglist.db

import app.clipping.ShoppingListItemEntity
import f1.i_2
import f1.r_2
import j1.k_2

/**
 * Deletes one entity by its id. All other fields of the entity are ignored.
 */
internal class ShoppingListItemDeleteAdapter(database: r_2) :
    i_2<ShoppingListItemEntity>(database) {
    /**
     * Only the id is bound.
     */
    protected override fun e(): String =
        "DELETE FROM `shoppingListItem` WHERE `id` = ?"

    protected override fun i(statement: k_2, entity: ShoppingListItemEntity) {
        statement.s0(1, entity.id)
    }
}
