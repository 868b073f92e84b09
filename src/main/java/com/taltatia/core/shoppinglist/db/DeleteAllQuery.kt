package com.taltatia.core.shoppinglist.db

import f1.r_2
import f1.x_2

internal class DeleteAllQuery(db: r_2) : x_2(db) {
  /**
   * Deletes every row in the table. It takes no arguments.
   */
  override fun e(): String = "DELETE from shoppingListItem"
}
