/*
 * Room row for the favorite table, holding one saved favorite with its type, value, location and
 * retailer logo links, plus a brochure list kept only in memory.
 */
package com.taltatia.zenrorix.favorites.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "favorite")
data class FavoriteDatabaseModel(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        val subject: String,
        val type: String,
        val value: String,
        val lat:Double = 0.0,
        val lng:Double = 0.0,
        val zip: String,
        val locality: String,
        val deactivationLink: String,
        val retailerLogoUrl:String? = null,
        val retailerLogoWithOffersUrl:String? = null,
        val retailerHighResLogoUrl:String? = null,
        val retailerHighResLogoWithOffersUrl:String? = null,
        val publisherId: Long? = 0L,
        val uuid: String?
) {
    @Ignore
    @Transient
    var brochures: List<FavoriteBrochureDatabaseModel> = emptyList()
}
