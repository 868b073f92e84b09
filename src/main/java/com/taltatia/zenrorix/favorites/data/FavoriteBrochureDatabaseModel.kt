package com.taltatia.zenrorix.favorites.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.serialization.SerializedName

/**
 * Deleting a favorites row cascades to its brochure rows, so favoriteId must name an existing
 * favorite.
 */
@Entity(
    tableName = "favorite_brochures",
    foreignKeys = [ForeignKey(
        entity = FavoriteDatabaseModel::class,
        parentColumns = ["id"],
        childColumns = ["favoriteId"],
        onDelete = CASCADE
    )]
)
data class FavoriteBrochureDatabaseModel @JvmOverloads constructor(

    @PrimaryKey
    val id: Long,

    @ColumnInfo(index = true)
    val favoriteId: Long,

    @ColumnInfo(index = true)
    val brochureId: Long,

    val page: Int,

    val publisherId: Long,

    val retailerId: Long,

    val retailerName: String,
    val publisherName: String,

    @SerializedName("largePreview")
    val previewImage: String,

    val validFrom: String,

    val validUntil: String,

    val publishedFrom: String,

    @SerializedName("hideValidity")
    val shouldHideValidity: Boolean,

    val hasCoupons: Boolean,

    val brochureType: String,

    @Ignore
    @Transient
    val isRead: Boolean = false,

    @Ignore
    @Transient
    val isNew: Boolean = false

)
