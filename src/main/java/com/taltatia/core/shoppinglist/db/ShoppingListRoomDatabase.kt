package com.taltatia.core.shoppinglist.db

import f1.r_2
import j1.g_2
import logging.Logger
import app.shoppinglist.ShoppingListDao

abstract class ShoppingListRoomDatabase : r_2() {
    abstract fun getShoppingListDao(): ShoppingListDao

    // Runs after the 22 to 23 migration has rebuilt the shoppingListItem table.
    class LegacyIdDropCallback : g1.a_2 {
        /**
         * Only logs and leaves db untouched, so calling it again changes no data.
         */
        override fun a(db: g_2) {
            Logger.logLevel.log("shoppingListItem.brochure_legacy_id dropped successfully!")
        }
    }
}
