/*
 * Holds a favourite publisher as plain data; equality and hashing use id, name and type together,
 * so two entries with the same id but different names count as different.
 */
package app.brochure9

class FavoritePublisher(
    val id: PublisherId,
    val name: String,
    val type: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoritePublisher) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "FavoritePublisher(id=$id, name=$name, type=$type)"
    }

    /**
     * The empty companion object lets extension functions be declared on FavoritePublisher itself.
     */
    companion object
}
