package com.taltatia.zenrorix.favorites.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.NO_ACTION
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.serialization.SerializedName

/**
 * The foreign key takes no action, so a favorite's brochure rows go before it; favoriteId must
 * name an existing favorite.
 */
@Entity(
    // As FavoriteMigrations create it, not as first declared (favorite_brochures, ON DELETE CASCADE): table, key, columns, NO ACTION.
    tableName = "favoriteResult",
    foreignKeys = [ForeignKey(
        entity = FavoriteDatabaseModel::class,
        parentColumns = ["id"],
        childColumns = ["favoriteId"],
        onDelete = NO_ACTION
    )]
)
data class FavoriteBrochureDatabaseModel @JvmOverloads constructor(

    @PrimaryKey(autoGenerate = true)
    val id: Long,

    @ColumnInfo(index = true)
    val favoriteId: Long,

    val brochureId: Long,

    val page: Int,

    val publisherId: Long,

    val retailerId: Long,

    val retailerName: String,
    val publisherName: String,

    @ColumnInfo(name = "largePreview")
    @SerializedName("largePreview")
    val previewImage: String,

    val validFrom: String,

    val validUntil: String,

    val publishedFrom: String,

    @ColumnInfo(name = "hideValidity")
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
