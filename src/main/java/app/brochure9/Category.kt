/*
 * Groups brochures under a named category id, with value equality over id, name and brochure list.
 */
package app.brochure9

class Category(
    val id: CategoryId,
    val name: String,
    val brochures: List<CategoryBrochure>
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Category -> false
            this.id != other.id -> false
            this.name != other.name -> false
            // List equality checks elements in order, so the same brochures in another order make
            // the categories unequal.
            this.brochures != other.brochures -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + brochures.hashCode()
        return result
    }

    override fun toString(): String {
        return "Category(id=$id, name=$name, brochures=$brochures)"
    }
}
