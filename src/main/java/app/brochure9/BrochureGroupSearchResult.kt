/*
 * Holds a group of brochure search results with value equality over id, type, brochures and label,
 * and a matching hash.
 */
package app.brochure9

/**
 * Models a brochure group, that has brochures
 */
class BrochureGroupSearchResult(
    val id: BrochureGroupId?,
    val type: String,
    val brochures: List<BrochureSearchResult>,
    val label: String?,
) {
    /**
     * Brochures are compared as lists, so the same items in another order make two groups unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrochureGroupSearchResult) return false

        if (label != other.label) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (brochures != other.brochures) return false

        return true
    }

    /**
     * Combines the same four fields as equals, using 0 for a null id or label.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + brochures.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BrochureGroupSearchResult(id=$id, type=$type, brochures=$brochures, label=$label)"
    }
}
