package com.taltatia.feature.stories.db

import app.stories.data.SnippetDao
import f1.r_2

/**
 * Subclasses supply the snippet DAO; this type declares no other DAO.
 */
abstract class StoriesRoomDatabase : r_2() {

    abstract fun snippetDao(): SnippetDao

}
