package com.taltatia.privacy.db

import androidx.room.RoomDatabase
import com.taltatia.privacy.db.HistoryDao
import com.taltatia.privacy.db.PreferenceDao

/**
 * Room supplies the implementation; each DAO accessor returns the single instance the
 * implementation holds.
 */
abstract class DataPrivacyRoomDatabase : RoomDatabase() {

    abstract fun historyDao(): HistoryDao
    abstract fun preferencesDao(): PreferenceDao
}
