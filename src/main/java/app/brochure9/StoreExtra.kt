/*
 * Sealed set of extras a store can carry: a brochure reference, a publisher reference, or nothing.
 * Brochure and Publisher compare and hash by their single id, while None is a singleton object, so
 * a when over StoreExtra can be exhaustive without an else branch.
 */
package app.brochure9

sealed class StoreExtra() {






    class Brochure(val brochureId: BrochureId) : StoreExtra() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Brochure) return false

            if (brochureId != other.brochureId) return false

            return true
        }

        override fun hashCode(): Int {
            return brochureId.hashCode()
        }

        override fun toString(): String {
              return "Brochure(brochureId=$brochureId)"
        }
    }

    /**
     * As a singleton object it uses identity equality and needs no overrides.
     */
    object None : StoreExtra()

    /**
     * Inside StoreExtra this name refers to the nested class, not the top-level Publisher that
     * Store.publisher uses.
     */
    class Publisher(val publisherId: PublisherId) : StoreExtra() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Publisher) return false

            if (publisherId != other.publisherId) return false

            return true
        }

        override fun hashCode(): Int {
            return publisherId.hashCode()
        }

        override fun toString(): String {
              return "Publisher(publisherId=$publisherId)"
        }
    }
}
