package com.taltatia.zenrorix.favorites.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Default id 0 lets Room generate the key on insert, so new rows never supply one.
 */
@Entity(tableName = "ticker_requests")
data class TickerRequestDatabaseModel(

        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,

        @ColumnInfo(name = "favorite_retailer_name")
        val retailerName: String,

        @ColumnInfo(name = "favorite_retailer_id")
        val retailerId: Int
)
