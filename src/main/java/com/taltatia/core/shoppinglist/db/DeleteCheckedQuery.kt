package com.taltatia.core.shoppinglist.db

import f1.r_2
import f1.x_2

internal class DeleteCheckedQuery(db: r_2) : x_2(db) {
  /**
   * Matches only rows stored with 1. Other non-zero values are kept.
   */
  override fun e(): String = "DELETE from shoppingListItem WHERE is_checked = 1"
}
