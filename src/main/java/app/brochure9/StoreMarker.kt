/*
 * Pairs the two icons for a store, one for when it has no brochures and one for when it has, and
 * compares and hashes them by both images.
 */
package app.brochure9

class StoreMarker(
    val iconWithoutBrochures: AdImage,
    val iconWithBrochures: AdImage,
) {












    /**
     * Both icons must match, and AdImage's own equals decides each comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreMarker) return false

        if (iconWithoutBrochures != other.iconWithoutBrochures) return false

        if (iconWithBrochures != other.iconWithBrochures) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iconWithoutBrochures.hashCode()
        result = 31 * result + iconWithBrochures.hashCode()
        return result
    }

    override fun toString(): String {
 return "StoreMarker(iconWithoutBrochures=$iconWithoutBrochures, iconWithBrochures=$iconWithBrochures)"
    }

}
