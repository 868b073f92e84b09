package com.taltatia.feature.stories.db

import app.stories.data.SnippetDao
import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Subclasses supply the snippet DAO; this type declares no other DAO.
 */
abstract class StoriesRoomDatabase : RoomDatabase() {

    abstract fun snippetDao(): SnippetDao

    /**
     * Called when the app's caches are cleared: every stored snippet goes, so stories start unseen.
     */
    suspend fun cleanup() {
        withContext(Dispatchers.IO) { clearAllTables() }
    }
}
