/*
 * Models a brochure screen as loading, failed, or loaded with its id, type, publisher and summary.
 * Loaded is a plain class with hand-written equals, hashCode and toString covering all four
 * fields, so two Loaded values with equal fields compare equal even though brochureId is private.
 */
package app.brochure.state

import app.brochure9.BrochureId
import app.brochure9.BrochureSummary
import app.brochure9.BrochureType
import app.brochure9.PublisherId

sealed class BrochureState {
    data object Loading : BrochureState()
    data object Error : BrochureState()
    class Loaded(
        private val brochureId: BrochureId,
        val brochureType: BrochureType,
        val publisherId: PublisherId,
        val location: BrochureSummary,
    ) : BrochureState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loaded) return false
            if (brochureId != other.brochureId) return false
            if (brochureType != other.brochureType) return false
            if (publisherId != other.publisherId) return false
            if (location != other.location) return false
            return true
        }

        /**
         * Combines the four field hashes in declaration order with the multiply-by-31 scheme, so
         * Loaded values that are equal by equals also get equal hashes.
         */
        override fun hashCode(): Int =
            ((brochureId.hashCode() * 31 + brochureType.hashCode()) * 31 + publisherId.hashCode()) * 31 +
                location.hashCode()

        override fun toString(): String =
            "Loaded(brochureId=$brochureId, brochureType=$brochureType, publisherId=$publisherId, location=$location)"
    }
}
