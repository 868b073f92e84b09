/*
 * Records a click on an offer within a brochure. screenName and newExternalTrackingUrls are
 * private, so they have no public getter, yet they still take part in the generated equals,
 * hashCode, toString and copy.
 */
package app.tracking.event

import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.tracking.model.ExternalClickTrackingUrl
import com.taltatia.common.event.TrackingEvent

data class OfferClicked(
    private val screenName: String,
    val contentId: OfferId,
    val brochureId: BrochureId,
    val publisherId: PublisherId?,
    val featureName: String,
    val index: Int? = null,
    private val newExternalTrackingUrls: List<ExternalClickTrackingUrl>
) : TrackingEvent() {
  companion object
}
