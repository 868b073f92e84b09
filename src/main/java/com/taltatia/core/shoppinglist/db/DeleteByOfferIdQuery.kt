package com.taltatia.core.shoppinglist.db

import f1.r_2
import f1.x_2

internal class DeleteByOfferIdQuery(db: r_2) : x_2(db) {
  /**
   * Deletes every row with the bound offer_id, not only the first.
   */
  override fun e(): String = "DELETE from shoppingListItem WHERE offer_id = ?"
}
