/*
 * Declares a Room database exposing one search-history DAO, implemented by the _Impl subclass.
 */
package com.taltatia.search.history.db

import androidx.room.RoomDatabase
import search.history.SearchHistoryDao

abstract class SearchHistoryRoomDatabase : RoomDatabase() {
    abstract val searchHistoryQueryDao: SearchHistoryDao
}
