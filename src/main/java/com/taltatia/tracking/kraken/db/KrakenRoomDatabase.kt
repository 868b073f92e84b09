/*
 * Abstract Room database whose single declared member exposes a KrakenDao.
 */
package com.taltatia.tracking.kraken.db

import androidx.room.RoomDatabase
import storage.KrakenDao

abstract class KrakenRoomDatabase : RoomDatabase() {
    abstract val krakenDao: KrakenDao
}
