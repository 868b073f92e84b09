/*
 * Immutable brochure event that passes its brochure id up to BrochureEvent and adds engagement,
 * publisher and optional badge details.
 */
package app.brochure5

import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.tracking.event.BrochureEvent

data class DynamicBrochureEnter(
    override val brochureId: BrochureId,
    val brochureEngagementId: String,
    val publisherId: PublisherId,
    val publisherName: String,
    val badgeStatus: String?,
) : BrochureEvent(brochureId)
