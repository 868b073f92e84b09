package app.favorites3

import android.os.Parcel
import android.os.Parcelable

/**
 * Parameters for an add favorite option for an item in the favorites.  There are two add
 * favorite functions, one for products and one for retailers.
 */
class AddFavoriteParams(
    /**
     * The source of the add favorite request.
     */
    val source: String,

    /**
     * The FavoriteTaskType allows for differentiation between different add favorite
     * requests: retailer adds and product adds.
     */
    val taskType: FavoriteTaskType,

    /**
     * The value identifying the object we are trying to favorite.
     */
    val value: String
) : Parcelable {

    enum class FavoriteTaskType {
        AddRetailerFavorite,
        AddProductFavorite
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, because the three strings are
     * read back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(source)
            // The enum is stored by constant name, so renaming a constant makes valueOf throw
            // IllegalArgumentException when reading a parcel written with the old name.
            writeString(taskType.name)
            writeString(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddFavoriteParams) return false

        if (source != other.source) return false
        if (taskType != other.taskType) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances always have equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + taskType.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddFavoriteParams(source=$source, taskType=$taskType, value=$value)"
    }

    companion object CREATOR : Parcelable.Creator<AddFavoriteParams> {

        /**
         * Each readString()!! throws NullPointerException if the parcel holds a null at that slot
         * or has no more data.
         */
        override fun createFromParcel(source: Parcel): AddFavoriteParams {
            return AddFavoriteParams(
                source = source.readString()!!,
                taskType = FavoriteTaskType.valueOf(source.readString()!!),
                value = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddFavoriteParams?> {
            return arrayOfNulls(size)
        }
    }
}
