/*
 * Holds an immutable snapshot of a dynamic brochure's publisher, favorite flag, optional
 * multi-push state and validity window, and satisfies Favoritable through its favorite type and
 * value.
 */
package brochure.model2

import app.brochure9.AdImage
import app.brochure9.BrochureId
import app.brochure9.Favoritable
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.brochure.viewer.BrochureState
import java.time.LocalDateTime

/**
 * As a data class, any changed field yields a new, unequal instance via copy.
 */
data class DynamicBrochureState(
        override val favoriteType: SearchTarget,
        override val favoriteValue: String,
        val brochureId: BrochureId,
        val publisherId: PublisherId,
        val publisherName: String,
        val publisherLogo: AdImage,
        val isFavorited: Boolean,
        val multiPushState: BrochureState?,

        val validFrom: LocalDateTime,
        val validUntil: LocalDateTime,
        ) : Favoritable
