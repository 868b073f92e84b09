package com.taltatia.search.history.db

import f1.r_2
import search.history.SearchHistoryDao

internal abstract class SearchHistoryRoomDatabase : r_2() {
    /**
     * The only DAO, for the `queries` table. The implementation creates it lazily and then reuses
     * it.
     */
    abstract val searchHistoryQueryDao: SearchHistoryDao
}
