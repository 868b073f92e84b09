/*
 * Pairs a brochure ID and a publisher ID into one value.
 */
package app.brochure14

import app.brochure9.BrochureId
import app.brochure9.PublisherId

data class BrochureAndPublisherId(
    val brochureId: BrochureId,
    val publisherId: PublisherId
)
