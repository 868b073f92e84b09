/*
 * Defines the Room table "ticker_request", one row per retailer name and id, with a Long key that
 * Room generates when id is left at 0.
 */
package com.taltatia.zenrorix.favorites.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ticker_request")
data class TickerRequestDatabaseModel(

        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,

        @ColumnInfo(name = "retailerName")
        val retailerName: String,

        @ColumnInfo(name = "retailerId")
        val retailerId: Int
)
