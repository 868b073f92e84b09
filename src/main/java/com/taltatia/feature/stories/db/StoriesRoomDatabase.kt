package com.taltatia.feature.stories.db

import app.stories.data.SnippetDao
import androidx.room.RoomDatabase

/**
 * Subclasses supply the snippet DAO; this type declares no other DAO.
 */
abstract class StoriesRoomDatabase : RoomDatabase() {

    abstract fun snippetDao(): SnippetDao

}
