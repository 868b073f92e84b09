package com.taltatia.core.shoppinglist.db

import f1.r_2
import f1.x_2

internal class DeleteByIdQuery(db: r_2) : x_2(db) {
  /**
   * Deletes the rows with one id, taking a single bound argument.
   */
  override fun e(): String = "DELETE from shoppingListItem WHERE id = ?"
}
