package com.taltatia.core.shoppinglist.db

import f1.r_2
import f1.x_2

internal class DeleteExpiredQuery(db: r_2) : x_2(db) {
  /**
   * Compares stored text with the argument, so both must use the same date format. Rows with a
   * NULL date never match.
   */
  override fun e(): String = "DELETE from shoppingListItem WHERE expire_date <= ?"
}
