/*
 * Pairs an optional price with its type; equality and hash cover both, so subclass instances with
 * equal fields compare equal.
 */
package app.brochure9

open class TypedPrice(open val price: Price?, open val type: PriceType) {
    override fun equals(other: Any?): Boolean =
            if (other is TypedPrice) other.price == price && other.type == type
            else false

    override fun hashCode(): Int = 31 * (price?.hashCode() ?: 0) + type.hashCode()

    override fun toString(): String = "(price = $price, type = $type)"
}
