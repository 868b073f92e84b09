/*
 * Tracking event, also usable as TrackingData, for an impression of a premium brochure that
 * carries ad format, placement and external impression tracking URLs. Equality and hashing cover
 * all nine constructor values, including uuid. Because uuid defaults to a freshly generated value,
 * two impressions built from identical arguments without passing uuid are not equal. Passing the
 * same uuid explicitly makes them compare equal.
 */
package tracking.premiumbrochure

import analytics.ScreenName
import analytics.TrackingData
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.common.UuidProvider
import app.tracking.model.ExternalImpressionTrackingUrl
import com.taltatia.common.event.TrackingEvent

class PremiumExperienceBrochureImpression(
    val brochureId: BrochureId,
    val shelfPosition: Int,
    val publisherId: PublisherId,
    private val dynamic: Boolean? = null,
    private val featureName: ScreenName? = null,
    val format: AdFormat,
    val placement: AdPlacement,
    val newExternalTrackingUrls: List<ExternalImpressionTrackingUrl>,
    val uuid: String = UuidProvider.generateUuid()
) : TrackingEvent(), TrackingData {

    /**
     * Every field must match; newExternalTrackingUrls uses List equality, so the same URLs in a
     * different order make the events unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremiumExperienceBrochureImpression) return false

        if (brochureId != other.brochureId) return false
        if (shelfPosition != other.shelfPosition) return false
        if (publisherId != other.publisherId) return false
        if (dynamic != other.dynamic) return false
        if (featureName != other.featureName) return false
        if (format != other.format) return false
        if (placement != other.placement) return false
        if (newExternalTrackingUrls != other.newExternalTrackingUrls) return false
        if (uuid != other.uuid) return false

        return true
    }

    /**
     * Null dynamic or featureName contributes 0 before the next multiply, so a null value and a
     * value whose hash is 0 hash the same at that step.
     */
    override fun hashCode(): Int {
        var result = brochureId.hashCode()
        result = 31 * result + shelfPosition.hashCode()
        result = 31 * result + publisherId.hashCode()
        result = 31 * result + (dynamic?.hashCode() ?: 0)
        result = 31 * result + (featureName?.hashCode() ?: 0)
        result = 31 * result + format.hashCode()
        result = 31 * result + placement.hashCode()
        result = 31 * result + newExternalTrackingUrls.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }

    /**
     * Lists every field, including the private ones and the uuid.
     */
    override fun toString(): String {
        return "PremiumExperienceBrochureImpression(brochureId=$brochureId, shelfPosition=$shelfPosition, publisherId=$publisherId, dynamic=$dynamic, featureName=$featureName, format=$format, placement=$placement, newExternalTrackingUrls=$newExternalTrackingUrls, uuid=$uuid)"
    }
}
